/*
 * Part of the stand-in backend (see BackendServer): the home area's endpoints. Banners (type 1
 * 首页, 2 说说) and notices, the job search with its filters and dictionaries, the job page, the
 * collect / apply state, the profile completion and the reward recommendations.
 */
package com.zenrenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class HomeApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Dictionary filters: the form field and the job field are named alike. A job with an empty value has no requirement. */
    private static final String[] DICTIONARY_FILTERS = {"dictionaryIdRecruit", "dictionaryIdWelfare", "dictionaryIdAge", "sex",
            "dictionaryIdWork", "dictionaryIdEducation", "dictionartIdNum", "type"};
    /** Location filters: ids of the app's area database; "全国" sends -1, which, like any id below 1, filters nothing. */
    private static final String[] AREA_FILTERS = {"province", "city", "area"};

    static void register(final BackendServer server) {
        final Store store = server.store;

        // 轮播图：某一类（1 首页，2 说说）的全部
        server.post("queryAppBanner", form -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : store.where("banners", "type", form.getOrDefault("type", ""))) {
                list.add(text(b));
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.post("queryAppBannerTextJson", form -> text(store.found("banners", "id", form.get("bannerId"), "广告不存在")));
        // 公告：首页的是 type 1
        server.post("selectHomeNoticeList", form -> {
            JsonArray list = new JsonArray();
            for (JsonObject n : store.where("notices", "type", form.getOrDefault("type", ""))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.parse(Store.text(n, "id"), 0));
                item.addProperty("title", Store.text(n, "title"));
                list.add(item);
            }
            return list;
        });
        server.post("selectNoticeByIdJson", form -> text(store.found("notices", "id", form.get("id"), "公告不存在")));

        // 职位搜索：按关键字、字典项、地区、发布天数、类型筛选，按薪资或发布时间排序，分页
        server.post("queryPositionByExample", form -> {
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.list("jobs")) {
                if (matches(e.getAsJsonObject(), form)) {
                    rows.add(row(e.getAsJsonObject(), now));
                }
            }
            Comparator<JsonObject> order;
            if ("1".equals(form.get("rise")) || "1".equals(form.get("fall"))) {
                order = Comparator.comparing((JsonObject r) -> new BigDecimal(Store.text(r, "minMoney")))
                        .thenComparing(r -> new BigDecimal(Store.text(r, "maxMoney")));
                if ("1".equals(form.get("fall"))) {
                    order = order.reversed();
                }
            } else {
                order = Comparator.comparingLong((JsonObject r) -> -r.get("releaseTimeStamp").getAsLong());
            }
            rows.sort(order.thenComparingInt(r -> r.get("positionId").getAsInt()));
            return Store.page(rows, form.get("pageNum"), form.get("pageSize"));
        });
        server.post("queryPositionType", form -> store.get("positionTypes"));
        server.post("otherType", form -> store.get("otherTypes"));

        // 职位详情：页面地址（GET 同一路径）
        server.post("queryPositionDetails", form -> {
            JsonObject job = job(store, form.get("positionId"));
            String url = server.base + "user/queryPositionDetails.do?positionId=" + Store.text(job, "positionId");
            JsonObject reply = new JsonObject();
            reply.addProperty("PcUrl", url);
            reply.addProperty("appUrl", url);
            return reply;
        });
        server.get("queryPositionDetails", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String id = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("positionId=")) {
                    id = URLDecoder.decode(pair.substring("positionId=".length()), "UTF-8");
                }
            }
            String page;
            synchronized (store) {
                JsonObject job = store.first("jobs", "positionId", id);
                page = job == null ? null : jobPage(store, job);
            }
            if (page == null) {
                BackendServer.send(exchange, 404, "text/plain;charset=utf-8", "没有这个职位");
            } else {
                BackendServer.send(exchange, 200, "text/html;charset=utf-8", page);
            }
        });

        // 是否已申请（type 1）、已收藏（type 2）
        server.post("judgePosition", form -> {
            store.user(form.get("userId"));
            job(store, form.get("positionId"));
            String list = list(form.get("type"), "2", "1");
            JsonObject reply = new JsonObject();
            reply.addProperty("value", mine(store, list, form).isEmpty() ? 0 : 1);
            return reply;
        });
        // 1 收藏，2 取消收藏，3 申请，4 取消申请
        server.post("applyOrcancel", form -> {
            store.user(form.get("userId"));
            JsonObject job = job(store, form.get("positionId"));
            String type = form.getOrDefault("type", "");
            String list = list(type, "12", "34");
            boolean apply = "applications".equals(list);
            boolean add = "1".equals(type) || "3".equals(type);
            List<JsonObject> had = mine(store, list, form);
            // 加已有的，或取消没有的
            if (add != had.isEmpty()) {
                throw new BackendServer.ApiError(apply ? (add ? "您已申请过该职位" : "没有该职位的申请")
                        : (add ? "已收藏该职位" : "没有收藏该职位"));
            }
            if (add) {
                JsonObject o = new JsonObject();
                if (apply) {
                    o.addProperty("id", store.nextId());
                }
                o.addProperty("userId", form.get("userId"));
                o.addProperty("positionId", job.get("positionId").getAsInt());
                if (apply) {
                    o.addProperty("applyStatusId", 1);
                    o.addProperty("readUnread", 2);
                    o.addProperty("applyStamp", System.currentTimeMillis());
                } else {
                    o.addProperty("collectStamp", System.currentTimeMillis());
                }
                store.list(list).add(o);
            } else {
                for (JsonObject o : had) {
                    store.list(list).remove(o);
                }
            }
            if (apply) {
                job.addProperty("applicantsNumber", job.get("applicantsNumber").getAsInt() + (add ? 1 : -had.size()));
            }
            return null;
        });

        // 完善个人资料（申请、推荐前）：存到用户上，资料完整
        server.post("addUserDetails", form -> {
            JsonObject user = store.user(form.get("userId"));
            String name = form.getOrDefault("name", "");
            String card = form.getOrDefault("card", "");
            if (name.isEmpty() || card.isEmpty()) {
                throw new BackendServer.ApiError("姓名和身份证号不能为空");
            }
            if (store.areaName(form.get("cityIdProvince")).isEmpty()) {
                throw new BackendServer.ApiError("现居住地不能为空");
            }
            user.addProperty("name", name);
            user.addProperty("card", card);
            for (String field : new String[]{"birthTime", "minority", "email"}) {
                user.addProperty(field, form.getOrDefault(field, ""));
            }
            store.setEducation(user, form);
            store.setAreas(user, form);
            user.addProperty("perfectType", 1);
            return null;
        });

        // 有奖推荐：好友推荐到职位，推荐中（state 0），奖金为职位的 prizes
        server.post("rerommend", form -> {
            store.user(form.get("userId"));
            JsonObject job = job(store, form.get("positionId"));
            String name = form.getOrDefault("beName", "");
            String phone = form.getOrDefault("telephone", "");
            if (name.isEmpty() || phone.isEmpty()) {
                throw new BackendServer.ApiError("请填写好友的姓名和手机号");
            }
            for (JsonObject r : store.where("recommends", "telphone", phone)) {
                if (Store.text(r, "positionId").equals(Store.text(job, "positionId"))) {
                    throw new BackendServer.ApiError("该好友已被推荐到这个职位");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId());
            r.addProperty("userId", form.get("userId"));
            r.addProperty("positionId", job.get("positionId").getAsInt());
            r.addProperty("name", name);
            r.addProperty("telphone", phone);
            for (String field : new String[]{"birth", "card", "minority"}) {
                r.addProperty(field, form.getOrDefault(field, ""));
            }
            r.addProperty("state", 0);
            r.addProperty("addTimeStamp", System.currentTimeMillis());
            r.addProperty("money", String.format("%.2f", job.get("prizes").getAsDouble()));
            store.list("recommends").add(r);
            return null;
        });
    }

    /** A banner or notice as the app reads it (BannerData, CommonProtocolBean): id, image, title, content. */
    private static JsonObject text(JsonObject o) {
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"id", "image", "title", "content"}) {
            if (o.has(field)) {
                reply.addProperty(field, Store.text(o, field));
            }
        }
        return reply;
    }

    private static JsonObject job(Store store, String positionId) throws BackendServer.ApiError {
        return store.found("jobs", "positionId", positionId, "职位不存在");
    }

    /** The collection that a judge or applyOrcancel type names: applications or collections. */
    private static String list(String type, String collectTypes, String applyTypes) throws BackendServer.ApiError {
        if (type != null && type.length() == 1 && applyTypes.contains(type)) {
            return "applications";
        }
        if (type != null && type.length() == 1 && collectTypes.contains(type)) {
            return "collections";
        }
        throw new BackendServer.ApiError("类型有误");
    }

    /** The user's entries of that collection for the job. */
    private static List<JsonObject> mine(Store store, String list, Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.where(list, "userId", form.get("userId"))) {
            if (Store.text(o, "positionId").equals(form.get("positionId"))) {
                found.add(o);
            }
        }
        return found;
    }

    private static boolean matches(JsonObject job, Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim();
        if (!name.isEmpty() && !(Store.text(job, "pname") + " " + Store.text(job, "companyName") + " "
                + Store.text(job, "workName")).contains(name)) {
            return false;
        }
        for (String field : DICTIONARY_FILTERS) {
            String wanted = form.getOrDefault(field, "");
            String has = Store.text(job, field);
            if (!wanted.isEmpty() && !has.isEmpty() && !has.equals(wanted)) {
                return false;
            }
        }
        for (String field : AREA_FILTERS) {
            String wanted = form.getOrDefault(field, "");
            if (Store.parse(wanted, 0) > 0 && !Store.text(job, field).equals(wanted)) {
                return false;
            }
        }
        int days = Store.parse(form.getOrDefault("beginTime", ""), 0);
        return days <= 0 || job.get("releaseDaysAgo").getAsInt() <= days;
    }

    /** A job as the list shows it: salary in K, the release time from its days ago, the company id as company_id. */
    private static JsonObject row(JsonObject job, long now) {
        JsonObject row = job.deepCopy();
        row.add("company_id", row.remove("companyId"));
        long released = now - job.get("releaseDaysAgo").getAsLong() * DAY;
        row.addProperty("releaseTimeStamp", released);
        row.addProperty("releaseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(released)));
        for (String field : new String[]{"minMoney", "maxMoney"}) {
            row.addProperty(field, thousands(Store.text(job, field)));
        }
        return row;
    }

    /** 4500 -> "4.5" (K). */
    private static String thousands(String yuan) {
        return new BigDecimal(yuan).divide(BigDecimal.valueOf(1000)).stripTrailingZeros().toPlainString();
    }

    /** The job page: its facts, the company's words and pictures. */
    private static String jobPage(Store store, JsonObject job) {
        StringBuilder facts = new StringBuilder();
        String[][] groups = {{"positionTypes", "list1", "dictionaryIdRecruit", "用工类型"}, {"positionTypes", "list2", "dictionaryIdWelfare", "福利"},
                {"positionTypes", "list3", "dictionaryIdAge", "年龄"}, {"positionTypes", "list4", "sex", "性别"},
                {"otherTypes", "list1", "dictionaryIdWork", "工作经验"}, {"otherTypes", "list3", "dictionaryIdEducation", "学历"}};
        for (String[] g : groups) {
            String id = Store.text(job, g[2]);
            for (JsonElement e : store.get(g[0]).getAsJsonObject().getAsJsonArray(g[1])) {
                if (Store.text(e.getAsJsonObject(), "id").equals(id)) {
                    facts.append("<li>").append(g[3]).append("：").append(Store.text(e.getAsJsonObject(), "name")).append("</li>");
                }
            }
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(Store.text(job, "pname"))
                .append("</title></head><body><h3>").append(Store.text(job, "pname")).append("</h3><p>")
                .append(thousands(Store.text(job, "minMoney"))).append("K～").append(thousands(Store.text(job, "maxMoney")))
                .append("K/月</p><p>").append(Store.text(job, "companyName")).append(" · ").append(Store.text(job, "cityName"))
                .append(Store.text(job, "areaName")).append("</p><p>招").append(Store.text(job, "demandNumber")).append("人，已报名")
                .append(Store.text(job, "applicantsNumber")).append("人</p><ul>").append(facts).append("</ul>");
        if (job.get("prizes").getAsInt() > 0) {
            html.append("<p>推荐奖金：").append(Store.text(job, "prizes")).append("元</p>");
        }
        html.append("<img src=\"").append(Store.text(job, "logo")).append("\">");
        JsonObject company = store.first("companies", "companyId", Store.text(job, "companyId"));
        if (company != null) {
            html.append("<h4>公司介绍</h4><p>").append(Store.text(company, "intro")).append("</p>");
            for (JsonElement photo : company.getAsJsonArray("photos")) {
                html.append("<img src=\"").append(photo.getAsString()).append("\">");
            }
        }
        return html.append("</body></html>").toString();
    }
}
