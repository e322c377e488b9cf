package app.live;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.utils.DeeplinkNavigator;
import app.config.CompleteConfig;
import app.config.NetworkEnvironment;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import io.socket.client.IO;
import io.socket.client.Socket;
import server.Server;
import server.routes.LiveRoutes;

/**
 * A live class through the stand-ins: the server with its socket, the app signed in from its
 * launcher, the class opened by its deeplink, and the other side of the class as a plain socket.io
 * client (a second user in the same class).
 */
final class LiveClass {
    final Server server;
    private org.robolectric.android.controller.ActivityController<app.livesession.LiveSessionActivity> host;

    LiveClass() throws Exception {
        server = TestServer.startAndPointApp();
        ClassplusApplication app = ClassplusApplication.getInstance();
        NetworkEnvironment env = app.getGraph().getNetworkEnvironment();
        CompleteConfig config = env.getCompleteConfig();
        config.setChatSocketUrl(LiveRoutes.socketUrl());
        env.saveConfig(config);
        env.setCompleteConfig(config);
        env.setCurrentConfig(config.toCurrentConfig());
    }

    /** Signs in on the launcher screen with the seed user's number. */
    void signIn(String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, "Unused");
    }

    /** Opens the batch's live class the way home does: through the deeplink hub. */
    Activity openClass(int batchId, String batchName) {
        DeeplinkModel model = new DeeplinkModel();
        model.setScreen("SCREEN_LIVE_SESSION");
        model.setParamOne(String.valueOf(batchId));
        model.setParamTwo(batchName);
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), model, null);
        host = Robolectric.buildActivity(app.livesession.LiveSessionActivity.class, intent).setup();
        return host.get();
    }

    /** Closes the class screen (its socket with it) and stops the server. */
    void close() {
        if (host != null) host.destroy();
        server.stop();
    }

    JsonObject liveSession(int batchId) {
        return server.store.first("liveSessions", s -> s.get("batchId").getAsInt() == batchId);
    }

    /** The other user of the class, connected to its socket; every event it gets lands in received. */
    static final class Peer {
        final Socket socket;
        final List<String> received = new CopyOnWriteArrayList<>();

        Peer(LiveClass live, int userId, String sessionId) throws Exception {
            JsonObject session = new JsonObject();
            session.addProperty("token", "peer-" + userId);
            session.addProperty("userId", userId);
            live.server.store.insert("sessions", session);
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.transports = new String[]{"websocket"};
            options.path = "/live";
            options.query = "token=peer-" + userId + "&liveConversationId=" + sessionId;
            socket = IO.socket(LiveRoutes.socketUrl(), options);
            socket.onAnyIncoming(args -> received.add(String.valueOf(args[0]) + " " + (args.length > 1 ? args[1] : "")));
            socket.connect();
        }

        boolean got(String event) {
            for (String e : received) if (e.startsWith(event + " ")) return true;
            return false;
        }

        void emit(String event, String json) throws Exception {
            socket.emit(event, new JSONObject(json));
        }
    }
}
