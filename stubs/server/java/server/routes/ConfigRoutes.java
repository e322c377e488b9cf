package server.routes;

import com.google.gson.JsonObject;

import server.Router;
import server.Router.Response;
import server.Store;

/** The org's details and settings, as the app reads them after sign-in. */
public class ConfigRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        router.open("GET", "/v2/orgs/{orgId}/settings", r -> {
            JsonObject org = store.find("orgs", r.intParam("orgId"));
            if (org == null) return Response.error(404, "No such organisation");
            // --- batches: the org's Zoom SDK token, which the app starts the Zoom stand-in with
            JsonObject settings = org.getAsJsonObject("settings").deepCopy();
            settings.addProperty("zoomSdkToken", "zoom-sdk-org-" + org.get("id").getAsInt());
            return Response.ok(settings);
        });
        router.on("GET", "/v2/orgs/{orgId}/details", r -> {
            JsonObject org = store.find("orgs", r.intParam("orgId"));
            if (org == null) return Response.error(404, "No such organisation");
            JsonObject data = new JsonObject();
            JsonObject details = orgDetails(org);
            details.add("drawerOptions", SharedRoutes.drawerOptions(store, r.intParam("orgId"), r.user()));
            data.add("orgDetails", details);
            return Response.ok(data);
        });
    }

    /** The org as the app's OrganizationDetails: its fields less the settings, with orgId. */
    static JsonObject orgDetails(JsonObject org) {
        JsonObject details = org.deepCopy();
        details.remove("settings");
        details.add("orgId", org.get("id"));
        return details;
    }
}
