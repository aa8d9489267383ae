/*
 * Part of the stand-in backend (see BackendServer): the message area's endpoints.
 */
package com.zenrenex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MessageApi {

    /** readUnread value of an unread item. */
    static final String UNREAD = "2";

    static void register(BackendServer server) {
        final Store store = server.store;
        server.post("queryAppUserInfo", form -> {
            String userId = form.getOrDefault("userId", "");
            JsonObject counts = new JsonObject();
            int work = 0;
            for (int status = 1; status <= 3; status++) {
                int n = 0;
                for (JsonObject a : store.where("applications", "userId", userId)) {
                    if (Store.text(a, "applyStatusId").equals("" + status) && Store.text(a, "readUnread").equals(UNREAD)) {
                        n++;
                    }
                }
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
                int n = 0;
                for (JsonObject c : store.where("complaints", "userId", userId)) {
                    if (Store.text(c, "type").equals("" + type) && Store.text(c, "readUnread").equals(UNREAD)) {
                        n++;
                    }
                }
                counts.addProperty("CSNoRead" + type, n);
                cs += n;
            }
            counts.addProperty("CSNoRead", cs);
            return counts;
        });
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
}
