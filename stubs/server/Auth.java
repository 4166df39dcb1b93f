// Stand-in for the app's backend: accounts, tokens and recovery.
// The app's AuthenticationService interface is missing; these are the paths chosen for them
// (fields are read from a JSON body, a form body or the query alike):
//   POST login/user {username|email,password}            -> OAuthTokensResponse; wrong password: 400 USR_167 with
//        remainingAttemptsNbr (0 = locked, after 5 wrong tries; a password reset unlocks); unknown user: 400 LOG_001
//   POST auth/social {provider,token}                    POST auth/social/validate {email,facebookId,googleId}
//   POST auth/user-id-token {idToken}                    POST register/user-id-token {idToken,acceptTerms,tokenOrigin}
//   POST auth/token {refresh_token}                      -> new tokens (a refresh token used in the last minute gets the
//        newest pair of its chain while that is current: calls that failed together refresh side by side); else 401
//   POST auth/logout (bearer)                            PUT ehealth/user/terms/accept (bearer)
//   POST v3/register RegisterRequestData                 -> tokens (newRegistered=true); e-mail not verified yet; a dalneviaId
//        (the activation code the sign-up started with) is checked as validation/activation-code does and joins the company
//   POST register/user/available {email}                 POST register/user/available/username {username}
//   POST register/user/password {password}               GET register/user/security-questions -> {questions:[text]}
//   POST register/user/email/resend {value}              GET register/user/email/confirm?token= (the mailed link)
//   GET ehealth/user/email/verified (bearer)             -> {emailVerified}
//   POST validation/activation-code {code}               POST ehealth/user/activation-code {code|activationCode,phoneNumber}
//   GET user/password/recover/v2?value=<e-mail|username|code> -> {loginType,questions,email,activationCode}
//   POST user/password/recover/v2/email {value}          POST user/password/recover/v2/reset {password,resetToken}
//   POST user/password/recover/v2/questions {activationCode{code=e-mail|username|code},password,questionsAnswers{...}}
//   POST user/password/recover/v2/reset-anonymous {code,password,securityQuestions:[{question,answer}]}
// Mails (verification link, reset link) are printed to standard output. An account is looked up by its e-mail, its user
// name or its activation code (the key the app's recovery by security questions sends).
package server;

import static server.Server.*;
import com.google.gson.*;
import java.time.Instant;
import java.util.*;

final class Auth {
    private Auth() {}

    static void routes(Server s) {
        s.on("POST", "login/user", false, r -> {
            User u = s.user(r.param("username", "email"));
            if (u == null) throw new Fail(400, "LOG_001", "Unknown e-mail or password");
            if (u.failed >= MAX_ATTEMPTS) throw new Fail(400, "USR_167", "Account locked", 0);
            if (!u.password.equals(r.param("password"))) {
                u.failed++;
                throw new Fail(400, "USR_167", "Wrong password", MAX_ATTEMPTS - u.failed);
            }
            u.failed = 0;
            return s.tokens(u, false);
        });
        s.on("POST", "auth/social", false, r -> s.tokens(external(s, r.param("provider") + ":" + r.param("token")), false));
        s.on("POST", "auth/user-id-token", false, r -> s.tokens(external(s, "id:" + r.param("idToken")), false));
        s.on("POST", "auth/social/validate", false, r -> { free(s, r.param("email")); return null; });
        s.on("POST", "register/user-id-token", false, r -> {
            String key = "id:" + r.param("idToken");
            User u = s.addUser(key + "@id-token", UUID.randomUUID().toString());
            u.d.addProperty("external", key); u.verified = true; u.terms = "true".equals(r.param("acceptTerms"));
            return s.tokens(u, true);
        });
        s.on("POST", "auth/token", false, r -> s.refresh(r.param("refresh_token", "refreshToken")));
        s.on("POST", "auth/logout", true, r -> { s.revoke(r.token); return null; });
        s.on("PUT", "ehealth/user/terms/accept", true, r -> { r.user.terms = true; r.user.p.addProperty("termsAccepted", true); return null; });

        s.on("POST", "register/user/available", false, r -> { free(s, r.param("email")); return null; });
        s.on("POST", "register/user/available/username", false, r -> {
            String n = r.param("username");
            if (n == null || !n.matches("[A-Za-z0-9._-]{3,30}")) throw new Fail(400, "USR_121", "Invalid username");
            if (s.users.values().stream().anyMatch(u -> n.equalsIgnoreCase(str(u.p, "userName")))) throw new Fail(400, "USR_124", "Username taken");
            return null;
        });
        s.on("POST", "register/user/password", false, r -> { password(r.param("password")); return null; });
        s.on("GET", "register/user/security-questions", false, r -> obj("questions", s.seed.get("securityQuestions")));
        s.on("POST", "v3/register", false, r -> {
            JsonObject b = r.json();
            String type = Optional.ofNullable(str(b, "registrationType")).orElse("EMAIL"), email = str(b, "email"), name = str(b, "username");
            if (email == null && name != null) email = name + "@anonymous";
            free(s, email);
            if (str(b, "token") == null) password(str(b, "password"));
            JsonObject code = str(b, "dalneviaId") == null ? null : activation(s, str(b, "dalneviaId"));
            User u = s.addUser(email, Optional.ofNullable(str(b, "password")).orElse(UUID.randomUUID().toString()));
            // keyed by the provider auth/social is called with (LoginType.value: "google" for "google_id_token")
            if (str(b, "token") != null) { u.d.addProperty("external", type.toLowerCase(Locale.ROOT).replace("_id_token", "") + ":" + str(b, "token")); u.verified = true; }
            if (code != null) { u.p.add("activationCode", obj("code", code.get("code"), "expirationDate", code.get("expirationDate"))); u.p.add("company", code); }
            u.terms = b.has("termsAccepted") && b.get("termsAccepted").getAsBoolean();
            u.p.addProperty("userName", name != null ? name : email);
            u.p.addProperty("loginType", type);
            u.p.addProperty("termsAccepted", u.terms);
            for (String k : List.of("newsletterOptIn", "cookieTrackingOptIn", "crashTrackingOptIn"))
                if (b.has(k) && !b.get(k).isJsonNull()) u.p.add(k, b.get(k));
            u.d.add("securityQuestions", b.has("securityQuestions") ? b.get("securityQuestions") : new JsonArray());
            if (!u.verified) mailVerification(s, u);
            return s.tokens(u, true);
        });
        s.on("POST", "register/user/email/resend", false, r -> {
            User u = s.user(r.param("value"));
            if (u == null) throw new Fail(404, "NOT_FOUND", "Unknown e-mail");
            if (!u.verified) mailVerification(s, u);
            return null;
        });
        s.on("GET", "register/user/email/confirm", false, r -> {
            String t = r.q("token");
            User u = s.users.values().stream().filter(x -> t != null && t.equals(str(x.d, "verifyToken"))).findFirst()
                    .orElseThrow(() -> new Fail(400, "ACT_113", "Invalid link"));
            u.verified = true; u.d.remove("verifyToken");
            return obj("emailVerified", true);
        });
        s.on("GET", "ehealth/user/email/verified", true, r -> obj("emailVerified", r.user.verified));

        s.on("POST", "validation/activation-code", false, r -> { activation(s, r.param("code")); return null; });
        s.on("POST", "ehealth/user/activation-code", true, r -> {
            JsonObject c = activation(s, r.param("activationCode", "code"));
            r.user.p.add("activationCode", obj("code", c.get("code"), "expirationDate", c.get("expirationDate")));
            r.user.p.add("company", c);
            if (r.param("phoneNumber") != null) r.user.p.addProperty("phoneNumber", r.param("phoneNumber"));
            return r.user.p.get("activationCode");
        });

        s.on("GET", "user/password/recover/v2", false, r -> {
            User u;
            try { u = byLogin(s, r.param("value", "email", "code")); } catch (Fail f) { throw new Fail(400, "USR_421", "Unknown account"); }
            JsonArray qs = new JsonArray(); int i = 1;
            for (JsonElement e : u.arr("securityQuestions"))
                qs.add(obj("id", i++, "text", str(e.getAsJsonObject(), "question"), "shortCode", null, "style", null,
                        "multiple", false, "description", null, "image", null, "answers", new JsonArray()));
            JsonObject ac = u.p.getAsJsonObject("activationCode");
            return obj("loginType", Optional.ofNullable(str(u.p, "loginType")).orElse("EMAIL"), "questions", qs,
                    "email", u.email, "activationCode", ac == null ? null : str(ac, "code"));
        });
        s.on("POST", "user/password/recover/v2/email", false, r -> {
            User u = byLogin(s, r.param("value"));
            u.d.addProperty("resetToken", UUID.randomUUID().toString());
            // the app's pass_reset link (GoTo.PASS_RESET), the reset token as its code
            System.out.println("mail to " + u.email + ": " + s.base() + "link?goTo=pass_reset&code=" + str(u.d, "resetToken"));
            return null;
        });
        s.on("POST", "user/password/recover/v2/reset", false, r -> {
            String t = r.param("resetToken");
            User u = s.users.values().stream().filter(x -> t != null && t.equals(str(x.d, "resetToken"))).findFirst()
                    .orElseThrow(() -> new Fail(400, "ACT_112", "Reset token invalid or used"));
            setPassword(u, r.param("password"));
            u.d.remove("resetToken");
            return null;
        });
        s.on("POST", "user/password/recover/v2/questions", false, r -> {
            JsonObject b = r.json(), qa = b.getAsJsonObject("questionsAnswers");
            User u = byLogin(s, str(b.getAsJsonObject("activationCode"), "code"));
            answers(u, Map.of(str(qa, "question1"), str(qa, "answer1"), str(qa, "question2"), str(qa, "answer2")));
            if (str(b, "password") != null) setPassword(u, str(b, "password"));
            return null;
        });
        s.on("POST", "user/password/recover/v2/reset-anonymous", false, r -> {
            User u = byLogin(s, r.param("code", "activationCode", "securityToken"));
            Map<String, String> given = new HashMap<>();
            for (JsonElement e : r.json().getAsJsonArray("securityQuestions"))
                given.put(str(e.getAsJsonObject(), "question"), str(e.getAsJsonObject(), "answer"));
            answers(u, given);
            setPassword(u, r.param("password"));
            return null;
        });
    }

    static void free(Server s, String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) throw new Fail(400, "USR_163", "Invalid e-mail");
        if (s.user(email) != null) throw new Fail(400, "USR_164", "E-mail already registered");
    }
    static void password(String p) {
        if (p == null || p.length() < 8) throw new Fail(400, "USR_133", "Password needs at least 8 characters");
    }
    static void setPassword(User u, String p) { password(p); u.password = p; u.failed = 0; }

    static User external(Server s, String key) {
        return s.users.values().stream().filter(u -> key.equals(str(u.d, "external"))).findFirst()
                .orElseThrow(() -> new Fail(400, "LOG_002", "No account for this sign-in"));
    }
    static User byLogin(Server s, String v) {
        User u = s.user(v);
        if (u == null) u = s.users.values().stream().filter(x -> v != null && v.equalsIgnoreCase(str(x.p, "userName"))).findFirst().orElse(null);
        if (u == null) u = s.users.values().stream().filter(x -> v != null && x.p.has("activationCode")
                && v.equalsIgnoreCase(str(x.p.getAsJsonObject("activationCode"), "code"))).findFirst().orElse(null);
        if (u == null) throw new Fail(404, "NOT_FOUND", "Unknown account");
        return u;
    }
    static void answers(User u, Map<String, String> given) {
        int right = 0;
        for (JsonElement e : u.arr("securityQuestions")) {
            String a = given.get(str(e.getAsJsonObject(), "question"));
            if (a != null && a.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "answer").trim())) right++;
        }
        if (right == 0 || right < Math.min(2, u.arr("securityQuestions").size())) throw new Fail(400, "USR_420", "Wrong answers");
    }
    static JsonObject activation(Server s, String code) {
        for (JsonElement e : s.seed.getAsJsonArray("activationCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                if (Instant.parse(c.get("expirationDate").getAsString()).isBefore(Instant.now())) throw new Fail(400, "ACT_112", "Code expired");
                return c;
            }
        }
        throw new Fail(400, "ACT_113", "Invalid activation code");
    }
    static void mailVerification(Server s, User u) {
        u.d.addProperty("verifyToken", UUID.randomUUID().toString());
        System.out.println("mail to " + u.email + ": " + s.base() + "register/user/email/confirm?token=" + str(u.d, "verifyToken"));
    }
}
