package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import server.Router;
import server.Router.Request;
import server.Router.Response;
import server.Store;

/**
 * Sign-in: an OTP is made for a mobile number (and printed, standing in for the SMS), verified,
 * then the user is signed in, or registered when the number is new. Logout ends the session.
 * Role codes (user "type"): 1 student, 2 parent, 3 tutor.
 */
public class AuthRoutes implements Router.Routes {
    public static final int STUDENT = 1, PARENT = 2, TUTOR = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router router, Store store) {
        router.open("POST", "/v2/otp/generate", r -> generate(store, r));
        router.open("POST", "/v2/users/verify", r -> verify(store, r));
        router.open("POST", "/v2/users/register", r -> registerUser(store, r));
        router.on("POST", "/v2/users/logout", r -> logout(store, r));
        router.on("GET", "/v2/users/me", r -> {
            JsonObject data = userData(store, r.user());
            data.addProperty("token", r.token());
            return Response.ok(data);
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Response generate(Store store, Request r) {
        JsonObject body = r.body();
        String mobile = str(body, "mobile");
        if (mobile == null || !mobile.matches("\\d{6,15}")) return Response.error(400, "Enter a valid mobile number");
        JsonObject otp = new JsonObject();
        otp.addProperty("countryExt", str(body, "countryExt"));
        otp.addProperty("mobile", mobile);
        otp.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
        otp.addProperty("sessionId", Math.abs(RANDOM.nextLong() % 1_000_000_000L));
        store.insert("otps", otp);
        System.out.println("[server] OTP for +" + str(body, "countryExt") + " " + mobile + ": " + otp.get("otp").getAsString());
        JsonObject data = new JsonObject();
        data.add("sessionId", otp.get("sessionId"));
        return Response.ok(data);
    }

    /** The OTP record that the mobile, session and code match, or null. */
    private JsonObject matchOtp(Store store, String mobile, String otp, String sessionId) {
        if (mobile == null || otp == null || sessionId == null) return null;
        return store.first("otps", o -> mobile.equals(str(o, "mobile")) && sessionId.equals(str(o, "sessionId")) && otp.equals(str(o, "otp")));
    }

    private Response verify(Store store, Request r) {
        JsonObject body = r.body();
        String mobile = str(body, "mobile");
        if (matchOtp(store, mobile, str(body, "otp"), str(body, "sessionId")) == null) return Response.error(400, "Invalid OTP");
        JsonObject user = store.first("users", u -> mobile.equals(str(u, "mobile")));
        if (user == null) return Response.ok("New user: register to continue");
        Response refused = MiscRoutes.registerDevice(store, user, str(body, "fingerprintId"));
        if (refused != null) return refused;
        return Response.ok(login(store, user, str(body, "fingerprintId")));
    }

    private Response registerUser(Store store, Request r) {
        JsonObject body = r.body();
        if (body.has("trueCallerProfile") || body.has("whatsappId")) return Response.error(400, "This sign-in is not available");
        JsonObject contact = body.has("contact") ? body.getAsJsonObject("contact") : new JsonObject();
        String mobile = str(contact, "mobile");
        JsonObject otp = matchOtp(store, mobile, str(body, "otp"), str(body, "sessionId"));
        if (otp == null) return Response.error(400, "Invalid OTP");
        store.delete("otps", otp.get("id").getAsInt());
        JsonObject user = store.first("users", u -> mobile.equals(str(u, "mobile")));
        if (user == null) {
            int type = body.has("type") ? body.get("type").getAsInt() : STUDENT;
            String name = str(body, "name");
            if (name == null || name.isBlank()) return Response.error(400, "Enter your name");
            if (type != STUDENT && type != PARENT && type != TUTOR) return Response.error(400, "Unknown user type");
            user = new JsonObject();
            user.addProperty("orgId", body.has("orgId") ? body.get("orgId").getAsInt() : 1);
            user.addProperty("type", type);
            user.addProperty("name", name);
            user.addProperty("countryExt", str(contact, "countryExt"));
            user.addProperty("mobile", mobile);
            if (str(contact, "email") != null) user.addProperty("email", str(contact, "email"));
            store.insert("users", user);
            JsonObject role = new JsonObject();
            role.add("userId", user.get("id"));
            if (type == PARENT) role.add("childUserIds", new JsonArray());
            store.insert(type == TUTOR ? "tutors" : type == PARENT ? "parents" : "students", role);
        }
        Response refused = MiscRoutes.registerDevice(store, user, str(body, "fingerprintId"));
        if (refused != null) return refused;
        return Response.ok(login(store, user, str(body, "fingerprintId")));
    }

    /** Opens a session for the user and answers with the user's data by role. */
    static JsonObject login(Store store, JsonObject user, String hashId) {
        JsonObject data = login(store, user);
        if (hashId != null) data.addProperty("hashId", hashId);
        return data;
    }

    static JsonObject login(Store store, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString());
        session.add("userId", user.get("id"));
        store.insert("sessions", session);
        JsonObject data = userData(store, user);
        data.add("token", session.get("token"));
        return data;
    }

    /** The user with the role details: tutor (premium), student, parent (children), and the org. */
    static JsonObject userData(Store store, JsonObject user) {
        int userId = user.get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.add("user", user.deepCopy());
        data.addProperty("notificationCount", store.where("notifications", n -> n.get("userId").getAsInt() == userId).size());
        JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == userId);
        if (tutor != null) {
            data.add("tutorId", tutor.get("id"));
            for (String k : new String[]{"premiumType", "premiumStatus", "premiumExpiry"}) if (tutor.has(k)) data.add(k, tutor.get(k));
        }
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        if (student != null) data.add("studentId", student.get("id"));
        JsonObject parent = store.first("parents", p -> p.get("userId").getAsInt() == userId);
        if (parent != null) {
            data.add("parentId", parent.get("id"));
            JsonArray children = new JsonArray();
            for (JsonElement child : parent.getAsJsonArray("childUserIds")) children.add(store.find("users", child.getAsInt()));
            data.add("children", children);
        }
        JsonObject org = store.find("orgs", user.has("orgId") ? user.get("orgId").getAsInt() : 1);
        if (org != null) data.add("orgDetails", ConfigRoutes.orgDetails(org));
        return data;
    }

    private Response logout(Store store, Request r) {
        String token = r.token();
        String deviceToken = str(r.body(), "deviceToken");
        if (deviceToken != null) store.removeWhere("devices", d -> deviceToken.equals(str(d, "deviceToken")));
        store.removeWhere("sessions", s -> token.equals(str(s, "token")));
        return Response.ok("Logged out");
    }
}
