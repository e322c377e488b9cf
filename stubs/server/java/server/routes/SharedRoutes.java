package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Router;
import server.Router.Response;
import server.Store;

/** The home drawer's data: the org's details with the drawer options of the caller's role. */
public class SharedRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        router.on("GET", "/v2/orgs/{orgId}/details", r -> {
            int orgId = r.intParam("orgId");
            JsonObject org = store.find("orgs", orgId);
            if (org == null) return Response.error(404, "No such organisation");
            JsonObject user = r.user();
            int role = user == null ? -1 : user.get("type").getAsInt();
            JsonArray options = new JsonArray();
            for (JsonObject option : store.where("drawerOptions", o -> o.get("orgId").getAsInt() == orgId)) {
                for (JsonElement allowed : option.getAsJsonArray("roles")) {
                    if (allowed.getAsInt() == role) { options.add(option); break; }
                }
            }
            JsonObject details = ConfigRoutes.orgDetails(org);
            details.add("drawerOptions", options);
            JsonObject data = new JsonObject();
            data.add("organizationDetails", details);
            return Response.ok(data);
        });
    }
}
