// Stand-in for the 100ms (HMS) video SDK's HMSSDK (live.hms:android-sdk needs 100ms's cloud and is not
// served here). Rooms live in this process: join puts the local peer in the room its token names
// (the token is the JSON {"room_id", "role", "roles"} that the app's server gives), tells it onJoin
// and the peers already there, and tells them of it; messages go to the other peers of the room
// (broadcast) or to one peer (direct), none from a demo role (demostudent…); a role or metadata change is told to everyone. Tracks and video: none.
package live.hms.video.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import live.hms.video.error.HMSException;
import live.hms.video.sdk.models.HMSConfig;
import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.HMSRoom;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;
import live.hms.video.sdk.models.role.HMSRole;

import org.json.JSONArray;
import org.json.JSONObject;

public class HMSSDK {
    private static final Map<String, List<HMSSDK>> ROOMS = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String roomId;
    private HMSPeer localPeer;
    private HMSUpdateListener listener;
    private final List<HMSRole> roles = new ArrayList<>();

    private HMSSDK() {}

    public static class Builder {
        public Builder(Context context) {}

        public HMSSDK build() { return new HMSSDK(); }
    }

    public void join(HMSConfig config, HMSUpdateListener listener) {
        List<HMSSDK> others;
        try {
            JSONObject token = new JSONObject(config.getAuthtoken());
            roomId = token.getString("room_id");
            JSONArray names = token.getJSONArray("roles");
            for (int i = 0; i < names.length(); i++) roles.add(new HMSRole(names.getString(i)));
            localPeer = new HMSPeer(UUID.randomUUID().toString(), config.getUserName(), token.optString("user_id"),
                role(token.getString("role")), config.getMetadata());
        } catch (Exception e) {
            main.post(() -> listener.onError(new HMSException("Invalid token")));
            return;
        }
        this.listener = listener;
        synchronized (ROOMS) {
            others = new ArrayList<>(ROOMS.computeIfAbsent(roomId, k -> new ArrayList<>()));
            ROOMS.get(roomId).add(this);
        }
        List<HMSPeer> peers = new ArrayList<>();
        peers.add(localPeer);
        for (HMSSDK other : others) peers.add(other.localPeer);
        main.post(() -> {
            listener.onJoin(new HMSRoom(roomId, localPeer, peers));
            for (HMSSDK other : others) listener.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, other.localPeer);
        });
        for (HMSSDK other : others) other.tell(HMSPeerUpdate.PEER_JOINED, localPeer);
    }

    public void leave(HMSActionResultListener done) {
        List<HMSSDK> others = room();
        synchronized (ROOMS) {
            if (roomId != null && ROOMS.containsKey(roomId)) ROOMS.get(roomId).remove(this);
        }
        for (HMSSDK other : others) if (other != this) other.tell(HMSPeerUpdate.PEER_LEFT, localPeer);
        listener = null;
        if (done != null) main.post(done::onSuccess);
    }

    public HMSPeer getLocalPeer() { return localPeer; }

    public List<HMSPeer> getPeers() {
        List<HMSPeer> peers = new ArrayList<>();
        for (HMSSDK sdk : room()) peers.add(sdk.localPeer);
        return peers;
    }

    public List<HMSRole> getRoles() { return roles; }

    public void changeRoleOfPeer(HMSPeer peer, HMSRole role, boolean force, HMSActionResultListener done) {
        peer.setHmsRole(role);
        for (HMSSDK sdk : room()) sdk.tell(HMSPeerUpdate.ROLE_CHANGED, peer);
        main.post(done::onSuccess);
    }

    /** The local peer's metadata (a student's hand raise): everyone in the room is told. */
    public void changeMetadata(String metadata, HMSActionResultListener done) {
        localPeer.setMetadata(metadata);
        for (HMSSDK sdk : room()) sdk.tell(HMSPeerUpdate.METADATA_CHANGED, localPeer);
        if (done != null) main.post(done::onSuccess);
    }

    public void sendBroadcastMessage(String message, String type, HMSMessageResultListener done) {
        send(message, type, null, done);
    }

    public void sendDirectMessage(String message, String type, HMSPeer peer, HMSMessageResultListener done) {
        send(message, type, peer, done);
    }

    private void send(String text, String type, HMSPeer to, HMSMessageResultListener done) {
        if (localPeer.getHmsRole().getName().startsWith("demo")) { // a demo viewer's role may not write: no one gets it
            if (done != null) main.post(() -> done.onError(new HMSException("A demo viewer can't send messages")));
            return;
        }
        HMSMessage message = new HMSMessage(text, type, localPeer, to, new Date());
        for (HMSSDK sdk : room()) {
            if (sdk != this && (to == null || sdk.localPeer.getPeerID().equals(to.getPeerID()))) {
                main.post(() -> { if (sdk.listener != null) sdk.listener.onMessageReceived(message); });
            }
        }
        if (done != null) main.post(() -> done.onSuccess(message));
    }

    private void tell(HMSPeerUpdate type, HMSPeer peer) {
        main.post(() -> { if (listener != null) listener.onPeerUpdate(type, peer); });
    }

    private List<HMSSDK> room() {
        synchronized (ROOMS) {
            return roomId == null || !ROOMS.containsKey(roomId) ? new ArrayList<>() : new ArrayList<>(ROOMS.get(roomId));
        }
    }

    private HMSRole role(String name) {
        for (HMSRole r : roles) if (r.getName().equals(name)) return r;
        return new HMSRole(name);
    }
}
