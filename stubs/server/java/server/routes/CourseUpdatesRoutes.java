package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import server.Router;
import server.Router.Request;
import server.Router.Response;
import server.Store;

/**
 * A course's content updates (collection courseUpdates: items added to or removed from the course,
 * not yet applied to its content): the feed with its counts, and Refresh, which applies them to
 * courseContents. Tutors see every course's feed; a student sees it only for a course bought (or free).
 */
public class CourseUpdatesRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        setup(store);
        router.on("GET", "/v2/course/{courseId}/updates", r -> {
            int courseId = r.intParam("courseId");
            if (store.find("courses", courseId) == null) return Response.error(404, "No such course");
            if (!isTutor(r) && !purchased(store, r.user().get("id").getAsInt(), courseId))
                return Response.error(403, "Buy this course to see its updates");
            List<JsonObject> updates = store.where("courseUpdates", u -> u.get("courseId").getAsInt() == courseId);
            updates.sort(Comparator.comparing((JsonObject u) -> u.get("id").getAsInt()));
            int videos = 0, files = 0, tests = 0;
            String lastModified = null;
            for (JsonObject u : updates) {
                int type = u.getAsJsonObject("content").get("type").getAsInt();
                if (type == 2) videos++;
                if (type == 3) files++;
                if (type == 4) tests++;
                String at = u.get("createdAt").getAsString();
                if (lastModified == null || at.compareTo(lastModified) > 0) lastModified = at;
            }
            JsonArray page = new JsonArray();
            for (com.google.gson.JsonElement e : Store.page(updates, r.intQuery("offset", 0), r.intQuery("limit", 20))) {
                JsonObject u = e.getAsJsonObject(), row = u.getAsJsonObject("content").deepCopy();
                row.add("actionType", u.get("actionType"));
                row.addProperty("courseId", courseId);
                page.add(row);
            }
            JsonObject resources = new JsonObject();
            resources.addProperty("videos", videos);
            resources.addProperty("files", files);
            resources.addProperty("tests", tests);
            JsonObject meta = new JsonObject();
            if (lastModified != null) meta.addProperty("lastModified", lastModified);
            meta.add("resources", resources);
            JsonObject data = new JsonObject();
            data.add("metaData", meta);
            data.add("contentUpdates", page);
            return Response.ok(data);
        });
        router.on("POST", "/v2/course/{courseId}/updates/refresh", r -> {
            int courseId = r.intParam("courseId");
            if (!isTutor(r)) return Response.error(403, "Only tutors can refresh a course's content");
            List<JsonObject> updates = store.where("courseUpdates", u -> u.get("courseId").getAsInt() == courseId);
            for (JsonObject u : updates) {
                JsonObject content = u.getAsJsonObject("content");
                if ("delete".equals(u.get("actionType").getAsString())) store.delete("courseContents", content.get("id").getAsInt());
                else {
                    JsonObject added = content.deepCopy();
                    added.addProperty("courseId", courseId);
                    added.addProperty("folderId", 0);
                    store.insert("courseContents", added);
                }
                store.delete("courseUpdates", u.get("id").getAsInt());
            }
            return Response.ok(updates.size() + " updates applied");
        });
    }

    private static boolean isTutor(Request r) {
        return r.user().get("type").getAsInt() == 3;
    }

    private static boolean purchased(Store store, int userId, int courseId) {
        JsonObject course = store.find("courses", courseId);
        if (course != null && course.has("isFreeCourse") && course.get("isFreeCourse").getAsInt() == 1) return true;
        return store.first("coursePurchases", p -> p.get("userId").getAsInt() == userId
            && p.getAsJsonObject("course").get("id").getAsInt() == courseId) != null;
    }

    /** Course 1's pending updates: three videos (one from YouTube), a PDF and a test added, a video removed. */
    private static void setup(Store store) {
        if (!store.all("courseUpdates").isEmpty()) return;
        update(store, "add", "2026-12-10T09:00:00.000Z", content(101, 2, "Quadratic equations explained", "https://media.example/v101.m3u8", "exo-hosted"));
        update(store, "add", "2026-12-11T09:00:00.000Z", content(102, 2, "Factorisation tricks", "https://www.youtube.com/watch?v=aBcDeFgHiJk", "youtube-hosted"));
        update(store, "add", "2026-12-12T09:00:00.000Z", content(103, 3, "Practice set 2", "https://media.example/doc103.pdf", ""));
        update(store, "add", "2026-12-14T09:00:00.000Z", content(104, 4, "Chapter 2 test", "", ""));
        update(store, "delete", "2026-12-15T09:30:00.000Z", content(3, 2, "Solving two-step equations", "https://media.example/v3.m3u8", "exo-hosted"));
    }

    private static void update(Store store, String action, String at, JsonObject content) {
        JsonObject u = new JsonObject();
        u.addProperty("courseId", 1);
        u.addProperty("actionType", action);
        u.addProperty("createdAt", at);
        u.add("content", content);
        store.insert("courseUpdates", u);
    }

    private static JsonObject content(int id, int type, String name, String url, String videoType) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("type", type);
        c.addProperty("name", name);
        c.addProperty("url", url);
        c.addProperty("videoType", videoType);
        c.addProperty("format", type == 3 ? "pdf" : "");
        c.addProperty("duration", type == 2 ? "00:10:00" : "");
        c.addProperty("isFree", 0);
        c.addProperty("totalAttempts", 1);
        c.addProperty("numberOfAttemptsRemaining", 1);
        if (type == 4) c.addProperty("testUrl", "https://tests.example/" + id);
        return c;
    }
}
