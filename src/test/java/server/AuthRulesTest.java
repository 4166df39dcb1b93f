package server;

import static org.junit.Assert.*;
import com.google.gson.JsonObject;
import org.junit.*;

/** Rules of the backend stand-in's account endpoints that the app's start and login jobs rest on. */
public class AuthRulesTest {
    Server s;
    Client c;

    @Before public void start() throws Exception { s = Server.start(0); c = new Client(s); }
    @After public void stop() { s.stop(); }

    @Test public void registerThenLogIn() throws Exception {
        JsonObject t = c.post("v3/register", Server.obj("email", "new@example.com", "password", "secret-123", "registrationType", "EMAIL", "termsAccepted", true));
        assertEquals(200, c.status);
        assertTrue(t.get("newRegistered").getAsBoolean());
        c.post("register/user/available", Server.obj("email", "new@example.com"));
        assertEquals("USR_164", c.post("v3/register", Server.obj("email", "NEW@example.com", "password", "secret-123")).get("code").getAsString());

        c.token = null;
        c.login("new@example.com", "secret-123");
        assertEquals(200, c.status);
        JsonObject me = c.get("ehealth/user/details");
        assertEquals("new@example.com", me.getAsJsonObject("account").get("email").getAsString());
        assertFalse(c.get("ehealth/user/email/verified").get("emailVerified").getAsBoolean());
        c.login("demo@example.com", "demo-pass-1");
        assertNotEquals(me.get("id"), c.get("ehealth/user/details").get("id"));
    }

    @Test public void wrongPasswordCountsDownToLocked() throws Exception {
        for (int left = Server.MAX_ATTEMPTS - 1; left >= 0; left--) {
            JsonObject e = c.login("demo@example.com", "wrong");
            assertEquals(400, c.status);
            assertEquals("USR_167", e.get("code").getAsString());
            assertEquals(left, e.get("remainingAttemptsNbr").getAsInt());
        }
        assertEquals(0, c.login("demo@example.com", "demo-pass-1").get("remainingAttemptsNbr").getAsInt());
        assertEquals(400, c.status);
        assertEquals("LOG_001", c.login("nobody@example.com", "x").get("code").getAsString());

        c.post("user/password/recover/v2/questions", Server.obj("activationCode", Server.obj("code", "demo@example.com"), "password", "new-pass-2",
                "questionsAnswers", Server.obj("question1", "Name of your first pet?", "answer1", "rex", "question2", "City you were born in?", "answer2", "Bern")));
        assertEquals(400, c.status);
        c.post("user/password/recover/v2/questions", Server.obj("activationCode", Server.obj("code", "demo@example.com"), "password", "new-pass-2",
                "questionsAnswers", Server.obj("question1", "Name of your first pet?", "answer1", "rex", "question2", "City you were born in?", "answer2", "Basel")));
        assertEquals(204, c.status);
        c.login("demo@example.com", "new-pass-2");
        assertEquals(200, c.status);
    }

    @Test public void refreshAfterExpiry() throws Exception {
        s.tokenSeconds = 0;
        String refresh = c.login("demo@example.com", "demo-pass-1").get("refresh_token").getAsString();
        c.get("ehealth/user/details");
        assertEquals(401, c.status);

        s.tokenSeconds = 3600;
        JsonObject t = c.post("auth/token", Server.obj("refresh_token", refresh));
        assertEquals(200, c.status);
        c.token = t.get("access_token").getAsString();
        c.get("ehealth/user/details");
        assertEquals(200, c.status);
        // Calls that failed together refresh side by side: the same pair again while it is current.
        assertEquals(t.get("access_token"), c.post("auth/token", Server.obj("refresh_token", refresh)).get("access_token"));

        c.post("auth/logout", null);
        c.get("ehealth/user/details");
        assertEquals(401, c.status);
        c.post("auth/token", Server.obj("refresh_token", refresh));
        assertEquals(401, c.status);
    }

    @Test public void callWithoutTokenRefused() throws Exception {
        assertEquals("TOKEN_EXPIRED", c.get("ehealth/user/details").get("code").getAsString());
        assertEquals(401, c.status);
        c.token = "made-up";
        c.get("ehealth/contents/v2?contentModule=discover");
        assertEquals(401, c.status);
        c.get("config/update-info");
        assertEquals(200, c.status);
    }
}
