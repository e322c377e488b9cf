package server.routes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import server.Router;
import server.Router.Response;
import server.Store;

/**
 * Home's drawer: the survey a user is asked to fill (one of the org's surveys that the user hasn't
 * answered, when the org has surveys on), and the user's acceptance of the org's terms
 * (collection "termsAcceptances").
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
    }
}
