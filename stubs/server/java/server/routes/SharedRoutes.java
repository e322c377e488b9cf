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
        // FileUploader's upload (the app's file storage): the file is kept under its key (its bytes in base64)
        // and served at the same address, as a file opened from the app reads it.
        router.open("PUT", "/v2/uploads/{key}", r -> {
            JsonObject upload = new JsonObject();
            upload.addProperty("key", r.params.get("key"));
            upload.addProperty("contentType", java.util.Objects.requireNonNullElse(r.headers.get("content-type"), "application/octet-stream"));
            upload.addProperty("content", java.util.Base64.getEncoder().encodeToString(r.bytes));
            store.insert("uploads", upload);
            return Router.Response.ok("Uploaded");
        });
        router.open("GET", "/v2/uploads/{key}", r -> {
            JsonObject upload = store.first("uploads", u -> u.get("key").getAsString().equals(r.params.get("key")));
            return upload == null ? Router.Response.error(404, "No such file")
                : Router.Response.file(upload.get("contentType").getAsString(), java.util.Base64.getDecoder().decode(upload.get("content").getAsString()));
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
