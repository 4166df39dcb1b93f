// Stand-in for the app's backend: video coaching, the paths of com.dalnevia.coaches.networking.ApiService (host root,
// bearer = the coaching token, which is the app's own access token, sent as api_key to log in):
//   POST coaching/auth/login {api_key} -> {data{id,email,full_name},token{access_token}}
//   GET coaching/languages -> [{id,name,flag_url}]   GET coaching/areas[?language] -> [{id,name}] (areas of coaches speaking it)
//   GET coaching/coaches[?language][&page] -> {coaches,meta{current_page,last_page}} (pages from 1)   GET coaching/coaches/{id} -> Coach
//   GET coaching/coaches/{id}/availability?date=yyyy-MM-dd -> [Session] (days date-3 .. date)
//   GET coaching/coaches/search?language&areas=1&areas=2 -> [Coach] (having any of the areas)
//   POST coaching/sessions/{sessionId}/book {client_*,areas:[int],comment,coaching_language} -> Appointment (a free, future session only)
//   GET coaching/appointments?scope=upcoming|past   GET coaching/appointments/{id}   POST coaching/appointments/{id}/cancel
//   GET coaching/appointments/{id}/room -> {access_token,room_id}   POST coaching/appointments/{id}/feedback/coach|call {rate,note} -> 204
// A session is one hour at a seed "hours" entry on a weekday; its id is (epoch hour * 100 + coach id). Dates: ISO 8601 UTC.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Serves the coaching routes from the seed's coaches and an appointment list kept in the server's
 * shared state, so bookings are seen by every user. Sessions are never stored: an id is (epoch
 * hour × 24-hour day × 100 + coach id), so coach 7 at hour 9 on epoch day 1 gives (1*24+9)*100+7 =
 * 3307. session() decodes that id, rejects weekends and hours missing from the coach's seed
 * "hours", and reports a session as booked while an accepted appointment holds its id.
 */
final class Coaching {
    private Coaching() {}
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static final int PAGE = 10;

    static JsonArray appointments(Server s) { if (!s.shared.has("appointments")) s.shared.add("appointments", new JsonArray()); return s.shared.getAsJsonArray("appointments"); }
    static boolean booked(Server s, int sessionId) {
        for (JsonElement a : appointments(s)) if (a.getAsJsonObject().getAsJsonObject("session").get("id").getAsInt() == sessionId && "accepted".equals(str(a.getAsJsonObject(), "status"))) return true;
        return false;
    }
    static boolean has(JsonObject c, String list, String id) {
        for (JsonElement e : c.getAsJsonArray(list)) if (str(e.getAsJsonObject(), "id").equals(id)) return true;
        return false;
    }
    static int sessionId(int coach, LocalDate d, int hour) { return (int) ((d.toEpochDay() * 24 + hour) * 100 + coach); }
    static JsonObject session(Server s, int id) {
        int coach = id % 100; LocalDateTime start = LocalDateTime.ofEpochSecond(id / 100 * 3600L, 0, ZoneOffset.UTC);
        JsonObject c = Content.byId(s, "coaches", coach, "id");
        if (start.getDayOfWeek().getValue() > 5 || !c.getAsJsonArray("hours").contains(new JsonPrimitive(start.getHour()))) throw new Fail(404, "NOT_FOUND", "No such session");
        boolean free = !booked(s, id);
        return obj("id", id, "start", ISO.format(start), "end", ISO.format(start.plusHours(1)), "duration_minutes", 60, "coach_id", coach,
                "status", free ? "free" : "accepted", "is_available", free && start.isAfter(LocalDateTime.now(ZoneOffset.UTC)));
    }
    static JsonArray day(Server s, JsonObject c, LocalDate d) {
        JsonArray out = new JsonArray();
        if (d.getDayOfWeek().getValue() <= 5) for (JsonElement h : c.getAsJsonArray("hours")) out.add(session(s, sessionId(c.get("id").getAsInt(), d, h.getAsInt())));
        return out;
    }
    /** A coach as the app reads it: the seed entry without "hours", plus the first available session of the next two weeks. */
    static JsonObject coach(Server s, Object id) {
        JsonObject c = Content.byId(s, "coaches", id, "id"), o = c.deepCopy(); JsonElement next = JsonNull.INSTANCE;
        for (int i = 0; i < 14 && next.isJsonNull(); i++)
            for (JsonElement e : day(s, c, Progress.today().plusDays(i))) if (next.isJsonNull() && e.getAsJsonObject().get("is_available").getAsBoolean()) next = e;
        o.remove("hours"); o.add("next_available_session", next);
        return o;
    }
    static List<JsonObject> coaches(Server s, String language) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("coaches")) if (language == null || has(e.getAsJsonObject(), "languages", language)) out.add(e.getAsJsonObject());
        return out;
    }
    static JsonObject appointment(Server s, User u, String id) {
        for (JsonElement a : appointments(s)) if (str(a.getAsJsonObject(), "id").equals(id) && a.getAsJsonObject().get("userId").getAsInt() == u.id) return a.getAsJsonObject();
        throw new Fail(404, "NOT_FOUND", "Unknown appointment");
    }
    static JsonArray mine(Server s, User u, boolean upcoming) {
        JsonArray out = new JsonArray(); String now = ISO.format(LocalDateTime.now(ZoneOffset.UTC));
        for (JsonElement a : appointments(s)) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("userId").getAsInt() == u.id && (str(o.getAsJsonObject("session"), "start").compareTo(now) > 0 && "accepted".equals(str(o, "status"))) == upcoming) out.add(o);
        }
        return out;
    }

    static Object feedback(Req r, String key) {
        JsonObject a = appointment(r.s, r.user, r.p("id"));
        int rate = r.json().has("rate") ? r.json().get("rate").getAsInt() : 0;
        if (rate < 1 || rate > 5) throw new Fail(400, "DEFAULT", "rate must be 1..5");
        a.add(key, obj("rate", rate, "note", r.param("note")));
        return null;
    }

    static void routes(Server s) {
        s.on("POST", "coaching/auth/login", false, r -> {
            Token t = s.access.get(Objects.toString(r.param("api_key"), ""));
            if (t == null || t.expires() <= System.currentTimeMillis()) throw new Fail(401, "TOKEN_EXPIRED", "api_key is not a valid app token");
            return obj("data", obj("id", t.user().id, "email", t.user().email, "full_name", Objects.toString(str(t.user().p, "nickname"), t.user().email)),
                    "token", obj("access_token", r.param("api_key")));
        });
        s.on("GET", "coaching/languages", true, r -> s.seed.get("coachLanguages"));
        s.on("GET", "coaching/areas", true, r -> {
            JsonArray out = new JsonArray(); List<JsonObject> cs = coaches(s, r.q("language"));
            for (JsonElement a : s.seed.getAsJsonArray("coachAreas")) if (cs.stream().anyMatch(c -> has(c, "areas", str(a.getAsJsonObject(), "id")))) out.add(a);
            return out;
        });
        s.on("GET", "coaching/coaches", true, r -> {
            List<JsonObject> all = coaches(s, r.q("language")); JsonArray out = new JsonArray();
            int page = Math.max(1, r.qi("page", 1));
            for (int i = (page - 1) * PAGE; i < all.size() && i < page * PAGE; i++) out.add(coach(s, all.get(i).get("id")));
            return obj("coaches", out, "meta", obj("current_page", page, "last_page", Math.max(1, (all.size() + PAGE - 1) / PAGE)));
        });
        s.on("GET", "coaching/coaches/search", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : coaches(s, r.q("language"))) if (r.qs("areas").isEmpty() || r.qs("areas").stream().anyMatch(a -> has(c, "areas", a))) out.add(coach(s, c.get("id")));
            return out;
        });
        s.on("GET", "coaching/coaches/{id}", true, r -> coach(s, r.p("id")));
        s.on("GET", "coaching/coaches/{id}/availability", true, r -> {
            JsonObject c = Content.byId(s, "coaches", r.p("id"), "id"); JsonArray out = new JsonArray();
            LocalDate end = Progress.date(r.q("date"), Progress.today().plusDays(3));
            for (LocalDate d = end.minusDays(3); !d.isAfter(end); d = d.plusDays(1)) out.addAll(day(s, c, d));
            return out;
        });
        s.on("POST", "coaching/sessions/{id}/book", true, r -> {
            JsonObject se = session(s, r.pi("id")), b = r.json(); JsonArray areas = new JsonArray();
            if (!se.get("is_available").getAsBoolean()) throw new Fail(400, "DEFAULT", "Session not available");
            if (b.has("areas")) for (JsonElement a : b.getAsJsonArray("areas")) areas.add(Content.byId(s, "coachAreas", a.getAsInt(), "id"));
            se.addProperty("status", "accepted"); se.addProperty("is_available", false);
            JsonObject a = obj("id", appointments(s).size() + 1, "userId", r.user.id, "status", "accepted", "client_email", Objects.toString(str(b, "client_email"), r.user.email),
                    "client_full_name", Objects.toString(str(b, "client_full_name"), str(b, "client_first_name") + " " + str(b, "client_last_name")),
                    "client_phone", str(b, "client_phone"), "comment", str(b, "comment"), "areas", areas, "session", se, "coach", coach(s, se.get("coach_id")), "coach_feedback", null, "app_feedback", null);
            appointments(s).add(a);
            return a;
        });
        s.on("GET", "coaching/appointments", true, r -> mine(s, r.user, !"past".equals(r.q("scope"))));
        s.on("GET", "coaching/appointments/{id}", true, r -> appointment(s, r.user, r.p("id")));
        s.on("POST", "coaching/appointments/{id}/cancel", true, r -> { JsonObject a = appointment(s, r.user, r.p("id")); a.addProperty("status", "canceled_by_client"); return a; });
        s.on("GET", "coaching/appointments/{id}/room", true, r -> {
            JsonObject a = appointment(s, r.user, r.p("id"));
            if (!"accepted".equals(str(a, "status"))) throw new Fail(400, "DEFAULT", "Appointment canceled");
            return obj("access_token", "room-token-" + UUID.randomUUID(), "room_id", "room-" + str(a, "id"));
        });
        s.on("POST", "coaching/appointments/{id}/feedback/call", true, r -> feedback(r, "app_feedback"));
        s.on("POST", "coaching/appointments/{id}/feedback/coach", true, r -> feedback(r, "coach_feedback"));
    }
}
