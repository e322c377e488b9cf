package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import server.Router;
import server.Router.Response;
import server.Store;

/**
 * The live-classes part: chat conversations and their participants (paged search, create group,
 * rename, remove, reply permission). Seed data of its own (collection liveConversations) is added
 * at registration.
 */
public class LiveRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        seed(store);

        router.on("GET", "/v2/chat/conversations/{conversationId}/participants", r -> {
            JsonObject conversation = conversation(store, r.params.get("conversationId"));
            if (conversation == null) return Response.error(404, "No such conversation");
            String search = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement p : conversation.getAsJsonArray("participants")) {
                JsonObject participant = p.getAsJsonObject();
                if (participant.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) found.add(participant);
            }
            JsonObject data = new JsonObject();
            data.add("participantsList", Store.page(found, r.intQuery("offset", 0), r.intQuery("limit", 20)));
            return Response.ok(data);
        });

        router.on("POST", "/v2/chat/conversations", r -> {
            JsonObject body = r.body();
            JsonArray ids = body.has("participantList") ? body.getAsJsonArray("participantList") : new JsonArray();
            if (ids.size() == 0) return Response.error(400, "A group needs participants");
            JsonObject conversation = new JsonObject();
            conversation.addProperty("conversationId", "c" + (store.all("liveConversations").size() + 1));
            conversation.add("conversationType", body.get("conversationType"));
            conversation.add("conversationName", body.get("conversationName"));
            if (body.has("conversationSource")) conversation.add("conversationSource", body.get("conversationSource"));
            JsonArray participants = new JsonArray();
            participants.add(participant(r.user()));
            for (JsonElement id : ids) {
                JsonObject user = store.find("users", id.getAsInt());
                if (user != null) participants.add(participant(user));
            }
            conversation.add("participants", participants);
            store.insert("liveConversations", conversation);
            JsonObject data = new JsonObject();
            data.add("conversationId", conversation.get("conversationId"));
            return Response.ok(data);
        });

        router.on("POST", "/v2/chat/conversations/participants/remove", r -> {
            JsonObject body = r.body();
            JsonObject conversation = conversation(store, body.get("_conversationId").getAsString());
            if (conversation == null) return Response.error(404, "No such conversation");
            JsonArray participants = conversation.getAsJsonArray("participants");
            for (JsonElement id : body.getAsJsonArray("participantIdList")) {
                for (int i = participants.size() - 1; i >= 0; i--) {
                    if (participants.get(i).getAsJsonObject().get("userId").getAsInt() == id.getAsInt()) participants.remove(i);
                }
            }
            return Response.ok("Participant removed");
        });

        router.on("PUT", "/v2/chat/conversations", r -> {
            JsonObject body = r.body();
            JsonObject conversation = conversation(store, body.get("_conversationId").getAsString());
            if (conversation == null) return Response.error(404, "No such conversation");
            if (!body.has("conversationName")) return Response.error(400, "A name is required");
            conversation.add("conversationName", body.get("conversationName"));
            return Response.ok("Group renamed");
        });

        router.on("PUT", "/v2/chat/conversations/participant", r -> {
            JsonObject body = r.body();
            JsonObject conversation = conversation(store, body.get("_conversationId").getAsString());
            if (conversation == null) return Response.error(404, "No such conversation");
            int userId = body.get("participantId").getAsInt();
            for (JsonElement p : conversation.getAsJsonArray("participants")) {
                JsonObject participant = p.getAsJsonObject();
                if (participant.get("userId").getAsInt() == userId && body.has("canReply")) participant.add("canReply", body.get("canReply"));
            }
            return Response.ok("Participant updated");
        });
    }

    static JsonObject conversation(Store store, String conversationId) {
        return store.first("liveConversations", c -> c.get("conversationId").getAsString().equals(conversationId));
    }

    static JsonObject participant(JsonObject user) {
        JsonObject p = new JsonObject();
        p.add("userId", user.get("id"));
        p.add("name", user.get("name"));
        p.addProperty("canReply", 1);
        return p;
    }

    /** A group of the first tutor and every student, for the participants screen. */
    private static void seed(Store store) {
        if (!store.all("liveConversations").isEmpty()) return;
        JsonObject conversation = new JsonObject();
        conversation.addProperty("conversationId", "c1");
        conversation.addProperty("conversationType", 2);
        conversation.addProperty("conversationName", "Class group");
        JsonArray participants = new JsonArray();
        for (JsonObject user : store.all("users")) participants.add(participant(user));
        conversation.add("participants", participants);
        store.insert("liveConversations", conversation);
    }
}
