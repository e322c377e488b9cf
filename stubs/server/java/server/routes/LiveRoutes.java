package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import server.Router;
import server.Router.Response;
import server.Store;

/**
 * The live-classes part: live sessions of a batch (a tutor starts one, a student finds it), their
 * socket (a socket.io server, netty-socketio, on its own loopback port: {@link #socketUrl()}), and
 * chat conversations with their participants (paged search, create group, rename, remove, reply
 * permission). Seed data of its own (collection liveConversations) is added at registration.
 */
public class LiveRoutes implements Router.Routes {

    private static LiveSocket socket;

    /** The URL the app's socket settings (chatSocketUrl, liveSocketUrl) should name; null before registration. */
    public static synchronized String socketUrl() {
        return socket == null ? null : "http://127.0.0.1:" + socket.port;
    }

    @Override
    public void register(Router router, Store store) {
        seed(store);
        synchronized (LiveRoutes.class) {
            if (socket != null) socket.stop();
            socket = new LiveSocket(store);
        }

        // A tutor starts the live class of a batch (or gets the one already live).
        router.on("POST", "/v2/live/sessions", r -> {
            JsonObject user = r.user();
            int batchId = r.body().get("batchId").getAsInt();
            if (user == null || user.get("type").getAsInt() != 3) return Response.error(403, "Only a tutor starts a live class");
            JsonObject live = liveSession(store, batchId);
            if (live != null) return Response.ok(withStream(r, live));
            // As the batch's live card: no class starts outside the org's live plan or with no live minutes left.
            JsonObject credits = store.first("liveCredits", c -> c.get("orgId").getAsInt() == user.get("orgId").getAsInt());
            if (credits == null || credits.get("eligible").getAsInt() != 1) return Response.error(403, "Live classes are not part of your plan");
            if (credits.get("minutesLeft").getAsInt() <= 0) return Response.error(403, "Your live credits are exhausted. Recharge to go live again.");
            JsonObject session = new JsonObject();
            session.addProperty("batchId", batchId);
            session.add("tutorId", user.get("id"));
            session.add("title", r.body().has("title") ? r.body().get("title") : new com.google.gson.JsonPrimitive("Live class"));
            session.addProperty("status", "live");
            session.addProperty("startedAt", System.currentTimeMillis()); // --- fees: its minutes come off the live credits at the end
            session.addProperty("courseId", store.find("courses", batchId) != null ? batchId : 1);
            // A class of a sold course is shared with demo viewers: a student who has not bought it watches with chat locked.
            JsonObject course = store.find("courses", session.get("courseId").getAsInt());
            session.addProperty("shareMode", course != null && course.get("price").getAsInt() > 0 ? 1 : 0);
            session.addProperty("chatEnabled", 1);
            session.addProperty("audioEnabled", 1);
            session.addProperty("videoEnabled", 1);
            session.addProperty("isHms", HmsRoutes.isHmsBatch(store, batchId) ? 1 : 0); // --- hms ---
            store.insert("liveSessions", session);
            session.addProperty("sessionId", "live-" + session.get("id").getAsInt());
            session.addProperty("streamKey", "stream-" + session.get("id").getAsInt());
            return Response.ok(withStream(r, session));
        });

        // The class's course, for its trial card and buy popup: price, and whether the user bought it.
        router.on("GET", "/v2/live/sessions/{sessionId}/course", r -> {
            JsonObject live = sessionById(store, r.params.get("sessionId"));
            JsonObject course = live == null ? null : store.find("courses", live.get("courseId").getAsInt());
            if (course == null) return Response.error(404, "No course for this class");
            int courseId = course.get("id").getAsInt();
            int userId = r.user().get("id").getAsInt();
            boolean bought = store.first("coursePurchases", p -> p.get("userId").getAsInt() == userId
                && (p.has("courseId") ? p.get("courseId").getAsInt() : p.getAsJsonObject("course").get("id").getAsInt()) == courseId) != null;
            JsonObject details = new JsonObject();
            details.addProperty("id", courseId);
            details.add("name", course.get("name"));
            details.add("description", course.get("courseDescription"));
            details.add("imageUrl", course.get("thumbnail"));
            JsonObject price = new JsonObject();
            price.addProperty("price", course.get("price").getAsDouble() / 100);
            price.addProperty("discount", course.get("discount").getAsDouble() / 100);
            JsonObject open = new JsonObject();
            open.addProperty("screen", "COURSE_DETAILS");
            open.addProperty("paramOne", String.valueOf(courseId));
            JsonObject popup = new JsonObject();
            popup.add("details", details);
            popup.add("priceDetails", price);
            // --- courses: its validity and what it includes, as the course's overview lists them
            StringBuilder months = new StringBuilder();
            for (int m : CoursesRoutes.VALIDITY_MONTHS) months.append(months.length() == 0 ? "" : " or ").append(m);
            JsonObject validity = new JsonObject();
            validity.addProperty("heading", "Validity");
            validity.addProperty("subHeading", months + " months");
            popup.add("durationText", validity);
            JsonObject material = new JsonObject();
            material.addProperty("heading", "This course includes");
            material.addProperty("subHeading", String.join(", ", CoursesRoutes.includes(store, courseId)));
            popup.add("resourseDataText", material);
            popup.add("redirectDeeplink", open);
            popup.add("buyNowDeeplink", open);
            popup.add("courseTagList", FeedCards.courseItem(store, course).get("tagsArray")); // --- feed: the course's tags, as its cards show them
            JsonObject data = new JsonObject();
            data.add("course", popup);
            data.addProperty("isPurchased", bought ? 1 : 0);
            return Response.ok(data);
        });

        // The tutor puts a poll to the class: it goes to everyone in the class over the socket.
        router.on("POST", "/v2/live/sessions/{sessionId}/polls", r -> {
            JsonObject live = sessionById(store, r.params.get("sessionId"));
            if (live == null || r.user() == null || r.user().get("id").getAsInt() != live.get("tutorId").getAsInt()) {
                return Response.error(403, "Only the class's tutor puts a poll");
            }
            JsonObject poll = r.body();
            poll.addProperty("sessionId", live.get("sessionId").getAsString());
            store.insert("livePolls", poll);
            poll.addProperty("pollId", "poll-" + poll.get("id").getAsInt());
            synchronized (LiveRoutes.class) {
                socket.server.getRoomOperations(live.get("sessionId").getAsString()).sendEvent("poll_created", map("poll", poll.toString()));
            }
            return Response.ok(poll);
        });

        // The live class of a batch, for a student to join.
        router.on("GET", "/v2/live/sessions", r -> {
            JsonObject live = liveSession(store, r.intQuery("batchId", -1));
            return live == null ? Response.error(404, "No live class in this batch now") : Response.ok(withStream(r, live));
        });

        // The class's stream as the player reads it: a DASH manifest of three video qualities (240p,
        // 480p, 720p), each of a short solid-colour clip in stubs/server/media/stream (fragmented
        // MP4: an init segment and two 2-second segments a quality).
        router.open("GET", "/v2/live/streams/{streamKey}/live.mpd", r -> Response.file("application/dash+xml", manifest().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        router.open("GET", "/v2/live/streams/{streamKey}/{segment}", r -> {
            String segment = r.params.get("segment");
            if (!segment.matches("(init-[0-2]|chunk-[0-2]-[12])\\.m4s")) return Response.error(404, "No such segment");
            try (java.io.InputStream in = LiveRoutes.class.getClassLoader().getResourceAsStream("media/stream/" + segment)) {
                return Response.file("video/mp4", in.readAllBytes());
            } catch (java.io.IOException e) {
                return Response.error(500, e.getMessage());
            }
        });

        router.on("GET", "/v2/chat/conversations/{conversationId}/participants", r -> {
            JsonObject conversation = conversation(store, r.params.get("conversationId"));
            if (conversation == null) return Response.error(404, "No such conversation");
            String search = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement p : conversation.getAsJsonArray("participants")) {
                JsonObject participant = p.getAsJsonObject();
                if (participant.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) found.add(participant);
            }
            JsonObject data = new JsonObject();
            data.add("participantsList", Store.page(found, r.intQuery("offset", 0), r.intQuery("limit", 20)));
            return Response.ok(data);
        });

        router.on("POST", "/v2/chat/conversations", r -> {
            JsonObject body = r.body();
            JsonArray ids = body.has("participantList") ? body.getAsJsonArray("participantList") : new JsonArray();
            if (ids.size() == 0) return Response.error(400, "A group needs participants");
            JsonObject conversation = newConversation(store, r.user(), body.get("conversationType"), body.get("conversationName"));
            if (body.has("conversationSource")) conversation.add("conversationSource", body.get("conversationSource"));
            addParticipants(store, conversation, ids);
            JsonObject data = new JsonObject();
            data.add("conversationId", conversation.get("conversationId"));
            return Response.ok(data);
        });

        router.on("POST", "/v2/chat/conversations/participants/remove", r -> {
            JsonObject body = r.body();
            JsonObject conversation = conversation(store, body.get("_conversationId").getAsString());
            if (conversation == null) return Response.error(404, "No such conversation");
            JsonArray participants = conversation.getAsJsonArray("participants");
            for (JsonElement id : body.getAsJsonArray("participantIdList")) {
                for (int i = participants.size() - 1; i >= 0; i--) {
                    if (participants.get(i).getAsJsonObject().get("userId").getAsInt() == id.getAsInt()) participants.remove(i);
                }
            }
            return Response.ok("Participant removed");
        });

        router.on("PUT", "/v2/chat/conversations", r -> {
            JsonObject body = r.body();
            JsonObject conversation = conversation(store, body.get("_conversationId").getAsString());
            if (conversation == null) return Response.error(404, "No such conversation");
            if (!body.has("conversationName")) return Response.error(400, "A name is required");
            conversation.add("conversationName", body.get("conversationName"));
            return Response.ok("Group renamed");
        });

        router.on("PUT", "/v2/chat/conversations/participant", r -> {
            JsonObject body = r.body();
            JsonObject conversation = conversation(store, body.get("_conversationId").getAsString());
            if (conversation == null) return Response.error(404, "No such conversation");
            int userId = body.get("participantId").getAsInt();
            for (JsonElement p : conversation.getAsJsonArray("participants")) {
                JsonObject participant = p.getAsJsonObject();
                if (participant.get("userId").getAsInt() == userId && body.has("canReply")) participant.add("canReply", body.get("canReply"));
            }
            return Response.ok("Participant updated");
        });

        // A tutor moves an upcoming class while the upcoming list lets them edit it (its menu, till maxEditTime): the class keeps the new time.
        router.on("PUT", "/v2/live-classes/{id}", r -> {
            JsonObject shown = null;
            for (JsonElement e : FeedRoutes.upcoming(store, r.user())) if (e.getAsJsonObject().get("id").getAsInt() == r.intParam("id")) shown = e.getAsJsonObject();
            if (shown == null || !shown.has("upcomingDotMenu") || shown.get("maxEditTime").getAsLong() < System.currentTimeMillis()) return Response.error(403, "You can't edit this class");
            JsonObject fields = new JsonObject();
            fields.addProperty("scheduleTime", r.body().get("scheduleTime").getAsLong());
            store.update("liveClasses", r.intParam("id"), fields);
            return Response.ok("Class updated");
        });
    }

    /** An upcoming class's Join: its batch's live class (the batch named as the class's course), which a tutor starts and a student joins. */
    public static void addJoinLink(Store store, JsonObject item) {
        String course = item.has("courseText") ? item.get("courseText").getAsString() : "";
        JsonObject batch = store.first("batches", b -> b.get("name").getAsString().equals(course));
        JsonObject cta = item.has("liveCard") ? item.getAsJsonObject("liveCard").getAsJsonObject("cta") : null;
        if (batch == null || cta == null) return;
        JsonObject deeplink = new JsonObject();
        deeplink.addProperty("screen", "JOIN_LIVE_CLASS");
        deeplink.addProperty("paramOne", String.valueOf(batch.get("id").getAsInt()));
        deeplink.add("paramTwo", batch.get("name"));
        cta.add("deeplink", deeplink);
    }

    /** The session with the address of its stream (cdnUrl) on this server, as the request reached it. */
    private static JsonObject withStream(Router.Request r, JsonObject live) {
        if (live.has("streamKey")) live.addProperty("cdnUrl", "http://" + r.headers.get("host") + "/v2/live/streams/" + live.get("streamKey").getAsString() + "/live.mpd");
        return live;
    }

    /** The stream's manifest: one video adaptation set, a representation for each quality. */
    private static String manifest() {
        int[][] qualities = {{426, 240, 300000, 0x15}, {854, 480, 800000, 0x16}, {1280, 720, 1500000, 0x1f}};
        StringBuilder mpd = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" type=\"static\""
            + " mediaPresentationDuration=\"PT4.0S\" minBufferTime=\"PT2.0S\">\n<Period id=\"0\" start=\"PT0.0S\">\n"
            + "<AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\" startWithSAP=\"1\" frameRate=\"5\">\n"
            + "<SegmentTemplate timescale=\"1000\" duration=\"2000\" startNumber=\"1\" initialization=\"init-$RepresentationID$.m4s\""
            + " media=\"chunk-$RepresentationID$-$Number$.m4s\"/>\n");
        for (int i = 0; i < qualities.length; i++) {
            int[] q = qualities[i];
            mpd.append(String.format(Locale.ROOT, "<Representation id=\"%d\" codecs=\"avc1.4d40%02x\" bandwidth=\"%d\" width=\"%d\" height=\"%d\"/>\n",
                i, q[3], q[2], q[0], q[1]));
        }
        return mpd.append("</AdaptationSet>\n</Period>\n</MPD>\n").toString();
    }

    static JsonObject liveSession(Store store, int batchId) {
        return store.first("liveSessions", s -> s.get("batchId").getAsInt() == batchId && "live".equals(s.get("status").getAsString()));
    }

    static JsonObject sessionById(Store store, String sessionId) {
        return store.first("liveSessions", s -> s.has("sessionId") && s.get("sessionId").getAsString().equals(sessionId));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /**
     * The live session's socket: who is connected to which session (room), chat kept in the store
     * (liveChats), student events relayed to the others, the tutor's switches, the end of the class.
     */
    static class LiveSocket {
        final int port;
        private final Store store;
        private final SocketIOServer server;
        private final java.util.concurrent.ScheduledExecutorService delayed = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();

        LiveSocket(Store store) {
            this.store = store;
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(port);
            config.setContext("/live");
            server = new SocketIOServer(config);
            server.addConnectListener(this::onConnect);
            server.addDisconnectListener(this::onDisconnect);
            server.addEventListener("message", Map.class, (client, data, ack) -> onMessage(client, data, ack));
            server.addEventListener("student_events", Map.class, (client, data, ack) -> onStudentEvent(client, data));
            server.addEventListener("end_class", Map.class, (client, data, ack) -> onEndClass(client));
            server.addEventListener("isStudentChatEnabled", Map.class, (client, data, ack) -> onSwitch(client, "chatEnabled", "isStudentChatEnabled", data, ack));
            server.addEventListener("isTutorAudioEnabled", Map.class, (client, data, ack) -> onSwitch(client, "audioEnabled", "isTutorAudioEnabled", data, ack));
            server.addEventListener("isTutorVideoEnabled", Map.class, (client, data, ack) -> onSwitch(client, "videoEnabled", "isTutorVideoEnabled", data, ack));
            server.addEventListener("endLiveConversation", Map.class, (client, data, ack) -> onEndClass(client));
            server.addEventListener("poll_submitted", Map.class, (client, data, ack) -> onPollAnswer(client, data));
            server.start();
        }

        void stop() {
            delayed.shutdownNow();
            server.stop();
        }

        private JsonObject user(SocketIOClient client) {
            String token = client.getHandshakeData().getSingleUrlParam("token");
            JsonObject s = token == null ? null : store.first("sessions", o -> token.equals(o.get("token").getAsString()));
            return s == null ? null : store.find("users", s.get("userId").getAsInt());
        }

        private String sessionId(SocketIOClient client) {
            return client.getHandshakeData().getSingleUrlParam("liveConversationId");
        }

        private boolean isTutor(JsonObject user) { return user != null && user.get("type").getAsInt() == 3; }

        private void onConnect(SocketIOClient client) {
            JsonObject user = user(client);
            // --- home: a signed-in user's app-wide socket names no class; it is kept (appSockets) until it closes
            if (user != null && sessionId(client) == null) {
                JsonObject open = new JsonObject();
                open.add("userId", user.get("id"));
                open.addProperty("clientId", client.getSessionId().toString());
                store.insert("appSockets", open);
                return;
            }
            JsonObject live = sessionById(store, sessionId(client));
            if (user == null || live == null || !"live".equals(live.get("status").getAsString())) {
                client.disconnect();
                return;
            }
            // The class takes the client once it has taken the connection: the socket.io client hands
            // events that arrive while it connects to its listeners with the event's name as the first argument.
            delayed.schedule(() -> welcome(client, user, live), 300, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        private void welcome(SocketIOClient client, JsonObject user, JsonObject live) {
            if (!client.isChannelOpen()) return;
            String sid = sessionId(client);
            client.joinRoom(sid);
            List<Object> others = new ArrayList<>();
            for (JsonObject p : store.where("liveParticipants", p -> sid.equals(p.get("sessionId").getAsString()))) {
                if (p.get("userId").getAsInt() != user.get("id").getAsInt()) {
                    others.add(map("userId", p.get("userId").getAsString(), "name", p.get("name").getAsString(), "sessionId", sid));
                }
            }
            store.removeWhere("liveParticipants", p -> sid.equals(p.get("sessionId").getAsString()) && p.get("userId").getAsInt() == user.get("id").getAsInt());
            JsonObject participant = new JsonObject();
            participant.addProperty("sessionId", sid);
            participant.add("userId", user.get("id"));
            participant.add("name", user.get("name"));
            participant.addProperty("connectionID", "");
            participant.addProperty("isTutor", isTutor(user));
            participant.addProperty("clientId", client.getSessionId().toString());
            store.insert("liveParticipants", participant);
            client.sendEvent("liveConversationDetails", map("audioEnabled", live.get("audioEnabled").getAsInt(),
                "videoEnabled", live.get("videoEnabled").getAsInt(), "studentChatStatus", live.get("chatEnabled").getAsInt()));
            client.sendEvent("session_details", map("sessionId", sid, "streamKey", live.get("streamKey").getAsString()));
            client.sendEvent("session_students", others);
            List<Object> chats = new ArrayList<>();
            for (JsonObject c : store.where("liveChats", c -> sid.equals(c.get("sessionId").getAsString()))) {
                chats.add(map("sessionId", sid, "user", map("id", c.get("userId").getAsInt(), "name", c.get("name").getAsString(), "imageUrl", ""),
                    "message", c.get("message").getAsString(), "sent_at", c.get("time").getAsString()));
            }
            client.sendEvent("chat_msgs", chats);
            if (!isTutor(user)) client.sendEvent("class_started", classStarted(live));
            server.getRoomOperations(sid).sendEvent("student_joined", client, joined(participant));
        }

        private Map<String, Object> joined(JsonObject participant) {
            return map("sessionId", participant.get("sessionId").getAsString(), "uid", participant.get("userId").getAsString(),
                "name", participant.get("name").getAsString(), "connectionID", participant.get("connectionID").getAsString(),
                "isTutor", participant.get("isTutor").getAsBoolean(), "imageUrl", "");
        }

        private Map<String, Object> classStarted(JsonObject live) {
            return map("sessionId", live.get("sessionId").getAsString(), "streamKey", live.get("streamKey").getAsString(), "cdnUrl", live.has("cdnUrl") ? live.get("cdnUrl").getAsString() : "",
                "isVideoDisabled", live.get("videoEnabled").getAsInt() == 0, "isAudioDisabled", live.get("audioEnabled").getAsInt() == 0,
                "isChatDisabled", live.get("chatEnabled").getAsInt() == 0);
        }

        private void onDisconnect(SocketIOClient client) {
            String clientId = client.getSessionId().toString();
            store.removeWhere("liveParticipants", p -> clientId.equals(p.get("clientId").getAsString()));
            store.removeWhere("appSockets", p -> clientId.equals(p.get("clientId").getAsString()));
        }

        private JsonObject participant(SocketIOClient client) {
            String clientId = client.getSessionId().toString();
            return store.first("liveParticipants", p -> clientId.equals(p.get("clientId").getAsString()));
        }

        /** A chat message: refused from a student while the tutor has chat off; kept and sent to the others. */
        private void onMessage(SocketIOClient client, Map<?, ?> data, AckRequest ack) {
            JsonObject user = user(client);
            JsonObject live = sessionById(store, sessionId(client));
            if (user == null || live == null) return;
            if (!isTutor(user) && live.get("chatEnabled").getAsInt() == 0) {
                if (ack.isAckRequested()) ack.sendAckData("chat is disabled");
                return;
            }
            // A shared class's demo viewer (a student who has not bought its course) writes nothing, as the app locks the chat.
            if (!isTutor(user) && live.has("shareMode") && live.get("shareMode").getAsInt() == 1 && store.first("coursePurchases", p -> p.get("userId").getAsInt() == user.get("id").getAsInt()
                    && (p.has("courseId") ? p.get("courseId").getAsInt() : p.getAsJsonObject("course").get("id").getAsInt()) == live.get("courseId").getAsInt()) == null) {
                if (ack.isAckRequested()) ack.sendAckData("chat is locked");
                return;
            }
            Map<?, ?> details = (Map<?, ?>) data.get("messageDetails");
            String text = String.valueOf(details.get("messageText"));
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            String time = gmt.format(new Date());
            JsonObject chat = new JsonObject();
            chat.addProperty("sessionId", sessionId(client));
            chat.add("userId", user.get("id"));
            chat.add("name", user.get("name"));
            chat.addProperty("message", text);
            chat.addProperty("time", time);
            store.insert("liveChats", chat);
            server.getRoomOperations(sessionId(client)).sendEvent("message", client, map("messageDetails", map(
                "_conversationId", sessionId(client), "userId", user.get("id").getAsInt(), "userName", user.get("name").getAsString(),
                "userType", isTutor(user) ? 3 : 1, "userImageUrl", "", "messageText", text, "messageTime", time)));
            if (ack.isAckRequested()) ack.sendAckData("ok");
        }

        /**
         * Hand raises, permissions, leaves and the tutor's switches go to the others in the session; the
         * sender's connection id is learnt from its first event and told to the others as a join.
         */
        private void onStudentEvent(SocketIOClient client, Map<?, ?> data) {
            JsonObject participant = participant(client);
            if (participant == null) return;
            Object eventType = data.get("eventType");
            int type = eventType instanceof Number ? ((Number) eventType).intValue() : -1;
            String connectionId = String.valueOf(data.get("connectionID"));
            if (type != 102 && !connectionId.equals(participant.get("connectionID").getAsString())) {
                participant.addProperty("connectionID", connectionId);
                server.getRoomOperations(sessionId(client)).sendEvent("student_joined", client, joined(participant));
            }
            if (type == 98) {
                JsonObject live = sessionById(store, sessionId(client));
                live.addProperty("chatEnabled", Boolean.TRUE.equals(data.get("isAllowed")) ? 1 : 0);
            }
            JsonObject event = Store.GSON.toJsonTree(data).getAsJsonObject();
            event.addProperty("sessionId", sessionId(client));
            store.insert("liveEvents", event);
            server.getRoomOperations(sessionId(client)).sendEvent("student_events", client, data);
        }

        private void onSwitch(SocketIOClient client, String field, String event, Map<?, ?> data, AckRequest ack) {
            JsonObject live = sessionById(store, sessionId(client));
            if (live == null || !isTutor(user(client))) return;
            int value = ((Number) data.get("value")).intValue();
            live.addProperty(field, value);
            server.getRoomOperations(sessionId(client)).sendEvent(event, client, map("value", value,
                "messageId", String.valueOf(data.get("messageId")), "conversationId", sessionId(client)));
            if (ack.isAckRequested()) ack.sendAckData("ok");
        }

        /** The tutor ends the class: the session is over and everyone in it is told. */
        private void onEndClass(SocketIOClient client) {
            JsonObject live = sessionById(store, sessionId(client));
            if (live == null || !isTutor(user(client)) || !"live".equals(live.get("status").getAsString())) return;
            live.addProperty("status", "ended");
            LiveStreamRoutes.useCredits(store, live);
            server.getRoomOperations(sessionId(client)).sendEvent("class_ended", client, map("sessionId", sessionId(client), "expected", true));
            server.getRoomOperations(sessionId(client)).sendEvent("endLiveConversation", client, map("value", 0));
        }

        private void onPollAnswer(SocketIOClient client, Map<?, ?> data) {
            JsonObject answer = Store.GSON.toJsonTree(data).getAsJsonObject();
            answer.addProperty("sessionId", sessionId(client));
            store.insert("livePollAnswers", answer);
        }
    }

    static JsonObject conversation(Store store, String conversationId) {
        return store.first("liveConversations", c -> c.get("conversationId").getAsString().equals(conversationId));
    }

    /** A new group (kept in liveConversations) of its creator alone. */
    static JsonObject newConversation(Store store, JsonObject creator, JsonElement type, JsonElement name) {
        JsonObject conversation = new JsonObject();
        conversation.addProperty("conversationId", "c" + (store.all("liveConversations").size() + 1));
        conversation.add("conversationType", type);
        conversation.add("conversationName", name);
        JsonArray participants = new JsonArray();
        participants.add(participant(creator));
        conversation.add("participants", participants);
        return store.insert("liveConversations", conversation);
    }

    /** Adds the users of the given ids that the group doesn't hold yet (unknown ids are left out). */
    static void addParticipants(Store store, JsonObject conversation, JsonArray ids) {
        for (JsonElement id : ids) {
            JsonObject user = store.find("users", id.getAsInt());
            if (user != null && !inConversation(conversation, id.getAsInt())) conversation.getAsJsonArray("participants").add(participant(user));
        }
    }

    static boolean inConversation(JsonObject conversation, int userId) {
        for (JsonElement p : conversation.getAsJsonArray("participants")) if (p.getAsJsonObject().get("userId").getAsInt() == userId) return true;
        return false;
    }

    static JsonObject participant(JsonObject user) {
        JsonObject p = new JsonObject();
        p.add("userId", user.get("id"));
        p.add("name", user.get("name"));
        p.addProperty("canReply", 1);
        return p;
    }

    /** A group of the first tutor and every student, for the participants screen. */
    private static void seed(Store store) {
        if (!store.all("liveConversations").isEmpty()) return;
        JsonObject conversation = new JsonObject();
        conversation.addProperty("conversationId", "c1");
        conversation.addProperty("conversationType", 2);
        conversation.addProperty("conversationName", "Class group");
        JsonArray participants = new JsonArray();
        for (JsonObject user : store.where("users", u -> u.get("id").getAsInt() == 1 || u.get("type").getAsInt() == AuthRoutes.STUDENT)) participants.add(participant(user));
        conversation.add("participants", participants);
        store.insert("liveConversations", conversation);
    }
}
