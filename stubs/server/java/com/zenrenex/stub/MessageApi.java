/*
 * Part of the stand-in backend (see BackendServer): the message area's endpoints. Work notices are
 * the user's applications (joined with jobs, details from the invitations collection), system
 * notices are read per user (readBy), complaints and suggestions are one collection by type
 * (1 complaint, 2 suggestion). Reading an item marks it read, so the unread counts fall.
 */
package com.zenrenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MessageApi {

    /** readUnread value of an unread item. */
    static final String UNREAD = "2";
    /** readUnread value of a read item. */
    static final int READ = 1;

    /** invitationDetails' fields by the applyStatusId the app sends. */
    private static final String[] FAILED = {"result"};
    private static final String[] INTERVIEW = {"contactsName", "customTelphone", "linkmanTelphone", "anAuditionTime",
            "anAuditionAddress", "mattersNeedAttention", "recommendLine"};
    private static final String[] OUTCOME = {"outcome", "outcomeAssess"};

    static void register(BackendServer server) {
        final Store store = server.store;
        server.post("queryAppUserInfo", form -> {
            String userId = form.getOrDefault("userId", "");
            JsonObject counts = new JsonObject();
            int work = 0;
            for (int status = 1; status <= 3; status++) {
                int n = unreadApplications(store, userId, status);
                counts.addProperty("worokNoRead" + status, n);
                work += n;
            }
            counts.addProperty("worokNoRead", work);
            int sys = 0;
            for (JsonElement e : store.list("sysNotices")) {
                if (!readBy(e.getAsJsonObject(), userId)) {
                    sys++;
                }
            }
            counts.addProperty("sysNoRead", sys);
            int cs = 0;
            for (int type = 1; type <= 2; type++) {
                int n = unreadComplaints(store, userId, type);
                counts.addProperty("CSNoRead" + type, n);
                cs += n;
            }
            counts.addProperty("CSNoRead", cs);
            return counts;
        });
        server.post("selelcCount", form -> {
            JsonObject counts = new JsonObject();
            for (int status = 1; status <= 3; status++) {
                counts.addProperty("c" + status, unreadApplications(store, form.getOrDefault("userId", ""), status));
            }
            return counts;
        });
        server.post("entryProgress", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.where("applications", "userId", form.getOrDefault("userId", ""))) {
                if (Store.text(a, "applyStatusId").equals(form.get("applyStatusId"))) {
                    rows.add(applicationRow(store, a));
                }
            }
            rows.sort(newestFirst("applyStamp"));
            return Store.page(rows, form.get("pageNum"), form.get("pageSize"));
        });
        server.post("invitationDetails", form -> {
            String id = form.getOrDefault("id", "");
            JsonObject application = store.first("applications", "id", id);
            if (application == null) {
                throw new BackendServer.ApiError("没有这条申请记录");
            }
            if (UNREAD.equals(form.get("readUnread"))) {
                application.addProperty("readUnread", READ);
            }
            String status = form.getOrDefault("applyStatusId", "");
            String[] fields = "0".equals(status) ? FAILED : "2".equals(status) ? INTERVIEW
                    : "3".equals(status) ? OUTCOME : new String[0];
            JsonObject invitation = store.first("invitations", "applicationId", id);
            JsonObject reply = new JsonObject();
            for (String field : fields) {
                if (invitation != null && invitation.has(field)) {
                    reply.add(field, invitation.get(field));
                }
            }
            return reply;
        });
        server.post("sysNoticeList", form -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : store.list("sysNotices")) {
                notices.add(e.getAsJsonObject());
            }
            notices.sort(newestFirst("create_time_stamp"));
            JsonObject page = listPage(notices, form);
            String userId = form.getOrDefault("userId", "");
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject notice = e.getAsJsonObject();
                if (!userId.isEmpty() && !readBy(notice, userId)) {
                    if (!notice.has("readBy")) {
                        notice.add("readBy", new JsonArray());
                    }
                    notice.getAsJsonArray("readBy").add(userId);
                }
            }
            return page;
        });
        server.post("selelcCaPersonCount", form -> {
            JsonObject counts = new JsonObject();
            for (int type = 1; type <= 2; type++) {
                counts.addProperty("c" + type, unreadComplaints(store, form.getOrDefault("userId", ""), type));
            }
            return counts;
        });
        server.post("complaintsSuggestionsList", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("complaints", "userId", form.getOrDefault("userId", ""))) {
                if (Store.text(c, "type").equals(form.get("type"))) {
                    rows.add(c);
                }
            }
            rows.sort(newestFirst("create_time_stamp"));
            return listPage(rows, form);
        });
        server.post("complaintsSuggestionsInfo", form -> {
            JsonObject cs = store.first("complaints", "id", form.getOrDefault("csId", ""));
            if (cs == null) {
                throw new BackendServer.ApiError("没有这条投诉建议");
            }
            cs.addProperty("readUnread", READ);
            return cs;
        });
        server.post("complaintsSuggestions", form -> store.list("csTypes"));
        server.post("PublishedCS", form -> {
            if (store.first("users", "id", form.getOrDefault("userId", "")) == null) {
                throw new BackendServer.ApiError("请先登录");
            }
            String type = form.getOrDefault("csType", "");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new BackendServer.ApiError("提交类型有误");
            }
            JsonObject problem = store.first("csTypes", "id", form.getOrDefault("csProblemId", ""));
            if (problem == null) {
                throw new BackendServer.ApiError("请选择问题类型");
            }
            String text = form.getOrDefault("csProblem", "").trim();
            if (text.isEmpty() || text.length() > 500) {
                throw new BackendServer.ApiError("投诉或者建议的内容须为1-500字");
            }
            JsonObject cs = new JsonObject();
            for (String field : new String[]{"userName", "linkmanPhone", "idCard", "unit", "jobNumber"}) {
                if (form.getOrDefault(field, "").trim().isEmpty()) {
                    throw new BackendServer.ApiError("请填写完整的联系信息");
                }
                cs.addProperty(field, form.get(field).trim());
            }
            cs.addProperty("id", store.nextId());
            cs.addProperty("userId", form.get("userId"));
            cs.addProperty("type", Integer.parseInt(type));
            cs.addProperty("csProblemId", Store.text(problem, "id"));
            cs.addProperty("problem_name", Store.text(problem, "problem_name"));
            cs.addProperty("problem_text", text);
            cs.addProperty("create_time_stamp", System.currentTimeMillis());
            cs.addProperty("update_time_stamp", 0);
            cs.addProperty("accept_status", 0);
            cs.addProperty("result", "");
            cs.addProperty("readUnread", READ);
            store.list("complaints").add(cs);
            return null;
        });
    }

    /** The user's unread applications in a status. */
    static int unreadApplications(Store store, String userId, int status) {
        int n = 0;
        for (JsonObject a : store.where("applications", "userId", userId)) {
            if (Store.text(a, "applyStatusId").equals("" + status) && Store.text(a, "readUnread").equals(UNREAD)) {
                n++;
            }
        }
        return n;
    }

    /** The user's complaints (type 1) or suggestions (type 2) with an unread answer. */
    static int unreadComplaints(Store store, String userId, int type) {
        int n = 0;
        for (JsonObject c : store.where("complaints", "userId", userId)) {
            if (Store.text(c, "type").equals("" + type) && Store.text(c, "readUnread").equals(UNREAD)) {
                n++;
            }
        }
        return n;
    }

    /** Whether a system notice's readBy list holds the user. */
    static boolean readBy(JsonObject notice, String userId) {
        if (notice.has("readBy")) {
            for (JsonElement id : notice.getAsJsonArray("readBy")) {
                if (id.getAsString().equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An application as a work-notice row: its own fields and its job's names. */
    private static JsonObject applicationRow(Store store, JsonObject application) {
        JsonObject row = application.deepCopy();
        JsonObject job = store.first("jobs", "positionId", Store.text(application, "positionId"));
        for (String field : new String[]{"pname", "companyName", "cityName", "areaName"}) {
            row.addProperty(field, job == null ? "" : Store.text(job, field));
        }
        long stamp = application.get("applyStamp").getAsLong();
        row.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(stamp)));
        return row;
    }

    private static Comparator<JsonObject> newestFirst(String stampField) {
        return Comparator.comparingLong((JsonObject o) -> o.get(stampField).getAsLong()).reversed();
    }

    /** A page with the totalPage and hasNextPage fields the message lists read. */
    private static JsonObject listPage(List<JsonObject> all, Map<String, String> form) {
        JsonObject page = Store.page(all, form.get("pageNum"), form.get("pageSize"));
        int pages = page.get("pages").getAsInt();
        page.addProperty("totalPage", pages);
        page.addProperty("hasNextPage", page.get("pageNum").getAsInt() < pages);
        return page;
    }
}
