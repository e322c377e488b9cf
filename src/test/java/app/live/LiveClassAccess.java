/*
 * Exposes the package-private LiveClass to tests in other packages by handing each public call to
 * one wrapped instance. Constructing it starts the server and points the app at it, so close must
 * be called to destroy any class screen and stop that server.
 */
package app.live;

import android.app.Activity;
import com.google.gson.JsonObject;
import server.Server;

/** The live tests' class helper (LiveClass, package-private) for the HMS tests. */
public final class LiveClassAccess {
    private final LiveClass live;
    public final Server server;

    public LiveClassAccess() throws Exception {
        live = new LiveClass();
        server = live.server;
    }

    public void signIn(String mobile) { live.signIn(mobile); }

    public Activity openClass(int batchId, String name) { return live.openClass(batchId, name); }

    public JsonObject liveSession(int batchId) { return live.liveSession(batchId); }

    public Activity upcomingFromHome(String mobile, String title) { return live.upcomingFromHome(mobile, title); }

    public Activity join(Activity upcoming, String title) { return live.join(upcoming, title); }

    public void close() { live.close(); }
}
