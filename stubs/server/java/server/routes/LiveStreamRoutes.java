package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.Router;
import server.Router.Response;
import server.Store;

/**
 * The live-stream recordings of a batch (part livestream): a paged, searchable list with the
 * batch's live card (go-live CTA, the org's live-class eligibility and credits), a recording's
 * details, and deleting one. The batch's tutors (owner, co-owners) manage them; its students see
 * them. Seed data of its own (collections liveRecordings, liveCredits) is added at registration.
 */
public class LiveStreamRoutes implements Router.Routes {

    /** Content type of a live recording (the app's ContentType.LIVE). */
    static final int TYPE_LIVE = 6;

    @Override
    public void register(Router router, Store store) {
        seed(store);

        router.on("GET", "/v2/live/recordings/{batchId}", r -> {
            JsonObject batch = store.find("batches", r.intParam("batchId"));
            if (batch == null) return Response.error(404, "No such batch");
            boolean manages = manages(store, batch, r.user());
            if (!manages && !isStudentOf(store, batch, r.user())) return Response.error(403, "Not a member of this batch");
            String search = r.query.get("search");
            String needle = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
            int batchId = batch.get("id").getAsInt();
            List<JsonObject> found = new ArrayList<>(store.where("liveRecordings", c -> c.get("batchId").getAsInt() == batchId
                    && (needle.isEmpty() || c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle))));
            found.sort((a, b) -> Long.compare(b.get("createdAtMillis").getAsLong(), a.get("createdAtMillis").getAsLong()));
            JsonArray page = Store.page(found, r.intQuery("offset", 0), r.intQuery("limit", 20));
            JsonArray rows = new JsonArray();
            for (var e : page) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("deletable", manages ? 1 : 0);
                if (c.get("url").getAsString().startsWith("/")) c.addProperty("url", r.address(c.get("url").getAsString().substring(1))); // its playlist on this server
                rows.add(c);
            }

            JsonObject data = new JsonObject();
            data.add("list", rows);
            data.addProperty("totalCount", found.size());
            data.addProperty("totalStudents", batch.has("studentIds") ? batch.getAsJsonArray("studentIds").size() : 0);
            data.addProperty("canGoLive", manages ? 1 : 0);
            if (manages) {
                JsonObject credits = store.first("liveCredits", c -> c.get("orgId").getAsInt() == batch.get("orgId").getAsInt());
                boolean eligible = credits != null && credits.get("eligible").getAsInt() == 1;
                int minutesLeft = credits == null ? 0 : credits.get("minutesLeft").getAsInt();
                data.add("liveCard", liveCard(batch, eligible, minutesLeft));
                if (eligible && minutesLeft <= 0) data.add("creditsExhaustedMessage", creditsMessage());
            }
            return Response.ok(data);
        });

        router.on("GET", "/v2/live/recordings/info/{contentId}", r -> {
            JsonObject rec = store.find("liveRecordings", r.intParam("contentId"));
            JsonObject batch = rec == null ? null : store.find("batches", rec.get("batchId").getAsInt());
            if (batch == null) return Response.error(404, "No such recording");
            if (!manages(store, batch, r.user()) && !isStudentOf(store, batch, r.user())) return Response.error(403, "Not a member of this batch");
            JsonObject info = new JsonObject();
            info.add("classTitle", rec.get("name"));
            info.addProperty("date", String.valueOf(rec.get("createdAtMillis").getAsLong()));
            int attendees = rec.get("attendees").getAsInt();
            info.addProperty("studentsEnrolledMessage", attendees + " of " + batch.getAsJsonArray("studentIds").size() + " students attended");
            JsonArray rows = new JsonArray();
            rows.add(row("Duration", rec.get("duration").getAsString()));
            rows.add(row("Attendees", String.valueOf(attendees)));
            info.add("liveInfo", rows);
            return Response.ok(info);
        });

        // a recording as the player streams it: an HLS playlist of one MPEG-TS segment, the course videos' 4-second clip (made with ffmpeg)
        router.open("GET", "/v2/live/recordings/{contentId}/index.m3u8", r -> {
            JsonObject rec = store.find("liveRecordings", r.intParam("contentId"));
            if (rec == null || !rec.get("url").getAsString().startsWith("/")) return Response.error(404, "No such recording");
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:4.0,\nsegment.ts\n#EXT-X-ENDLIST\n";
            return Response.file("application/vnd.apple.mpegurl", playlist.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        router.open("GET", "/v2/live/recordings/{contentId}/segment.ts", r -> {
            if (store.find("liveRecordings", r.intParam("contentId")) == null) return Response.error(404, "No such recording");
            try (java.io.InputStream in = LiveStreamRoutes.class.getClassLoader().getResourceAsStream("media/live/recording.ts")) {
                return Response.file("video/mp2t", in.readAllBytes());
            } catch (java.io.IOException e) {
                return Response.error(500, e.getMessage());
            }
        });

        router.on("DELETE", "/v2/live/recordings/info/{contentId}", r -> {
            JsonObject rec = store.find("liveRecordings", r.intParam("contentId"));
            JsonObject batch = rec == null ? null : store.find("batches", rec.get("batchId").getAsInt());
            if (batch == null) return Response.error(404, "No such recording");
            if (!manages(store, batch, r.user())) return Response.error(403, "Only the batch's tutors delete recordings");
            store.delete("liveRecordings", rec.get("id").getAsInt());
            return Response.ok("Recording deleted");
        });
    }

    /** The go-live card: eligible orgs go live (or, with no credits left, are prompted to recharge); others see the plan sheet. */
    private static JsonObject liveCard(JsonObject batch, boolean eligible, int minutesLeft) {
        JsonObject card = new JsonObject();
        card.addProperty("isLiveClassEligible", eligible ? 1 : 0);
        card.addProperty("showRechargeButton", eligible ? 0 : 1);
        card.addProperty("eligibilityText", eligible ? minutesLeft + " live minutes left" : "Live classes are not part of your plan");
        JsonObject cta = new JsonObject();
        cta.addProperty("text", "Go live");
        JsonObject deeplink = new JsonObject();
        if (eligible && minutesLeft <= 0) {
            deeplink.addProperty("screen", "CREDITS");
            JsonObject prompt = new JsonObject();
            prompt.addProperty("title", "Live credits exhausted");
            prompt.addProperty("message", "Recharge your live credits to go live.");
            prompt.addProperty("buttonText", "Recharge");
            cta.add("creditsExhaustedPrompt", prompt);
        } else {
            deeplink.addProperty("screen", "SCREEN_LIVE_SESSION");
            deeplink.addProperty("paramOne", String.valueOf(batch.get("id").getAsInt()));
            deeplink.add("paramTwo", batch.get("name"));
        }
        cta.add("deeplink", deeplink);
        card.add("cta", cta);
        return card;
    }

    private static JsonObject creditsMessage() {
        JsonObject m = new JsonObject();
        m.addProperty("text", "Your live credits are exhausted. Recharge to go live again.");
        return m;
    }

    private static JsonObject row(String title, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("text", text);
        return o;
    }

    private static boolean manages(Store store, JsonObject batch, JsonObject user) {
        if (user == null) return false;
        JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == user.get("id").getAsInt());
        if (tutor == null) return false;
        int id = tutor.get("id").getAsInt();
        if (batch.get("ownerTutorId").getAsInt() == id) return true;
        if (batch.has("coownerTutorIds")) for (var e : batch.getAsJsonArray("coownerTutorIds")) if (e.getAsInt() == id) return true;
        return false;
    }

    private static boolean isStudentOf(Store store, JsonObject batch, JsonObject user) {
        if (user == null || !batch.has("studentIds")) return false;
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == user.get("id").getAsInt());
        if (student == null) return false;
        for (var e : batch.getAsJsonArray("studentIds")) if (e.getAsInt() == student.get("id").getAsInt()) return true;
        return false;
    }

    private static void seed(Store store) {
        if (store.all("liveCredits").isEmpty()) {
            JsonObject credits = new JsonObject();
            credits.addProperty("orgId", 1);
            credits.addProperty("eligible", 1);
            credits.addProperty("minutesLeft", 600);
            store.insert("liveCredits", credits);
        }
        if (!store.all("liveRecordings").isEmpty()) return;
        String[][] recs = {
            {"Quadratic equations", "jw-hosted", "01:02:10", "2"},
            {"Triangles and similarity", "exo-hosted", "00:55:40", "1"},
            {"Doubt session: algebra", "youtube-hosted", "00:40:05", "2"},
        };
        long day = 24L * 60 * 60 * 1000;
        long base = 1796000000000L;
        for (int i = 0; i < recs.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("batchId", 1);
            c.addProperty("type", TYPE_LIVE);
            c.addProperty("name", recs[i][0]);
            c.addProperty("videoType", recs[i][1]);
            c.addProperty("duration", recs[i][2]);
            c.addProperty("attendees", Integer.parseInt(recs[i][3]));
            c.addProperty("createdAtMillis", base + i * day);
            c.addProperty("downloadable", 0);
            c.addProperty("courseLiveVideos", 1);
            store.insert("liveRecordings", c);
            c.addProperty("url", recs[i][1].startsWith("youtube") ? "https://youtu.be/aBcDeFgHiJk" : "/v2/live/recordings/" + c.get("id").getAsInt() + "/index.m3u8"); // its playlist on this server
        }
    }

    /** A class that ends uses its minutes (at least one) of its org's live credits. */
    static void useCredits(Store store, JsonObject live) {
        JsonObject batch = store.find("batches", live.get("batchId").getAsInt());
        JsonObject credits = batch == null ? null : store.first("liveCredits", c -> c.get("orgId").getAsInt() == batch.get("orgId").getAsInt());
        if (credits == null || !live.has("startedAt")) return;
        long minutes = Math.max(1, (System.currentTimeMillis() - live.get("startedAt").getAsLong() + 59_999) / 60_000);
        credits.addProperty("minutesLeft", Math.max(0, credits.get("minutesLeft").getAsInt() - minutes));
    }
}
