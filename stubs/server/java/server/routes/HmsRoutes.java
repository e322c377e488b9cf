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
    }

    static boolean isHmsBatch(Store store, int batchId) {
        return store.first("hmsBatches", b -> b.get("batchId").getAsInt() == batchId) != null;
    }
}
