/*
 * Part of the stand-in backend (see BackendServer): the posts area's endpoints (说说). Posts,
 * likes {sayId, userId}, comments {id, sayId, userId, userId2, content, stamp, read} and reports
 * are kept in the store; counts and like states are computed from them for the asking user. A
 * comment is addressed to the one it replies to (userId2), or, when it replies to no one, to the
 * post's author; it stays unread until its addressee lists it (saySayNoRead).
 */
package com.zenrenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class PostsApi {

    static void register(final BackendServer server) {
        final Store store = server.store;
        server.post("queryNoticeServiceList", form -> {
            JsonArray notices = new JsonArray();
            for (JsonObject e : store.where("notices", "type", "2")) { // 说说的公告
                JsonObject notice = new JsonObject();
                notice.add("id", e.get("id"));
                notice.add("title", e.get("title"));
                notices.add(notice);
            }
            return notices;
        });
        server.post("queryPageSayReleaseList", form -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : store.list("posts")) {
                posts.add(e.getAsJsonObject());
            }
            posts.sort((a, b) -> Long.compare(time(b, "createTimeStamp"), time(a, "createTimeStamp")));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject post : posts) {
                JsonObject item = post(server, post);
                item.addProperty("states", liked(store, post, form.get("userId")) ? 1 : 2);
                items.add(item);
            }
            return Store.page(items, form.get("pageNum"), form.get("pageSize"));
        });
        server.post("selectSayReleaseById", form -> post(server, post(store, form.get("id"))));
        server.post("opinionFabulous", form -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("state", liked(store, post(store, form.get("sayId")), form.get("userId")) ? 1 : 2);
            return reply;
        });
        server.post("fabulous", form -> {
            JsonObject post = post(store, form.get("sayId"));
            String userId = Store.text(store.user(form.get("userId")), "id");
            if (liked(store, post, userId)) {
                throw new BackendServer.ApiError("已经赞过了");
            }
            JsonObject like = new JsonObject();
            like.addProperty("sayId", Store.text(post, "id"));
            like.addProperty("userId", userId);
            store.list("likes").add(like);
            return null;
        });
        server.post("fabulousCancel", form -> {
            JsonObject post = post(store, form.get("sayId"));
            String userId = Store.text(store.user(form.get("userId")), "id");
            if (!remove(store.list("likes"), Store.text(post, "id"), userId)) {
                throw new BackendServer.ApiError("还没有赞过");
            }
            return null;
        });
        server.post("shareSayReleaseSuccess", form -> {
            JsonObject post = post(store, form.get("sayRelesaeId"));
            post.addProperty("share", post.get("share").getAsInt() + 1);
            return null;
        });
        server.post("addSayRelease", form -> {
            String userId = Store.text(store.user(form.get("userId")), "id");
            String content = form.getOrDefault("sayContent", "").trim();
            String pictures = form.getOrDefault("pictureUrl", "").trim();
            if (content.isEmpty() && pictures.isEmpty()) {
                throw new BackendServer.ApiError("所发表的内容不能为空");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", store.nextId());
            post.addProperty("userId", userId);
            post.addProperty("sayContent", content);
            post.addProperty("pictureUrl", pictures);
            post.addProperty("share", 0);
            post.addProperty("createTimeStamp", System.currentTimeMillis());
            store.list("posts").add(post);
            return null;
        });
        server.post("deleteSaySay", form -> {
            JsonObject post = post(store, form.get("saySayId"));
            if (!Store.text(post, "userId").equals(form.get("userId"))) {
                throw new BackendServer.ApiError("只能删除自己的说说");
            }
            store.list("posts").remove(post);
            String sayId = Store.text(post, "id");
            for (String collection : new String[]{"likes", "comments"}) {
                for (JsonObject o : store.where(collection, "sayId", sayId)) {
                    store.list(collection).remove(o);
                }
            }
            return null;
        });
        server.post("sayCommentsList", form -> {
            JsonObject post = post(store, form.get("sayId"));
            JsonArray list = new JsonArray();
            for (JsonObject c : comments(store, Store.text(post, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(c, "userId")); // the commenter, as the app reads it
                item.addProperty("userName1", name(store, Store.text(c, "userId")));
                item.addProperty("userName2", name(store, Store.text(c, "userId2")));
                item.addProperty("replyComment", Store.text(c, "content"));
                item.addProperty("commentBack", Store.text(c, "userId2").isEmpty() ? 1 : 2);
                item.addProperty("sayReplyId", Store.text(c, "id"));
                list.add(item);
            }
            return list;
        });
        server.post("sayComments", form -> {
            JsonObject post = post(store, form.get("sayId"));
            String userId = Store.text(store.user(form.get("userId")), "id");
            String userId2 = form.getOrDefault("userId2", "");
            String content = form.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                throw new BackendServer.ApiError("评论内容不能为空");
            }
            if (!userId2.isEmpty()) {
                store.user(userId2);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "" + store.nextId());
            comment.addProperty("sayId", Store.text(post, "id"));
            comment.addProperty("userId", userId);
            comment.addProperty("userId2", userId2);
            comment.addProperty("content", content);
            comment.addProperty("stamp", System.currentTimeMillis());
            comment.addProperty("read", false);
            store.list("comments").add(comment);
            JsonObject reply = new JsonObject();
            reply.addProperty("commentsNum", comments(store, Store.text(post, "id")).size());
            reply.addProperty("sayReplyId", Store.text(comment, "id"));
            reply.addProperty("content", content);
            return reply;
        });
        server.post("saySayCommonWithdrawn", form -> {
            JsonObject comment = store.first("comments", "id", form.getOrDefault("sayReplyId", ""));
            if (comment == null) {
                throw new BackendServer.ApiError("评论不存在");
            }
            if (!Store.text(comment, "userId").equals(form.get("userId"))) {
                throw new BackendServer.ApiError("只能删除自己的评论");
            }
            store.list("comments").remove(comment);
            return null;
        });
        server.post("saySayNoticeCount", form -> {
            int unread = 0;
            for (JsonObject c : addressedTo(store, form.getOrDefault("userId", ""))) {
                if (!c.has("read") || !c.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("sayNoticeCount", unread);
            return reply;
        });
        server.post("saySayNoRead", form -> {
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> mine = addressedTo(store, Store.text(store.user(form.get("userId")), "id"));
            mine.sort((a, b) -> Long.compare(time(b, "stamp"), time(a, "stamp")));
            for (JsonObject c : mine) {
                JsonObject post = store.first("posts", "id", Store.text(c, "sayId"));
                JsonObject replier = store.first("users", "id", Store.text(c, "userId"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(post, "id")); // the post, as the app reads it
                item.addProperty("uId", Store.text(c, "userId"));
                item.addProperty("say_content", Store.text(post, "sayContent"));
                item.addProperty("reply_comment", Store.text(c, "content"));
                item.addProperty("username", name(store, Store.text(post, "userId")));
                item.addProperty("username1", Store.text(replier, "username"));
                item.addProperty("username2", name(store, Store.text(c, "userId2")));
                item.addProperty("image", Store.text(replier, "image"));
                item.addProperty("picture_url", Store.text(post, "pictureUrl"));
                item.addProperty("create_time_stamp", time(c, "stamp"));
                items.add(item);
            }
            JsonObject page = Store.page(items, form.get("pageNum"), form.get("pageSize"));
            // what is listed has been read
            int from = (page.get("pageNum").getAsInt() - 1) * page.get("pageSize").getAsInt();
            for (int i = from; i < Math.min(mine.size(), from + page.get("pageSize").getAsInt()); i++) {
                mine.get(i).addProperty("read", true);
            }
            return page;
        });
        server.post("saySayReportList", form -> store.list("reportReasons"));
        server.post("saySayReportMore", form -> {
            String userId = Store.text(store.user(form.get("userId")), "id");
            JsonObject post = post(store, form.get("sayId"));
            for (JsonObject r : store.where("reports", "sayId", Store.text(post, "id"))) {
                if (Store.text(r, "userId").equals(userId)) {
                    throw new BackendServer.ApiError("您已经举报过这条说说");
                }
            }
            JsonArray reasons = new JsonArray();
            for (String id : form.getOrDefault("reportIds", "").split(",")) {
                if (store.first("reportReasons", "id", id.trim()) == null) {
                    throw new BackendServer.ApiError("请选择举报原因");
                }
                reasons.add(Integer.parseInt(id.trim()));
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", store.nextId());
            report.addProperty("userId", userId);
            report.addProperty("sayId", Store.text(post, "id"));
            report.addProperty("beReporteder", form.getOrDefault("beReporteder", ""));
            report.add("reportIds", reasons);
            report.addProperty("stamp", System.currentTimeMillis());
            store.list("reports").add(report);
            return null;
        });
        server.get("saySayShare", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            JsonObject post = store.first("posts", "id", query == null ? "" : query.replace("id=", ""));
            String text = post == null ? "该说说已删除" : name(store, Store.text(post, "userId")) + "：" + Store.text(post, "sayContent");
            BackendServer.send(exchange, 200, "text/html;charset=utf-8",
                    "<html><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>");
        });
    }

    /** A post as the app reads it (feed item and detail). */
    private static JsonObject post(BackendServer server, JsonObject post) {
        String id = Store.text(post, "id");
        String userId = Store.text(post, "userId");
        JsonObject author = server.store.first("users", "id", userId);
        JsonObject item = new JsonObject();
        item.addProperty("id", post.get("id").getAsInt());
        item.addProperty("sayUserId", userId);
        item.addProperty("userName", Store.text(author, "username"));
        item.addProperty("headImage", Store.text(author, "image"));
        item.addProperty("sayContent", Store.text(post, "sayContent"));
        item.addProperty("pictureUrl", Store.text(post, "pictureUrl"));
        long stamp = time(post, "createTimeStamp");
        item.addProperty("createTimeStamp", stamp);
        item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(stamp)));
        item.addProperty("fabulous", server.store.where("likes", "sayId", id).size());
        item.addProperty("comment", comments(server.store, id).size());
        item.addProperty("share", post.get("share").getAsInt());
        item.addProperty("url", server.base + "user/saySayShare.do?id=" + id);
        return item;
    }

    /** When a post or comment was made: its stamp field, or for a seed one minutesAgo before now. */
    private static long time(JsonObject o, String field) {
        if (o.has(field)) {
            return o.get(field).getAsLong();
        }
        return System.currentTimeMillis() - o.get("minutesAgo").getAsLong() * 60000L;
    }

    private static JsonObject post(Store store, String id) throws BackendServer.ApiError {
        return store.found("posts", "id", id, "该说说不存在或已删除");
    }

    private static String name(Store store, String userId) {
        JsonObject user = store.first("users", "id", userId);
        return user == null ? "" : Store.text(user, "username");
    }

    private static boolean liked(Store store, JsonObject post, String userId) {
        for (JsonObject like : store.where("likes", "sayId", Store.text(post, "id"))) {
            if (Store.text(like, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean remove(JsonArray likes, String sayId, String userId) {
        for (Iterator<JsonElement> it = likes.iterator(); it.hasNext(); ) {
            JsonObject like = it.next().getAsJsonObject();
            if (Store.text(like, "sayId").equals(sayId) && Store.text(like, "userId").equals(userId)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** A post's comments, oldest first. */
    private static List<JsonObject> comments(Store store, String sayId) {
        List<JsonObject> list = store.where("comments", "sayId", sayId);
        list.sort((a, b) -> Long.compare(time(a, "stamp"), time(b, "stamp")));
        return list;
    }

    /** The comments addressed to a user by others (see the head of this file). */
    private static List<JsonObject> addressedTo(Store store, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject post = store.first("posts", "id", Store.text(c, "sayId"));
            String to = Store.text(c, "userId2").isEmpty() ? Store.text(post, "userId") : Store.text(c, "userId2");
            if (to.equals(userId) && !Store.text(c, "userId").equals(userId)) {
                found.add(c);
            }
        }
        return found;
    }
}
