// Stand-in for the app's backend: user details, profile settings, opt-ins, avatar, data request and deletion
// (the app's ProfileService paths). Avatars are served back at GET static/avatar/{userId}.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.util.*;

final class Profile {
    private Profile() {}
    /** The opt-in names the app sends (UserOptions) and the profile fields the user details answer them in. */
    static final Map<String, String> OPT_INS = Map.of("USER_PROFILE_OPT_IN", "userProfileTrackingOptIn",
            "COOKIE_TRACKING_OPT_IN", "cookieTrackingOptIn", "CRASH_TRACKING_OPT_IN", "crashTrackingOptIn");
    static final List<String> SETTINGS = List.of("birthYear", "height", "weight", "gender", "nickname", "useNickname", "imageId");

    static void routes(Server s) {
        s.on("GET", "ehealth/user/details", true, r -> {
            User u = r.user; JsonObject p = u.p, c = p.getAsJsonObject("company");
            JsonObject ac = p.has("activationCode") ? p.getAsJsonObject("activationCode") : obj("code", null, "expirationDate", null);
            return obj("id", u.id,
                    "account", obj("userName", str(p, "userName"), "nickName", Objects.toString(str(p, "nickname"), ""), "email", u.email,
                            "loginType", Objects.toString(str(p, "loginType"), "EMAIL"), "companyId", c == null ? 0 : c.get("companyId"),
                            "companyName", c == null ? null : c.get("companyName"), "country", str(p, "country"), "platform", "ANDROID",
                            "reVerifiedEmail", u.verified),
                    "activationCode", ac,
                    "profile", obj("avatar", p.get("avatar"), "birthYear", p.get("birthYear"), "birthday", p.get("birthday"), "gender", p.get("gender"),
                            "height", p.get("height"), "weight", p.get("weight"), "termsAccepted", u.terms,
                            "cookieTrackingOptIn", p.get("cookieTrackingOptIn"), "crashTrackingOptIn", p.get("crashTrackingOptIn"),
                            "userProfileTrackingOptIn", p.get("userProfileTrackingOptIn")),
                    "marketingId", "m-" + u.id, "isUserDeleted", u.deleted);
        });
        s.on("GET", "ehealth/user-profile/settings", true, r -> settings(r.user));
        s.on("PATCH", "ehealth/user-profile/settings", true, r -> {
            for (String k : SETTINGS) if (r.json().has(k) && !r.json().get(k).isJsonNull()) r.user.p.add(k, r.json().get(k));
            String picked = r.json().has("imageId") && !r.json().get("imageId").isJsonNull() ? Challenges.image(s, r.json().get("imageId").getAsString()) : null;
            if (picked != null) r.user.p.addProperty("avatar", picked); // a gallery image chosen as avatar
            return null;
        });
        s.on("PATCH", "ehealth/user-profile/opt-ins", true, r -> {
            String name = r.param("userOptIns");
            if (name == null) throw new Fail(400, "DEFAULT", "userOptIns missing");
            r.user.p.addProperty(OPT_INS.getOrDefault(name, name), "true".equals(r.param("optInStatus")));
            return null;
        });
        s.on("POST", "ehealth/user-profile/avatar", true, r -> {
            Raw f = r.file();
            if (f == null || f.bytes().length == 0) throw new Fail(400, "DEFAULT", "No image part");
            r.user.d.addProperty("avatarType", f.type());
            r.user.d.addProperty("avatarData", Base64.getEncoder().encodeToString(f.bytes()));
            r.user.p.addProperty("avatar", s.base() + "static/avatar/" + r.user.id + "?v=" + UUID.randomUUID());
            return null;
        });
        s.on("DELETE", "ehealth/user-profile/avatar", true, r -> {
            r.user.p.remove("avatar"); r.user.d.remove("avatarData");
            return null;
        });
        s.on("GET", "static/avatar/{id}", false, r -> s.users.values().stream().filter(u -> u.id == r.pi("id") && u.d.has("avatarData")).findFirst()
                .map(u -> new Raw(str(u.d, "avatarType"), Base64.getDecoder().decode(str(u.d, "avatarData"))))
                .orElseThrow(() -> new Fail(404, "NOT_FOUND", "No avatar")));
        s.on("POST", "ehealth/user/send-data", true, r -> {
            r.user.arr("dataRequests").add(r.param("email"));
            System.out.println("mail to " + r.param("email") + ": data of user " + r.user.id + ": " + GSON.toJson(obj("profile", r.user.p, "data", r.user.d)));
            return null;
        });
        s.on("POST", "ehealth/privacy/delete", true, r -> { r.user.deleted = true; return null; });
        s.on("DELETE", "ehealth/privacy/user/delete", true, r -> { s.removeUser(r.user); return null; });
    }

    static JsonObject settings(User u) {
        JsonObject o = obj("avatarUrl", u.p.get("avatar"));
        for (String k : SETTINGS) if (!k.equals("imageId")) o.add(k, u.p.has(k) ? u.p.get(k) : JsonNull.INSTANCE);
        return o;
    }
}
