// Stand-in for the app's backend: the Discover tab (discover lib's DiscoverService), the firebase-token upload
// and the unseen-message count (MessagesService.getUnseenMessages). Content comes from the seed's "discover" modules.
package server;

import static server.Server.*;
import com.google.gson.*;

final class Discover {
    private Discover() {}

    static void routes(Server s) {
        s.on("GET", "ehealth/contents/v2", true, r -> {
            JsonObject m = s.seed.getAsJsonObject("discover").getAsJsonObject(r.q("contentModule") == null ? "discover" : r.q("contentModule"));
            if (m == null) throw new Fail(404, "NOT_FOUND", "Unknown content module");
            JsonArray tabs = m.getAsJsonArray("contentTabs");
            String tab = r.q("contentTab") != null ? r.q("contentTab") : tabs.size() > 0 ? str(tabs.get(0).getAsJsonObject(), "tabIdentifier") : "";
            JsonElement cats = m.getAsJsonObject("categories").get(tab);
            if (cats == null) throw new Fail(404, "NOT_FOUND", "Unknown content tab");
            return obj("contentTabs", tabs, "contentCategories", cats);
        });
        s.on("POST", "ehealth/devices/firebase-token", true, r -> {
            if (r.param("token") == null) throw new Fail(400, "DEFAULT", "token missing");
            r.user.d.add("device", obj("token", r.param("token"), "deviceType", r.param("deviceType")));
            return null;
        });
        s.on("GET", "ehealth/events/mine/count", true, r -> {
            JsonArray events = s.seed.getAsJsonArray("events");
            int seen = 0;
            for (JsonElement e : events) if (r.user.arr("seenEvents").contains(e.getAsJsonObject().get("hash"))) seen++;
            return obj("total", events.size(), "notSeen", events.size() - seen);
        });
    }
}
