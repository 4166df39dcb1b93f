// Stand-in for the app's backend: video coaching (com.dalnevia.coaches). Its ApiService interface is missing;
// the paths chosen for it (all under coaches/, bearer = the app's own access token, sent as api_key to log in):
//   POST coaches/auth/login {api_key}                    -> {data{id,email,full_name},token{accessToken}}
//   GET coaches/coaches?page&size -> [Coach]             GET coaches/coaches/{id} -> Coach
//   GET coaches/coaches/search?categoryId&ids=1&ids=2    GET coaches/coaches/{id}/availability?date=yyyy-MM-dd -> [{id,start,end,available}]
//   GET coaches/areas   GET coaches/areas/country/{countryId} -> [{id,name}]   GET coaches/languages -> [{id,code,name}]
//   POST coaches/sessions/{sessionId}/book {client_*,areas,comment,coaching_language} -> Appointment (a session is a slot id from availability)
//   GET coaches/appointments/upcoming   GET coaches/appointments/past   GET coaches/appointments/{id}
//   POST coaches/appointments/{id}/cancel   GET coaches/appointments/{id}/room -> {accessToken,roomId}
//   POST coaches/appointments/{id}/call-feedback {rate,note}   POST coaches/appointments/{id}/coach-feedback {rate,note}
package server;

import static server.Server.*;
import com.google.gson.*;
import java.time.*;
import java.util.*;

final class Coaching {
    private Coaching() {}

    static JsonArray appointments(Server s) { if (!s.shared.has("appointments")) s.shared.add("appointments", new JsonArray()); return s.shared.getAsJsonArray("appointments"); }
    static boolean booked(Server s, String sessionId) {
        for (JsonElement a : appointments(s)) if (sessionId.equals(str(a.getAsJsonObject().getAsJsonObject("session"), "id")) && !"CANCELED".equals(str(a.getAsJsonObject(), "status"))) return true;
        return false;
    }
    /** A slot id is coachId_yyyy-MM-ddTHH: one hour at a seed "hours" entry on a weekday. */
    static JsonObject slot(Server s, String id) {
        String[] p = id.split("_");
        JsonObject c = Content.byId(s, "coaches", p[0], "id");
        LocalDateTime start = LocalDateTime.parse(p[1] + ":00");
        if (start.getDayOfWeek().getValue() > 5 || !c.getAsJsonArray("hours").contains(new JsonPrimitive(start.getHour()))) throw new Fail(404, "NOT_FOUND", "No such slot");
        return obj("id", id, "start", start + "Z", "end", start.plusHours(1) + "Z", "available", !booked(s, id) && start.isAfter(LocalDateTime.now(ZoneOffset.UTC)));
    }
    static JsonObject appointment(Server s, User u, String id) {
        for (JsonElement a : appointments(s)) if (str(a.getAsJsonObject(), "id").equals(id) && a.getAsJsonObject().get("userId").getAsInt() == u.id) return a.getAsJsonObject();
        throw new Fail(404, "NOT_FOUND", "Unknown appointment");
    }
    static JsonArray mine(Server s, User u, boolean upcoming) {
        JsonArray out = new JsonArray(); String now = LocalDateTime.now(ZoneOffset.UTC) + "Z";
        for (JsonElement a : appointments(s)) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("userId").getAsInt() == u.id && (str(o.getAsJsonObject("session"), "start").compareTo(now) > 0 && !"CANCELED".equals(str(o, "status"))) == upcoming) out.add(o);
        }
        return out;
    }
    static JsonObject feedback(Req r, String key) {
        JsonObject a = appointment(r.s, r.user, r.p("id"));
        int rate = r.json().has("rate") ? r.json().get("rate").getAsInt() : 0;
        if (rate < 1 || rate > 5) throw new Fail(400, "DEFAULT", "rate must be 1..5");
        a.add(key, obj("rate", rate, "note", r.param("note")));
        return a;
    }

    static void routes(Server s) {
        s.on("POST", "coaches/auth/login", false, r -> {
            Token t = s.access.get(Objects.toString(r.param("api_key"), ""));
            if (t == null || t.expires() <= System.currentTimeMillis()) throw new Fail(401, "TOKEN_EXPIRED", "api_key is not a valid app token");
            return obj("data", obj("id", t.user().id, "email", t.user().email, "full_name", Objects.toString(str(t.user().p, "nickname"), t.user().email)),
                    "token", obj("accessToken", r.param("api_key")));
        });
        s.on("GET", "coaches/coaches", true, r -> {
            JsonArray all = s.seed.getAsJsonArray("coaches"), out = new JsonArray();
            int size = Math.max(1, r.qi("size", 20)), from = r.qi("page", 0) * size;
            for (int i = Math.max(0, from); i < all.size() && i < from + size; i++) out.add(all.get(i));
            return out;
        });
        s.on("GET", "coaches/coaches/search", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("coaches")) {
                JsonObject c = e.getAsJsonObject(); boolean ok = r.qs("ids").isEmpty() || r.qs("ids").contains(str(c, "id"));
                if (r.q("categoryId") != null) ok &= c.getAsJsonArray("areas").toString().contains("\"id\":" + r.q("categoryId") + ",");
                if (ok) out.add(c);
            }
            return out;
        });
        s.on("GET", "coaches/coaches/{id}", true, r -> Content.byId(s, "coaches", r.p("id"), "id"));
        s.on("GET", "coaches/coaches/{id}/availability", true, r -> {
            JsonObject c = Content.byId(s, "coaches", r.p("id"), "id");
            LocalDate d = Progress.date(r.q("date"), Progress.today()); JsonArray out = new JsonArray();
            if (d.getDayOfWeek().getValue() <= 5)
                for (JsonElement h : c.getAsJsonArray("hours")) out.add(slot(s, r.p("id") + "_" + d + "T" + String.format("%02d", h.getAsInt())));
            return out;
        });
        s.on("GET", "coaches/areas", true, r -> s.seed.get("coachAreas"));
        s.on("GET", "coaches/areas/country/{countryId}", true, r -> s.seed.get("coachAreas"));
        s.on("GET", "coaches/languages", true, r -> s.seed.get("coachLanguages"));
        s.on("POST", "coaches/sessions/{id}/book", true, r -> {
            JsonObject sl = slot(s, r.p("id"));
            if (!sl.get("available").getAsBoolean()) throw new Fail(400, "DEFAULT", "Slot not available");
            JsonObject b = r.json();
            JsonObject a = obj("id", String.valueOf(appointments(s).size() + 1), "userId", r.user.id, "status", "BOOKED", "client_email", Objects.toString(str(b, "client_email"), r.user.email),
                    "client_full_name", Objects.toString(str(b, "client_full_name"), str(b, "client_first_name") + " " + str(b, "client_last_name")),
                    "comment", str(b, "comment"), "areas", b.has("areas") ? b.get("areas") : new JsonArray(), "session", sl,
                    "coach", Content.byId(s, "coaches", r.p("id").split("_")[0], "id"), "coach_feedback", null, "app_feedback", null);
            appointments(s).add(a);
            return a;
        });
        s.on("GET", "coaches/appointments/upcoming", true, r -> mine(s, r.user, true));
        s.on("GET", "coaches/appointments/past", true, r -> mine(s, r.user, false));
        s.on("GET", "coaches/appointments/{id}", true, r -> appointment(s, r.user, r.p("id")));
        s.on("POST", "coaches/appointments/{id}/cancel", true, r -> { JsonObject a = appointment(s, r.user, r.p("id")); a.addProperty("status", "CANCELED"); return a; });
        s.on("GET", "coaches/appointments/{id}/room", true, r -> {
            JsonObject a = appointment(s, r.user, r.p("id"));
            if ("CANCELED".equals(str(a, "status"))) throw new Fail(400, "DEFAULT", "Appointment canceled");
            return obj("accessToken", "room-token-" + UUID.randomUUID(), "roomId", "room-" + str(a, "id"));
        });
        s.on("POST", "coaches/appointments/{id}/call-feedback", true, r -> feedback(r, "app_feedback"));
        s.on("POST", "coaches/appointments/{id}/coach-feedback", true, r -> feedback(r, "coach_feedback"));
    }
}
