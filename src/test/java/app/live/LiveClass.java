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
    /** The other users' sockets, closed with the class. */
    private final List<Peer> peers = new CopyOnWriteArrayList<>();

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
        if (host != null) host.destroy();
        host = Robolectric.buildActivity(app.livesession.LiveSessionActivity.class, intent).setup();
        return host.get();
    }

    /** Signs in on the launcher screen, goes home and taps its Live classes: the upcoming classes, the one of that title started now. */
    Activity upcomingFromHome(String mobile, String title) {
        server.store.first("liveClasses", c -> title.equals(c.get("title").getAsString())).addProperty("startsInMinutes", 0);
        app.base.ui.MainTabActivity home = app.testing.User.signInHome(server, mobile);
        android.widget.TextView link = app.testing.WaitToSee.words(home, "Live classes"); // the quick link at the top (a schedule card's tab lower down has the same words)
        app.testing.Touch.tap(link);
        return app.testing.User.next(home);
    }

    /** Taps, by touch, the Join of the upcoming class of that title and returns the class screen that it opens. */
    Activity join(Activity upcoming, String title) {
        app.testing.Touch.tap(joinOf(upcoming, title));
        Intent next = org.robolectric.Shadows.shadowOf(upcoming).getNextStartedActivity();
        if (host != null) host.destroy();
        host = Robolectric.buildActivity(app.livesession.LiveSessionActivity.class, next).setup();
        return host.get();
    }

    /** The Join of the upcoming class of that title, once its row is seen; null when the row shows none. */
    static android.view.View joinOf(Activity upcoming, String title) {
        android.view.View row = app.testing.Scroll.to(upcoming.findViewById(co.stan.xxnzg.R.id.rv_upcoming_classes), title);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        android.view.View join = row.findViewById(co.stan.xxnzg.R.id.tv_upcoming_go_live);
        return join.isShown() ? join : null;
    }

    /**
     * A user's way in: signs in, opens home's drawer option Upcoming live classes and taps, by touch,
     * the class's Join (the class started now); the screen that Join opens is started as the app starts it.
     */
    Activity joinFromHome(String mobile, String title) {
        if (host != null) host.destroy();
        server.store.first("liveClasses", c -> title.equals(c.get("title").getAsString())).addProperty("startsInMinutes", 0);
        Activity upcoming = app.testing.User.fromDrawer(app.testing.User.signInHome(server, mobile), "Upcoming live classes");
        android.view.ViewGroup list = upcoming.findViewById(co.stan.xxnzg.R.id.rv_upcoming_classes);
        android.view.View[] join = new android.view.View[1];
        TestServer.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View row = list.getChildAt(i);
                if (title.contentEquals(((android.widget.TextView) row.findViewById(co.stan.xxnzg.R.id.tv_upcoming_live_title)).getText())) join[0] = row.findViewById(co.stan.xxnzg.R.id.tv_upcoming_go_live);
            }
            return join[0] != null && join[0].isShown();
        });
        app.testing.Touch.tap(join[0]);
        host = Robolectric.buildActivity(app.livesession.LiveSessionActivity.class, org.robolectric.Shadows.shadowOf(upcoming).getNextStartedActivity()).setup();
        return host.get();
    }

    /** Closes the class screen (its socket and player with it), the other users' sockets, and stops the server. */
    void close() {
        if (host != null) host.destroy();
        for (Peer peer : peers) peer.socket.disconnect();
        server.stop();
    }

    /** Waits until the tutor's socket is in the class: a student who joins later comes once, as a joiner (not also as one already there). */
    void waitForTutorInClass() {
        TestServer.waitFor(() -> server.store.first("liveParticipants", p -> p.get("userId").getAsInt() == 1) != null);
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
            // the class's welcome, when it comes before the socket counts itself connected, is handed
            // to the event's own listeners only (not to onAnyIncoming)
            socket.on("chat_msgs", args -> received.add("chat_msgs " + (args.length > 0 ? args[0] : "")));
            socket.connect();
            live.peers.add(this);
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
