package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Router;
import server.Store;

/** The shared layer's data: uploads, and the drawer options that the signed-in user's role sees (in the org details). */
public class SharedRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        // FileUploader's upload (the app's file storage): the file is kept under its key.
        router.open("PUT", "/v2/uploads/{key}", r -> {
            JsonObject upload = new JsonObject();
            upload.addProperty("key", r.params.get("key"));
            upload.addProperty("contentType", r.headers.get("content-type"));
            upload.addProperty("content", r.rawBody);
            store.insert("uploads", upload);
            return Router.Response.ok("Uploaded");
        });
    }

    /** The org's drawer options whose roles include the user's role (none without a user). */
    static JsonArray drawerOptions(Store store, int orgId, JsonObject user) {
        int role = user == null ? -1 : user.get("type").getAsInt();
        JsonArray options = new JsonArray();
        for (JsonObject option : store.where("drawerOptions", o -> o.get("orgId").getAsInt() == orgId)) {
            for (JsonElement allowed : option.getAsJsonArray("roles")) {
                if (allowed.getAsInt() == role) { options.add(option); break; }
            }
        }
        return options;
    }
}
