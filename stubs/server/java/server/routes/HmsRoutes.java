package server.routes;

import com.google.gson.JsonObject;
import server.Router;
import server.Store;

/**
 * The HMS (100ms) part of live classes: which batches run their live class on HMS. The batch's
 * session (LiveRoutes) carries isHms = 1 for them, and the app opens HMSLiveClassActivity. Seed of
 * its own (collection hmsBatches): batch 2 (Class 12 Chemistry) runs on HMS.
 */
public class HmsRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        if (store.all("hmsBatches").isEmpty()) {
            JsonObject batch = new JsonObject();
            batch.addProperty("batchId", 2);
            store.insert("hmsBatches", batch);
        }

        // The room token of a live class: the class's tutor is its host; a student who bought the
        // class's course joins as student, one who has not as demostudent, whose chat is locked.
        router.on("GET", "/v2/live/sessions/{sessionId}/hms-token", r -> {
            JsonObject user = r.user();
            JsonObject live = LiveRoutes.sessionById(store, r.params.get("sessionId"));
            if (user == null) return Router.Response.error(401, "Sign in first");
            if (live == null || !"live".equals(live.get("status").getAsString())) return Router.Response.error(404, "The class is not live");
            int userId = user.get("id").getAsInt();
            int courseId = live.get("courseId").getAsInt();
            boolean bought = store.first("coursePurchases", p -> p.get("userId").getAsInt() == userId
                && (p.has("courseId") ? p.get("courseId").getAsInt() : p.getAsJsonObject("course").get("id").getAsInt()) == courseId) != null;
            String role = userId == live.get("tutorId").getAsInt() ? "host" : bought ? "student" : "demostudent";
            JsonObject token = new JsonObject();
            token.add("room_id", live.get("sessionId"));
            token.addProperty("role", role);
            token.addProperty("user_id", String.valueOf(userId));
            com.google.gson.JsonArray roles = new com.google.gson.JsonArray();
            for (String name : ROLES) roles.add(name);
            token.add("roles", roles);
            JsonObject data = new JsonObject();
            data.addProperty("token", token.toString());
            data.addProperty("chatLocked", "demostudent".equals(role) ? 1 : 0);
            return Router.Response.ok(data);
        });
    }

    /** The roles of a class's room. */
    private static final String[] ROLES = {"host", "student", "studenthandraise", "studentwebrtc", "demostudent", "demostudentwebrtc"};

    static boolean isHmsBatch(Store store, int batchId) {
        return store.first("hmsBatches", b -> b.get("batchId").getAsInt() == batchId) != null;
    }
}
