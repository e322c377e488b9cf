package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import server.Router;
import server.Router.Response;
import server.Store;

/**
 * Home's drawer: the survey a user is asked to fill (one of the org's surveys that the user hasn't
 * answered, when the org has surveys on), and the user's acceptance of the org's terms
 * (collection "termsAcceptances"); SMS recharge: a tutor's SMS left (the user's smsCredits, 100 when
 * unset, as the notification routes count them) and days left (to the tutor's premiumExpiry), and
 * its payment, which the payment stand-in answers unpaid (attempts in "smsPayments"); of type live,
 * the same for the org's live class minutes (liveCredits' minutesLeft; attempts in "liveMinutePayments"); Link student:
 * the org's students a parent finds by mobile number or name, and the link (the parent's childUserIds);
 * home's in-app message (the first of "inAppMessages" for the user's org and role, userTypes), the
 * user's config and the app settings, from the org's switches (0 when unset).
 */
public class HomeRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        registerHome(router, store);
        router.on("GET", "/v2/surveys/active", r -> {
            JsonObject org = store.find("orgs", r.user().get("orgId").getAsInt());
            JsonObject data = new JsonObject();
            if (org != null && org.has("surveyEnabled") && org.get("surveyEnabled").getAsInt() == 1) {
                int userId = r.user().get("id").getAsInt();
                for (JsonObject survey : store.all("surveys")) {
                    int id = survey.get("id").getAsInt();
                    if (!store.where("surveyAnswers", a -> a.get("surveyId").getAsInt() == id && a.get("userId").getAsInt() == userId).isEmpty()) continue;
                    JsonObject deeplink = new JsonObject();
                    deeplink.addProperty("screen", "SURVEY");
                    deeplink.addProperty("paramOne", String.valueOf(id));
                    data.add("deeplink", deeplink);
                    break;
                }
            }
            return Response.ok(data);
        });
        router.on("GET", "/v2/users/terms/acceptance", r -> {
            int userId = r.user().get("id").getAsInt();
            JsonObject org = store.find("orgs", r.user().get("orgId").getAsInt());
            JsonObject data = new JsonObject();
            data.addProperty("isAccepted", store.where("termsAcceptances", a -> a.get("userId").getAsInt() == userId).isEmpty() ? 0 : 1);
            data.add("termsAndConditionsMeta", JsonParser.parseString("{\"headerText\": \"Terms and conditions of "
                    + (org == null ? "the institute" : org.get("orgName").getAsString()) + "\", \"descriptionText\": \"Please read and accept the terms to go on.\","
                    + " \"termsAndConditionsList\": [\"Classes, tests and material are for your own use.\", \"Fees paid are not refunded.\"]}"));
            return Response.ok(data);
        });
        router.on("POST", "/v2/users/terms/acceptance", r -> {
            JsonObject acceptance = new JsonObject();
            acceptance.add("userId", r.user().get("id"));
            acceptance.addProperty("acceptedAt", System.currentTimeMillis());
            store.insert("termsAcceptances", acceptance);
            return Response.ok("Accepted");
        });
        router.on("GET", "/v2/sms/recharge", r -> {
            JsonObject user = r.user();
            JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == user.get("id").getAsInt());
            if (tutor == null) return Response.error(403, "Only tutors recharge SMS");
            long expiry = tutor.has("premiumExpiry") ? Long.parseLong(tutor.get("premiumExpiry").getAsString()) : 0;
            boolean live = "live".equals(r.query.get("type"));
            JsonObject data = new JsonObject();
            if (live) data.addProperty("minutesLeft", liveMinutesLeft(store, user));
            else data.addProperty("smsLeft", MiscRoutes.smsLeft(user));
            data.addProperty("daysLeft", Math.max(0, (expiry - System.currentTimeMillis()) / 86_400_000L));
            data.addProperty(live ? "unitMinutes" : "unitSms", live ? LIVE_UNIT : SMS_UNIT);
            data.addProperty("unitPrice", live ? LIVE_UNIT_PRICE : SMS_UNIT_PRICE);
            data.addProperty("gstPercent", GST_PERCENT);
            return Response.ok(data);
        });
        router.on("POST", "/v2/sms/recharge", r -> {
            int units = r.body().has("units") ? r.body().get("units").getAsInt() : 0;
            boolean live = "live".equals(r.body().has("type") ? r.body().get("type").getAsString() : null);
            if (units <= 0) return Response.error(400, "Pick the SMS units to buy");
            JsonObject attempt = new JsonObject();
            attempt.add("userId", r.user().get("id"));
            attempt.addProperty(live ? "minutes" : "sms", units * (live ? LIVE_UNIT : SMS_UNIT));
            attempt.addProperty("amount", units * (live ? LIVE_UNIT_PRICE : SMS_UNIT_PRICE) * (100 + GST_PERCENT) / 100.0);
            attempt.addProperty("status", "unpaid");
            store.insert(live ? "liveMinutePayments" : "smsPayments", attempt);
            return Response.error(402, "Payment was not completed");
        });
        router.on("GET", "/v2/parents/students/search", r -> {
            JsonObject parent = parentOf(store, r);
            if (parent == null) return Response.error(403, "Only parents link students");
            String query = r.query.getOrDefault("query", "").trim().toLowerCase();
            int orgId = r.user().get("orgId").getAsInt();
            JsonArray found = new JsonArray();
            if (query.isEmpty()) return Response.ok(found);
            for (JsonObject u : store.where("users", u -> u.get("type").getAsInt() == 1 && u.get("orgId").getAsInt() == orgId)) {
                if (linked(parent, u.get("id").getAsInt())) continue;
                if (u.get("mobile").getAsString().contains(query) || u.get("name").getAsString().toLowerCase().contains(query)) found.add(u);
            }
            return Response.ok(found);
        });
        router.on("POST", "/v2/parents/children", r -> {
            JsonObject parent = parentOf(store, r);
            if (parent == null) return Response.error(403, "Only parents link students");
            int studentUserId = r.body().has("studentUserId") ? r.body().get("studentUserId").getAsInt() : -1;
            JsonObject student = store.find("users", studentUserId);
            if (student == null || student.get("type").getAsInt() != 1 || student.get("orgId").getAsInt() != r.user().get("orgId").getAsInt())
                return Response.error(404, "No such student");
            JsonArray ids = parent.getAsJsonArray("childUserIds").deepCopy();
            if (!linked(parent, studentUserId)) ids.add(studentUserId);
            JsonObject fields = new JsonObject();
            fields.add("childUserIds", ids);
            store.update("parents", parent.get("id").getAsInt(), fields);
            JsonArray children = new JsonArray();
            for (JsonElement id : ids) children.add(store.find("users", id.getAsInt()));
            return Response.ok(children);
        });
    }

    private static void registerHome(Router router, Store store) {
        router.on("GET", "/v2/users/in-app-message", r -> {
            JsonObject user = r.user();
            JsonObject message = store.first("inAppMessages", m -> m.get("orgId").getAsInt() == user.get("orgId").getAsInt()
                    && (!m.has("userTypes") || m.getAsJsonArray("userTypes").contains(user.get("type"))));
            if (message == null) return Response.ok(new JsonObject());
            message = message.deepCopy();
            // its image's address on this server
            if (message.has("imageUrl")) message.addProperty("imageUrl", r.address(message.get("imageUrl").getAsString()));
            return Response.ok(message);
        });
        router.on("GET", "/v2/users/config", r -> Response.ok(orgSwitches(store, r, "hideUserName", "restrictedMode", "watermarkStatus")));
        router.on("GET", "/v2/app/settings", r -> Response.ok(orgSwitches(store, r, "isFeatureEnabled")));
    }

    private static JsonObject orgSwitches(Store store, Router.Request r, String... names) {
        JsonObject org = store.find("orgs", r.user().get("orgId").getAsInt());
        JsonObject data = new JsonObject();
        for (String name : names) data.addProperty(name, org != null && org.has(name) ? org.get(name).getAsInt() : 0);
        return data;
    }

    /** The live class minutes left of the user's org (its liveCredits). */
    static int liveMinutesLeft(Store store, JsonObject user) {
        JsonObject credits = store.first("liveCredits", c -> c.get("orgId").equals(user.get("orgId")));
        return credits == null ? 0 : credits.get("minutesLeft").getAsInt();
    }

    private static JsonObject parentOf(Store store, Router.Request r) {
        int userId = r.user().get("id").getAsInt();
        return store.first("parents", p -> p.get("userId").getAsInt() == userId);
    }

    private static boolean linked(JsonObject parent, int userId) {
        for (JsonElement child : parent.getAsJsonArray("childUserIds")) if (child.getAsInt() == userId) return true;
        return false;
    }

    private static final int SMS_UNIT = 1000;
    private static final int SMS_UNIT_PRICE = 200;
    private static final int GST_PERCENT = 18;
    private static final int LIVE_UNIT = 100;
    private static final int LIVE_UNIT_PRICE = 500;
}
