// Stand-in for the SSO sign-in service (hosts login.sso.example and social.sso.example): keeps the users it
// registers, their profile fields, the OTPs it issues and its sessions in memory. Social accounts (id token ->
// profile) come from data/sso.json. Answers are {"status":"SUCCESS","data":{...}} or
// {"status":"FAILURE","code":int,"message":str}; session calls send the headers ssec and ticketId.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiFunction;

public final class Sso {
    public static final String WRONG_OTP = "The OTP you entered is not valid.";
    private static final String NATIVE = "/sso/crossapp/identity/native/";
    private static final Random RANDOM = new Random();

    /** ssoid -> user, in the getUserDetails fields. */
    private static final Map<String, JsonObject> users = new HashMap<>();
    /** provider + ":" + id token -> ssoid. */
    private static final Map<String, String> accounts = new HashMap<>();
    /** ticketId -> ssec of the session. */
    private static final Map<String, String> ssecs = new HashMap<>();
    /** mobile -> OTP last issued for it. */
    private static final Map<String, String> otps = new HashMap<>();

    private Sso() {
    }

    static void register(Backend b) {
        b.route("/msocialsite/app/v1googleplusresponse", r -> social(r, "google"));
        b.route("/msocialsite/app/facebookresponse", r -> social(r, "facebook"));
        b.route(NATIVE + "getUserDetails", r -> session(r, (u, body) -> ok(u.deepCopy())));
        b.route(NATIVE + "updateUserDetails", r -> session(r, Sso::update));
        b.route(NATIVE + "updateMobile", r -> session(r, Sso::addMobile));
        b.route(NATIVE + "verifyMobile", r -> session(r, Sso::verifyMobile));
        b.route(NATIVE + "uploadProfilePic", r -> session(r, (u, body) -> picture(u, r.body)));
        b.route(NATIVE + "renewTicket", r -> session(r, (u, body) -> renew(r, u)));
        b.route(NATIVE + "signOutUser", r -> session(r, (u, body) -> signOut(r.header("ticketId"))));
    }

    /** The OTP last issued for a mobile number, or null. */
    public static synchronized String otp(String mobile) {
        return otps.get(mobile);
    }

    /** A copy of the user signed in with a ticket, or null. */
    public static synchronized JsonObject userOf(String ticket) {
        String ssoid = Backend.user(ticket);
        return ssoid == null ? null : users.get(ssoid).deepCopy();
    }

    private static synchronized Object social(Backend.Request r, String provider) {
        String token = Content.str(body(r), "code");
        JsonObject profile = Backend.data("sso.json").getAsJsonObject().getAsJsonObject(provider).getAsJsonObject(token);
        if (profile == null) {
            return fail(401, "Sign-in with " + provider + " failed");
        }
        String ssoid = accounts.computeIfAbsent(provider + ":" + token, k -> {
            JsonObject user = profile.deepCopy();
            String id = "sso" + (users.size() + 1);
            user.addProperty("ssoid", id);
            user.addProperty("userId", id);
            user.add("verifiedEmailList", new JsonArray());
            user.add("unVerifiedEmailList", new JsonArray());
            user.add("unVerifiedMobileList", new JsonArray());
            users.put(id, user);
            return id;
        });
        return startSession(ssoid);
    }

    private static synchronized Object session(Backend.Request r, BiFunction<JsonObject, JsonObject, Object> action) {
        String ticket = r.header("ticketId");
        String ssoid = ticket == null || !String.valueOf(r.header("ssec")).equals(ssecs.get(ticket)) ? null : Backend.user(ticket);
        if (ssoid == null) {
            return fail(404, "UNAUTHORIZED_ACCESS");
        }
        return action.apply(users.get(ssoid), r.body.length == 0 || r.body[0] != '{' ? new JsonObject() : body(r));
    }

    /** Empty or missing values leave a field unchanged. */
    private static Object update(JsonObject user, JsonObject body) {
        for (String key : new String[]{"firstName", "lastName", "gender", "dob", "city"}) {
            if (!Content.str(body, key).isEmpty()) {
                user.addProperty(key, Content.str(body, key));
            }
        }
        return ok(new JsonObject());
    }

    private static Object addMobile(JsonObject user, JsonObject body) {
        String mobile = Content.str(body, "mobile");
        if (!mobile.matches("\\d{10}")) {
            return fail(413, "Enter a valid mobile number");
        }
        JsonArray unverified = user.getAsJsonArray("unVerifiedMobileList");
        if (!unverified.contains(new JsonPrimitive(mobile))) {
            unverified.add(mobile);
        }
        otps.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok(new JsonObject());
    }

    private static Object verifyMobile(JsonObject user, JsonObject body) {
        String mobile = Content.str(body, "mobile");
        JsonArray unverified = user.getAsJsonArray("unVerifiedMobileList");
        if (!unverified.contains(new JsonPrimitive(mobile)) || !Content.str(body, "otp").equals(otps.get(mobile))) {
            return fail(414, WRONG_OTP);
        }
        otps.remove(mobile);
        unverified.remove(new JsonPrimitive(mobile));
        user.addProperty("mobile", mobile);
        return ok(new JsonObject());
    }

    private static Object picture(JsonObject user, byte[] upload) {
        if (upload.length == 0) {
            return fail(413, "No picture received");
        }
        user.addProperty("imgUrl", "https://img.example/sso/" + Content.str(user, "ssoid") + "-"
                + Integer.toHexString(Arrays.hashCode(upload)) + ".jpg");
        return ok(new JsonObject());
    }

    private static Object renew(Backend.Request r, JsonObject user) {
        signOut(r.header("ticketId"));
        return startSession(Content.str(user, "ssoid"));
    }

    private static Object startSession(String ssoid) {
        String ticket = UUID.randomUUID().toString();
        String ssec = UUID.randomUUID().toString();
        synchronized (Backend.sessions) {
            Backend.sessions.put(ticket, ssoid);
        }
        ssecs.put(ticket, ssec);
        JsonObject data = new JsonObject();
        data.addProperty("ticketId", ticket);
        data.addProperty("ssec", ssec);
        return ok(data);
    }

    private static Object signOut(String ticket) {
        synchronized (Backend.sessions) {
            Backend.sessions.remove(ticket);
        }
        ssecs.remove(ticket);
        return ok(new JsonObject());
    }

    private static JsonObject body(Backend.Request r) {
        return r.body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "FAILURE");
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
