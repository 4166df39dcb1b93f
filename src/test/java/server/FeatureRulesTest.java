package server;

import static org.junit.Assert.*;
import com.google.gson.*;
import java.util.*;
import org.junit.*;

/** Rules of the backend stand-in's feature endpoints: answers follow from what the user recorded. */
public class FeatureRulesTest {
    Server s;
    Client c;

    @Before public void start() throws Exception { s = Server.start(0); c = new Client(s); c.login("demo@example.com", "demo-pass-1"); }
    @After public void stop() { s.stop(); }

    int physicalMinutes() throws Exception {
        for (JsonElement e : c.get("rewards/weekly-progress").getAsJsonArray("progress"))
            if ("PHYSICAL".equals(e.getAsJsonObject().get("type").getAsString())) return e.getAsJsonObject().get("actualMinutes").getAsInt();
        throw new AssertionError("no PHYSICAL progress");
    }
    int balance() throws Exception { return c.get("tms/account/balance").get("clearedBalance").getAsInt(); }

    @Test public void loggedActivityChangesWeeklyProgressAndPoints() throws Exception {
        int minutes = physicalMinutes(), points = balance();
        c.post("rewards/user/activity", Server.obj("activityValue", 40, "activityIntensity", "MEDIUM", "activityType", "PHYSICAL"));
        assertEquals(204, c.status);
        assertEquals(minutes + 40, physicalMinutes());
        assertEquals(points + 40, balance());

        c.post("rewards/user/activity", Server.obj("activityValue", 110, "activityType", "PHYSICAL"));
        assertEquals(points + 150 + 50, balance()); // the weekly goal (150 min) adds its reward once
        c.post("rewards/user/activity", Server.obj("activityValue", 10, "activityType", "PHYSICAL"));
        assertEquals(points + 160 + 50, balance());

        c.post("rewards/user/activity", Server.obj("activityValue", 0, "activityType", "PHYSICAL"));
        assertEquals(400, c.status);
    }

    @Test public void redeemingMoreThanTheBalanceRefused() throws Exception {
        int points = balance(); // 300 from the seed
        c.post("tms/marketplace/redeem", Server.obj("itemId", "v50", "type", "VOUCHER", "iban", "", "fullName", "Demo", "zipCode", "4000"));
        assertEquals(400, c.status);
        assertEquals(points, balance());

        c.post("tms/marketplace/redeem", Server.obj("itemId", "v10", "type", "VOUCHER", "iban", "", "fullName", "Demo", "zipCode", "4000"));
        assertEquals(204, c.status);
        assertEquals(points - 100, balance());
        assertEquals(1, c.get("ehealth/voucher/mine/count").get("total").getAsInt());
        assertEquals(points - 100, c.get("tms/marketplace").get("availableBalance").getAsInt());
    }

    @Test public void wrongTeamPasswordRefused() throws Exception {
        c.post("chlg/v3/challenges/1/teams/join", Server.obj("value", "nope"));
        assertEquals(400, c.status);
        assertFalse(c.get("chlg/v3/challenges/company_challenge/1/leaderboard?page=0&size=10").get("userInTeam").getAsBoolean());

        c.post("chlg/v3/challenges/1/teams/join", Server.obj("value", "run-12"));
        assertEquals(204, c.status);
        c.post("atc/tracking/daily", JsonParser.parseString("{\"healthKitDataList\":[{\"hour\":\"" +
                java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy").format(java.time.LocalDate.now(java.time.ZoneOffset.UTC)) +
                " 10:00:00\",\"healthContextValueList\":[{\"healthContext\":\"DAILYSTEPS\",\"value\":5000,\"tracker\":\"GF\"}]}],\"clientSendDate\":\"x\"}"));
        JsonObject board = c.get("chlg/v3/challenges/company_challenge/1/leaderboard?page=0&size=10");
        assertTrue(board.get("userInTeam").getAsBoolean());
        JsonObject first = board.getAsJsonArray("leaderboardItems").get(0).getAsJsonObject();
        assertEquals("Runners", first.get("name").getAsString());
        assertEquals(5000, first.get("totalValue").getAsInt());
        assertTrue(first.get("me").getAsBoolean());

        c.post("chlg/v4/challenges/1/teams/join", Server.obj("teamId", 11, "teamCode", "walk-11"));
        assertEquals("CHLG_225", c.post("chlg/v4/challenges/1/teams/join", Server.obj("teamId", 11, "teamCode", "walk-11")).get("code").getAsString());
    }

    @Test public void pagingBoundaries() throws Exception {
        for (int i = 1; i <= 5; i++) c.post("rewards/user/activity", Server.obj("activityValue", i, "activityType", "MINDFULNESS"));
        // 6 ledger entries: the seed's welcome bonus and 5 activities
        // the rewards lib counts pages from 1
        JsonObject p1 = c.get("tms/transaction/history/list/paginated?page=1&size=4");
        assertEquals(4, p1.getAsJsonArray("contentUnits").size());
        assertEquals(2, p1.getAsJsonObject("page").get("totalPages").getAsInt());
        assertEquals(6, p1.getAsJsonObject("page").get("totalElements").getAsInt());
        assertEquals(2, c.get("tms/transaction/history/list/paginated?page=2&size=4").getAsJsonArray("contentUnits").size());
        assertEquals(0, c.get("tms/transaction/history/list/paginated?page=3&size=4").getAsJsonArray("contentUnits").size());
        assertEquals(0, c.get("tms/transaction/history/list/paginated?page=0&size=4").getAsJsonArray("contentUnits").size());
        assertEquals(6, c.get("tms/transaction/history/list/paginated?page=1&size=6").getAsJsonArray("contentUnits").size());
    }

    List<Integer> recipes(String query) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : c.get("ehealth/nutrition/v2/search?page=1&size=10&" + query).getAsJsonArray("contentList")) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    @Test public void recipeSearchFiltersByCriteriaAndAllergies() throws Exception {
        assertEquals(List.of(303, 302, 301), recipes("order=NEWEST"));
        assertEquals(List.of(302, 301, 303), recipes("order=PREPARATION_TIME"));
        assertEquals(List.of(302, 301), recipes("order=NEWEST&preparationTimeId=2"));
        assertEquals(List.of(301), recipes("order=NEWEST&dietaryPreferenceId=2"));
        assertEquals(List.of(303, 301), recipes("order=NEWEST&specialDietId=1&specialDietId=2"));
        assertEquals(List.of(303), recipes("order=NEWEST&ingredientsId=4&ingredientsId=1"));

        c.call("PUT", "ehealth/nutrition/user-allergies", Server.obj("contentList", List.of(4)));
        assertEquals(204, c.status);
        assertEquals(List.of(303, 302, 301), recipes("order=NEWEST&allergies=false"));
        assertEquals(List.of(302, 301), recipes("order=NEWEST&allergies=true"));
        c.call("PUT", "ehealth/nutrition/user-allergies", Server.obj("contentList", List.of(999)));
        assertEquals(400, c.status);
    }

    @Test public void courseUnitsOpenInOrderAndTheLastOneCreditsPointsOnce() throws Exception {
        assertEquals("NOT_REGISTERED", c.get("ehealth/v1/courses/me").get("state").getAsString());
        c.call("PUT", "ehealth/courses/units/512/questionnaire", Server.obj("allAnswers", 2, "rightAnswers", 1));
        assertEquals(400, c.status); // not enrolled

        c.post("ehealth/v1/courses/501/assign", null);
        JsonArray units = c.get("ehealth/courses/501").getAsJsonArray("units");
        assertFalse(units.get(0).getAsJsonObject().get("lock").getAsBoolean());
        assertTrue(units.get(1).getAsJsonObject().get("lock").getAsBoolean());
        assertTrue(c.get("ehealth/courses/units/511").getAsJsonArray("routines").get(1).getAsJsonObject().get("lock").getAsBoolean());
        c.call("PUT", "ehealth/courses/units/511/routines/101/done", null);
        c.call("PUT", "ehealth/courses/units/511/routines/103/done", null);
        c.call("PUT", "ehealth/courses/501/assign", null); // the second enrol call keeps the progress
        JsonObject me = c.get("ehealth/v1/courses/me");
        assertEquals("REGISTERED", me.get("state").getAsString());
        assertEquals(1, me.getAsJsonObject("courseDetails").get("completedUnits").getAsInt());

        int points = balance();
        c.call("PUT", "ehealth/courses/units/512/questionnaire", Server.obj("allAnswers", 2, "rightAnswers", 3));
        assertEquals(400, c.status);
        c.call("PUT", "ehealth/courses/units/512/questionnaire", Server.obj("allAnswers", 2, "rightAnswers", 1));
        assertEquals(204, c.status);
        assertEquals(points + 100, balance());
        assertEquals("COMPLETED", c.get("ehealth/v1/courses/me").get("state").getAsString());
        c.call("PUT", "ehealth/courses/units/512/questionnaire", Server.obj("allAnswers", 2, "rightAnswers", 2));
        assertEquals(points + 100, balance());
    }

    @Test public void coachingSessionBooksOnceAndCancelFreesIt() throws Exception {
        c.token = c.post("coaching/auth/login", Server.obj("api_key", c.token)).getAsJsonObject("token").get("access_token").getAsString();
        int session = c.get("coaching/coaches/1").getAsJsonObject("next_available_session").get("id").getAsInt();
        JsonObject body = Server.obj("client_first_name", "Ana", "client_last_name", "Lee", "client_email", "ana@example.com", "areas", List.of(1));
        JsonObject a = c.post("coaching/sessions/" + session + "/book", body);
        assertEquals(200, c.status);
        assertEquals("accepted", a.get("status").getAsString());
        assertNotEquals(session, c.get("coaching/coaches/1").getAsJsonObject("next_available_session").get("id").getAsInt());
        c.post("coaching/sessions/" + session + "/book", body);
        assertEquals(400, c.status);
        assertEquals("canceled_by_client", c.post("coaching/appointments/" + a.get("id").getAsInt() + "/cancel", null).get("status").getAsString());
        c.post("coaching/sessions/" + session + "/book", body);
        assertEquals(200, c.status);
    }
}
