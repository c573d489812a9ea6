/*
 * Part of the backend stand-in (see BackendStub): interaction and system messages and their unread counts.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageRoutes {

    static final String INT_LIST = "/app-api/app/message/listIntMessage";
    static final String SYS_LIST = "/app-api/app/message/listSysMessage";

    private MessageRoutes() {
    }

    static void register(BackendStub b) {
        b.route("/app-api/app/message/unReadCount", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("interact", unread(b.list(INT_LIST)));
            count.addProperty("system", unread(b.list(SYS_LIST)));
            return count;
        });
        b.route(INT_LIST, r -> b.page(r, b.list(INT_LIST)));
        b.route(SYS_LIST, r -> b.page(r, b.list(SYS_LIST)));
        b.route("/app-api/app/message/readIntMessage", r -> {
            String commentId = r.get("commentId");
            if ("0".equals(commentId)) {
                readAll(b.list(INT_LIST));
            } else {
                b.find(INT_LIST, "id", commentId).addProperty("readed", 1);
            }
            return true;
        });
        b.route("/app-api/app/message/readSysMessage", r -> {
            readAll(b.list(SYS_LIST));
            return true;
        });
        b.route("/app-api/app/message/sysMessageDetail", r -> {
            // Opening a system message reads it.
            JsonObject message = b.find(SYS_LIST, "id", r.get("messageId"));
            message.addProperty("readed", 1);
            return message;
        });
    }

    private static int unread(JsonArray records) {
        int count = 0;
        for (JsonElement e : records) {
            JsonElement readed = e.getAsJsonObject().get("readed");
            if (readed == null || readed.isJsonNull() || readed.getAsInt() == 0) count++;
        }
        return count;
    }

    private static void readAll(JsonArray records) {
        for (JsonElement e : records) e.getAsJsonObject().addProperty("readed", 1);
    }
}
