/*
 * Part of the stand-in backend (see BackendServer): the mine area's endpoints.
 */
package com.zenrenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class MineApi {

    /** The profile's text fields, stored on the user under UserInfo's names. */
    private static final String[] PROFILE_TEXTS = {"name", "image", "username", "birthTime", "card", "minority", "email",
            "edcationName", "taProvice", "tbCity", "tcArea", "tdProvice", "teCity", "tfArea"};
    /** The profile's ids, as ints. */
    private static final String[] PROFILE_IDS = {"education", "city_id_province", "city_id_city", "city_id_area",
            "city_work_provice", "city_work_city", "city_work_area"};

    static void register(BackendServer server) {
        final Store store = server.store;

        // 版本更新：该客户端最新的版本比 versionNum 新时返回它；其间有一个版本要求强制更新，就强制
        server.post("queryAppUpdateVersion", form -> {
            int current = Store.parse(form.getOrDefault("versionNum", ""), 0);
            JsonObject newest = null;
            boolean force = false;
            for (JsonObject v : store.where("appVersions", "client", form.getOrDefault("client", ""))) {
                int num = Store.parse(Store.text(v, "version_num"), 0);
                if (num > current) {
                    force |= v.get("force").getAsBoolean();
                    if (newest == null || num > Store.parse(Store.text(newest, "version_num"), 0)) {
                        newest = v;
                    }
                }
            }
            if (newest == null) {
                return null;
            }
            JsonObject reply = new JsonObject();
            for (String field : new String[]{"version_num", "version_name", "update_tip", "download_address"}) {
                reply.addProperty(field, Store.text(newest, field));
            }
            reply.addProperty("force_update", force ? "1" : "0");
            return reply;
        });
        // 安装包下载：一个版本的下载地址给出一个小压缩包（不是签过名的安装包，应用的校验会拒绝它）
        server.page("/download/", exchange -> {
            String url = server.base + exchange.getRequestURI().getPath().substring(1);
            JsonObject version = store.first("appVersions", "download_address", url);
            if (version == null) {
                BackendServer.send(exchange, 404, "text/plain", "no download " + url);
                return;
            }
            BackendServer.send(exchange, 200, "application/vnd.android.package-archive", archive(version));
        });

        // 钱包：余额和明细（transferType -1 全部，1 提现，2 入职返现，3 推荐返现，4 注册返现），新的在前
        server.post("userWallet", form -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("money", Store.text(store.user(form.get("userId")), "balance"));
            return wallet;
        });
        server.post("userWalletDetails", form -> {
            String type = form.getOrDefault("transferType", "-1");
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject e : store.where("walletEntries", "user_id", Store.text(store.user(form.get("userId")), "id"))) {
                if ("-1".equals(type) || Store.text(e, "transfer_type").equals(type)) {
                    entries.add(e);
                }
            }
            entries.sort((a, b) -> Long.compare(b.get("add_time_stamp").getAsLong(), a.get("add_time_stamp").getAsLong()));
            JsonObject page = Store.page(entries, form.get("pageNum"), form.get("pageSize"));
            page.add("totalPage", page.get("pages"));
            page.addProperty("hasNextPage", page.get("pageNum").getAsInt() < page.get("pages").getAsInt());
            return page;
        });
        // 银行卡：用户绑定的卡带上银行的名称和图标
        server.post("queryAllBankList", form -> store.list("banks"));
        server.post("queryUserCardList", form -> {
            JsonArray cards = new JsonArray();
            for (JsonObject c : store.where("userCards", "userId", Store.text(store.user(form.get("userId")), "id"))) {
                JsonObject card = c.deepCopy();
                JsonObject bank = store.first("banks", "id", Store.text(c, "bankId"));
                card.addProperty("bankName", Store.text(bank, "bankName"));
                card.addProperty("bankIcon", Store.text(bank, "bankIcon"));
                cards.add(card);
            }
            return cards;
        });
        server.post("appAddUserCard", form -> {
            JsonObject user = store.user(form.get("userId"));
            JsonObject bank = store.first("banks", "id", form.getOrDefault("bankId", ""));
            String number = form.getOrDefault("bankCard", "");
            if (bank == null) {
                throw new BackendServer.ApiError("请选择银行");
            }
            if (form.getOrDefault("userName", "").isEmpty()) {
                throw new BackendServer.ApiError("持卡人姓名不能为空");
            }
            if (!number.matches("[0-9]{" + bank.get("nums").getAsInt() + "}")) {
                throw new BackendServer.ApiError(Store.text(bank, "bankName") + "卡号应为" + bank.get("nums").getAsInt() + "位数字");
            }
            if (store.first("userCards", "bankCard", number) != null) {
                throw new BackendServer.ApiError("该银行卡已绑定");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", "" + store.nextId());
            card.addProperty("userId", user.get("id").getAsInt());
            card.addProperty("bankId", bank.get("id").getAsInt());
            card.addProperty("bankCard", number);
            card.addProperty("userName", form.get("userName"));
            card.addProperty("status", 1);
            store.list("userCards").add(card);
            return null;
        });
        server.post("appDelUserCard", form -> {
            JsonObject card = store.first("userCards", "id", form.getOrDefault("bkId", ""));
            if (card == null) {
                throw new BackendServer.ApiError("银行卡不存在");
            }
            store.list("userCards").remove(card);
            return null;
        });
        // 提现：到自己的卡，不少于最低金额、不超过余额，验证码是发到账号手机的类型 7
        server.post("selectMinMoney", form -> store.get("walletSettings"));
        server.post("withdrawals", form -> {
            JsonObject user = store.user(form.get("userId"));
            JsonObject card = store.first("userCards", "id", form.getOrDefault("bankId", ""));
            if (card == null || !Store.text(card, "userId").equals(Store.text(user, "id"))) {
                throw new BackendServer.ApiError("请选择银行卡");
            }
            BigDecimal money = amount(form.get("money"));
            BigDecimal min = amount(Store.text(store.get("walletSettings").getAsJsonObject(), "minMoney"));
            BigDecimal balance = amount(Store.text(user, "balance"));
            if (money == null || money.signum() <= 0) {
                throw new BackendServer.ApiError("提现金额有误");
            }
            if (money.compareTo(min) < 0) {
                throw new BackendServer.ApiError("满" + min.toPlainString() + "元可提现");
            }
            if (money.compareTo(balance) > 0) {
                throw new BackendServer.ApiError("余额不足");
            }
            String code = AccountApi.lastCode(Store.text(user, "telephone"), "7");
            if (code == null || !code.equals(form.get("verifyCode"))) {
                throw new BackendServer.ApiError("验证码错误");
            }
            user.addProperty("balance", balance.subtract(money).setScale(2).toPlainString());
            JsonObject entry = new JsonObject();
            entry.addProperty("id", store.nextId());
            entry.addProperty("user_id", user.get("id").getAsInt());
            entry.addProperty("transfer_type", 1);
            entry.addProperty("money", money.negate().setScale(2).toPlainString());
            entry.addProperty("add_time_stamp", System.currentTimeMillis());
            store.list("walletEntries").add(entry);
            return null;
        });

        server.post("queryPersonalInfo", form -> {
            JsonObject user = store.user(form.get("userId"));
            JsonObject info = new JsonObject();
            for (String field : PROFILE_TEXTS) {
                info.addProperty(field, Store.text(user, field));
            }
            for (String field : PROFILE_IDS) {
                info.addProperty(field, Store.parse(Store.text(user, field), 0));
            }
            return info;
        });
        server.post("updatePersonalInfo", form -> {
            JsonObject user = store.user(form.get("userId"));
            String card = form.getOrDefault("card", "");
            if (form.getOrDefault("name", "").isEmpty() || form.getOrDefault("userName", "").isEmpty() || card.isEmpty()) {
                throw new BackendServer.ApiError("请填写姓名、昵称和身份证号");
            }
            if (store.areaName(form.get("cityIdProvince")).isEmpty()) {
                throw new BackendServer.ApiError("现居住地不能为空");
            }
            user.addProperty("name", form.get("name"));
            user.addProperty("username", form.get("userName"));
            user.addProperty("card", card);
            for (String field : new String[]{"image", "birthTime", "minority", "email"}) {
                if (form.containsKey(field)) {
                    user.addProperty(field, form.get(field));
                }
            }
            store.setEducation(user, form);
            store.setAreas(user, form);
            user.addProperty("perfectType", 1);
            return null;
        });

        records(server);
    }

    /**
     * 我的推荐、我的收藏、入职返现材料，以及在职记录（在职状态、工资条、公积金、社保）。
     * 收藏（collections）和推荐（recommends）由首页的 applyOrcancel、rerommend 写入。
     */
    private static void records(BackendServer server) {
        final Store store = server.store;

        // 我的推荐：state -1 全部，0 推荐中，1 入职成功，2 入职失败；带上职位的公司和名称，新的在前
        server.post("recommendedDetail", form -> {
            String state = form.getOrDefault("state", "-1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.where("recommends", "userId", Store.text(store.user(form.get("userId")), "id"))) {
                if ("-1".equals(state) || Store.text(r, "state").equals(state)) {
                    JsonObject job = store.first("jobs", "positionId", Store.text(r, "positionId"));
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"name", "telphone", "card", "money"}) {
                        row.addProperty(field, Store.text(r, field));
                    }
                    row.addProperty("companyName", Store.text(job, "companyName"));
                    row.addProperty("pname", Store.text(job, "pname"));
                    row.addProperty("addTimeStamp", r.get("addTimeStamp").getAsLong());
                    row.addProperty("addTime", time(r.get("addTimeStamp").getAsLong()));
                    row.addProperty("state", r.get("state").getAsInt());
                    row.addProperty("backNowState", Store.parse(Store.text(r, "backNowState"), 0));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("addTimeStamp").getAsLong(), a.get("addTimeStamp").getAsLong()));
            return Store.page(rows, form.get("pageNum"), form.get("pageSize"));
        });
        // 我的工作：type 2 收藏的职位；带上职位的信息，新的在前
        server.post("myWorks", form -> {
            if (!"2".equals(form.get("type"))) {
                throw new BackendServer.ApiError("类型有误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.where("collections", "userId", Store.text(store.user(form.get("userId")), "id"))) {
                JsonObject job = store.first("jobs", "positionId", Store.text(o, "positionId"));
                if (job == null) {
                    continue;
                }
                long stamp = o.get("collectStamp").getAsLong();
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.parse(Store.text(o, "id"), 0));
                row.addProperty("positionId", job.get("positionId").getAsInt());
                for (String field : new String[]{"pname", "companyName", "cityName", "areaName"}) {
                    row.addProperty(field, Store.text(job, field));
                }
                row.addProperty("applyStamp", stamp);
                row.addProperty("applyTime", time(stamp));
                row.addProperty("applyStatusId", Store.parse(Store.text(o, "applyStatusId"), 0));
                row.addProperty("readUnread", Store.parse(Store.text(o, "readUnread"), 2));
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(b.get("applyStamp").getAsLong(), a.get("applyStamp").getAsLong()));
            return Store.page(rows, form.get("pageNum"), form.get("pageSize"));
        });
        // 入职返现材料：1 到 9 张上传过的图片，逗号分隔
        server.post("materialScience", form -> {
            JsonObject user = store.user(form.get("userId"));
            JsonArray images = new JsonArray();
            for (String url : form.getOrDefault("images", "").split(",")) {
                String prefix = server.base + "files/";
                if (!url.startsWith(prefix) || !store.files.containsKey(url.substring(prefix.length()))) {
                    throw new BackendServer.ApiError("请上传图片");
                }
                images.add(url);
            }
            if (images.size() > 9) {
                throw new BackendServer.ApiError("最多只能上传9张图片");
            }
            JsonObject material = new JsonObject();
            material.addProperty("id", store.nextId());
            material.addProperty("userId", Store.text(user, "id"));
            material.add("images", images);
            material.addProperty("addTimeStamp", System.currentTimeMillis());
            store.list("materials").add(material);
            return null;
        });

        // 在职状态（1 在职，2 离职），入职晚的在前
        server.post("workingState", form -> {
            List<JsonObject> rows = store.where("workingStates", "userId", Store.text(store.user(form.get("userId")), "id"));
            rows.sort((a, b) -> Store.text(b, "entry_time").compareTo(Store.text(a, "entry_time")));
            return Store.page(rows, form.get("pageNum"), form.get("pageSize"));
        });
        // 工资条、公积金、社保：按月份（"yyyy-M"，可只给一端）筛选，近的月份在前；详情是 items 的键值列表
        server.post("selectWagesPageList", form -> months(store, "wageSlips", "addTime", form, form.get("beginTime"),
                new String[]{"id", "type", "userId", "money", "companyName", "addTime"}));
        server.post("selectWagesDetail", form -> {
            JsonObject slip = store.first("wageSlips", "id", form.getOrDefault("id", ""));
            if (slip == null || !Store.text(slip, "type").equals(form.get("type"))) {
                throw new BackendServer.ApiError("工资条不存在");
            }
            return items(slip);
        });
        server.post("accumulationFundList", form -> months(store, "housingFunds", "accumulation_fund", form, form.get("startTime"),
                new String[]{"id", "department", "total", "accumulation_fund"}));
        server.post("accumulationFundDetails", form -> items(store.found("housingFunds", "id", form.get("accumulationFundId"), "公积金记录不存在")));
        server.post("socialSecurityDetailsList", form -> months(store, "socialSecurity", "social_time", form, form.get("startTime"),
                new String[]{"id", "social_time", "department", "total"}));
        server.post("socialSecurityDetails", form -> items(store.found("socialSecurity", "id", form.get("socialSecurityId"), "社保记录不存在")));
    }

    /** A page of the user's records whose month lies in [begin, endTime], with the given fields. */
    private static JsonObject months(Store store, String list, String monthField, Map<String, String> form, String begin,
                                     String[] fields) throws BackendServer.ApiError {
        int from = month(begin, Integer.MIN_VALUE);
        int to = month(form.get("endTime"), Integer.MAX_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where(list, "userId", Store.text(store.user(form.get("userId")), "id"))) {
            int month = month(Store.text(r, monthField), 0);
            if (month >= from && month <= to) {
                JsonObject row = new JsonObject();
                for (String field : fields) {
                    row.add(field, r.get(field));
                }
                rows.add(row);
            }
        }
        rows.sort((a, b) -> month(Store.text(b, monthField), 0) - month(Store.text(a, monthField), 0));
        return Store.page(rows, form.get("pageNum"), form.get("pageSize"));
    }

    /** "2024-3" or "2024-03..." as a count of months; the fallback when absent or not a month. */
    private static int month(String text, int fallback) {
        String[] parts = text == null ? new String[0] : text.split("-");
        if (parts.length < 2) {
            return fallback;
        }
        int year = Store.parse(parts[0], -1);
        int month = Store.parse(parts[1], -1);
        return year < 0 || month < 1 || month > 12 ? fallback : year * 12 + month - 1;
    }

    /** A record's detail: {list: [{key, value}]}. */
    private static JsonObject items(JsonObject record) {
        JsonObject reply = new JsonObject();
        reply.add("list", record.get("items"));
        return reply;
    }

    private static String time(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(stamp));
    }

    /** An amount of money with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.scale() > 2 ? null : value;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A small zip naming the version: downloadable bytes, but no package of this app. */
    private static byte[] archive(JsonObject version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((Store.text(version, "version_name") + "\n" + Store.text(version, "update_tip")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
