// Stand-in for the app's backend: wearables and tracking (WearableService, ChallengeService step upload,
// HiHealthService token). Uploaded daily values replace that day's value of the same type (steps are daily totals).
package server;

import static server.Server.*;
import com.google.gson.*;
import java.time.*;
import java.util.*;

/**
 * Registers the wearable routes and keeps per-user state in the user's JSON: connected sources
 * keyed by the id as a string, raw uploaded units, and activities. Both upload routes end in
 * daily, which drops any activity of that type and date, records the value through Progress only
 * when it is above zero, and stamps lastProcessDateTime, so a zero upload just clears the day.
 * Tracking routes for a source first call connected, which fails with 400 when that source was
 * never added.
 */
final class Wearables {
    private Wearables() {}

    /** Sets a day's total of a tracked type (e.g. STEPS) for the user. */
    static void daily(Server s, User u, String type, LocalDate day, int value) {
        Iterator<JsonElement> it = u.arr("activities").iterator();
        while (it.hasNext()) { JsonObject a = it.next().getAsJsonObject(); if (type.equals(str(a, "type")) && day.toString().equals(str(a, "date"))) it.remove(); }
        if (value > 0) Progress.record(s, u, type, value, day, type);
        u.d.addProperty("lastProcessDateTime", Instant.now().toString());
    }
    static JsonObject source(Server s, int id) {
        for (JsonElement e : s.seed.getAsJsonArray("dataSources")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail(404, "NOT_FOUND", "Unknown data source " + id);
    }
    static JsonObject connected(User u, int id) {
        JsonObject c = u.obj("sources").getAsJsonObject(String.valueOf(id));
        if (c == null) throw new Fail(400, "ATC_3", "Data source not connected");
        return c;
    }
    static JsonObject units(User u, int id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u.arr("units")) if (e.getAsJsonObject().get("source").getAsInt() == id) out.add(e);
        return obj("lastProcessDateTime", Objects.toString(str(u.d, "lastProcessDateTime"), ""), "trackingUnits", out);
    }

    static void routes(Server s) {
        s.on("GET", "atc/data-sources/available", true, r -> obj("dataSources", s.seed.get("dataSources")));
        s.on("GET", "atc/data-sources/connected", true, r -> obj("connectedSources", arr(r.user.obj("sources").asMap().values())));
        s.on("GET", "atc/connectors/garlerex/partner-id", true, r -> obj("partnerId", "partner-" + r.user.id));
        s.on("POST", "atc/data-sources", true, r -> {
            int id = r.json().get("dataSourceId").getAsInt();
            JsonObject c = obj("authToken", r.param("authToken"), "partnerId", "partner-" + r.user.id, "source", source(s, id));
            r.user.obj("sources").add(String.valueOf(id), c);
            return c;
        });
        s.on("DELETE", "atc/data-sources", true, r -> {
            int id = r.json().get("dataSourceId").getAsInt();
            connected(r.user, id);
            r.user.obj("sources").remove(String.valueOf(id));
            return null;
        });
        s.on("GET", "atc/data-sources/{id}/tracking/all", true, r -> { connected(r.user, r.pi("id")); return units(r.user, r.pi("id")); });
        s.on("POST", "atc/data-sources/{id}/tracking/all", true, r -> {
            connected(r.user, r.pi("id"));
            for (JsonElement e : r.json().getAsJsonArray("trackingUnits")) {
                JsonObject t = e.getAsJsonObject(); String now = Instant.now().toString();
                daily(s, r.user, str(t, "type").toUpperCase(Locale.ROOT), Progress.date(str(t, "actionDate"), Progress.today()), t.get("value").getAsInt());
                r.user.arr("units").add(obj("source", r.pi("id"), "createdAt", now, "updatedAt", now, "actionDate", t.get("actionDate"), "value", t.get("value"), "type", t.get("type")));
            }
            return units(r.user, r.pi("id"));
        });
        s.on("GET", "atc/data-sources/{id}/tracking/{type}", true, r -> obj("lastProcessDateTime", Objects.toString(str(r.user.d, "lastProcessDateTime"), "")));
        // body {healthKitDataList:[{hour:"dd-MM-yyyy HH:mm:ss", healthContextValueList:[{healthContext:"DAILYSTEPS", value, tracker}]}], clientSendDate}
        s.on("POST", "atc/tracking/daily", true, r -> {
            for (JsonElement e : r.json().getAsJsonArray("healthKitDataList")) {
                String h = str(e.getAsJsonObject(), "hour");
                LocalDate day = h != null && h.matches("\\d\\d-\\d\\d-\\d{4}.*") ? LocalDate.of(Integer.parseInt(h.substring(6, 10)), Integer.parseInt(h.substring(3, 5)), Integer.parseInt(h.substring(0, 2))) : Progress.today();
                for (JsonElement v : e.getAsJsonObject().getAsJsonArray("healthContextValueList"))
                    if ("DAILYSTEPS".equals(str(v.getAsJsonObject(), "healthContext"))) daily(s, r.user, "STEPS", day, v.getAsJsonObject().get("value").getAsInt());
            }
            return null;
        });
        s.on("POST", "ehealth/healthkit/register/device/token", true, r -> { r.user.d.addProperty("healthKitToken", r.param("notificationToken")); return null; });
        s.on("GET", "ehealth/hihealth/token", true, r -> obj("token", "hi-" + r.user.id + "-" + UUID.randomUUID()));
    }
}
