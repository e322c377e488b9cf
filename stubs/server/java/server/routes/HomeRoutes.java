package server.routes;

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
 * its payment, which the payment stand-in answers unpaid (attempts in "smsPayments").
 */
public class HomeRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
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
            JsonObject data = new JsonObject();
            data.addProperty("smsLeft", user.has("smsCredits") ? user.get("smsCredits").getAsInt() : 100);
            data.addProperty("daysLeft", Math.max(0, (expiry - System.currentTimeMillis()) / 86_400_000L));
            data.addProperty("unitSms", SMS_UNIT);
            data.addProperty("unitPrice", SMS_UNIT_PRICE);
            data.addProperty("gstPercent", GST_PERCENT);
            return Response.ok(data);
        });
        router.on("POST", "/v2/sms/recharge", r -> {
            int units = r.body().has("units") ? r.body().get("units").getAsInt() : 0;
            if (units <= 0) return Response.error(400, "Pick the SMS units to buy");
            JsonObject attempt = new JsonObject();
            attempt.add("userId", r.user().get("id"));
            attempt.addProperty("sms", units * SMS_UNIT);
            attempt.addProperty("amount", units * SMS_UNIT_PRICE * (100 + GST_PERCENT) / 100.0);
            attempt.addProperty("status", "unpaid");
            store.insert("smsPayments", attempt);
            return Response.error(402, "Payment was not completed");
        });
    }

    private static final int SMS_UNIT = 1000;
    private static final int SMS_UNIT_PRICE = 200;
    private static final int GST_PERCENT = 18;
}
