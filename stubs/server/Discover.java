// Stand-in for the app's backend: the Discover tab (discover lib's DiscoverService), the firebase-token upload
// and the unseen-message count (MessagesService.getUnseenMessages). Content comes from the seed's "discover" modules;
// the programme tab starts with the user's added programmes.
// The old feed (home.DiscoverService news-feed) is built from the seed content the user has not yet used: course
// teasers until enrolled, unread articles, sessions not yet done, programmes not yet added.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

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
            if ("programmes".equals(tab)) { cats = cats.deepCopy(); cats.getAsJsonArray().asList().add(0, Content.myProgrammes(s, r.user)); }
            return obj("contentTabs", tabs, "contentCategories", cats);
        });
        s.on("POST", "ehealth/devices/firebase-token", true, r -> {
            if (r.param("token") == null) throw new Fail(400, "DEFAULT", "token missing");
            r.user.d.add("device", obj("token", r.param("token"), "deviceType", r.param("deviceType")));
            return null;
        });
        s.on("GET", "ehealth/news-feed", true, r -> {
            JsonArray te = new JsonArray(), ar = new JsonArray(), ro = new JsonArray(), re = new JsonArray(), ca = new JsonArray(), pr = new JsonArray();
            if (r.user.obj("courses").size() == 0) for (JsonElement e : s.seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                te.add(obj("title", c.get("title"), "buttonText", "Start", "subtitle", c.get("subTitle"), "imgUrl", c.get("logoUrl"), "backgroundColors", null,
                        "type", "COURSE", "entityId", str(c, "id"), "externalUrl", null, "id", str(c, "id")));
            }
            for (JsonElement e : s.seed.getAsJsonArray("articles")) {
                JsonObject o = e.getAsJsonObject();
                if (!r.user.obj("seenArticles").has(str(o, "id")))
                    ar.add(obj("id", o.get("id"), "category", o.get("subtitle"), "sourceURL", o.get("sourceURL"), "imgUrl", o.get("imageURL"), "title", o.get("title")));
            }
            for (JsonElement e : s.seed.getAsJsonArray("routines")) {
                JsonObject o = e.getAsJsonObject(); boolean done = false;
                for (JsonElement d : r.user.arr("doneRoutines")) done |= o.get("id").equals(d.getAsJsonObject().get("id"));
                if (!done && !Courses.quiz(s, o.get("id"))) ro.add(obj("id", o.get("id"), "category", o.get("subcategory"), "imgUrl", o.get("imageUrl"), "title", o.get("title")));
            }
            for (JsonElement e : s.seed.getAsJsonArray("recipes")) {
                JsonObject o = e.getAsJsonObject();
                re.add(obj("id", o.get("id"), "category", Nutrition.mealCategory(s, o), "imgUrl", o.get("image"), "title", o.get("name")));
            }
            for (JsonElement e : s.seed.getAsJsonArray("progressCategories")) {
                JsonObject o = e.getAsJsonObject();
                ca.add(obj("title", o.get("title"), "id", o.get("id"), "imgUrl", o.get("imageUrl")));
            }
            for (JsonElement e : s.seed.getAsJsonArray("programs")) {
                JsonObject o = e.getAsJsonObject();
                if (!r.user.obj("training").has("PROGRAM/" + o.get("id")))
                    pr.add(obj("id", o.get("id"), "categoryTitle", o.get("focus"), "imgUrl", o.get("imageUrl"), "title", o.get("title"), "duration", o.get("duration")));
            }
            JsonArray out = new JsonArray();
            for (Object[] sec : new Object[][]{{"TEASER", "teasers", te, "Courses"}, {"ROUTINE", "routines", ro, "Sessions for you"}, {"ARTICLE", "articles", ar, "News"},
                    {"RECIPE", "recipes", re, "Recipes"}, {"CATEGORY", "categories", ca, "Categories"}, {"PROGRAM_RECOMMENDATION", "programRecommendations", pr, "Programmes"}}) {
                JsonObject o = obj("contentType", sec[0], "title", sec[3], "description", null, "buttonText", null, "config", obj("imgSize", "TEASER".equals(sec[0]) ? "L" : "M"),
                        "programRecommendations", new JsonArray());
                o.add((String) sec[1], (JsonArray) sec[2]);
                if (!((JsonArray) sec[2]).isEmpty()) out.add(o);
            }
            return obj("contentList", out);
        });
        s.on("GET", "ehealth/user/hashed-activationCode", true, r -> {
            String code = str(r.user.p.getAsJsonObject("activationCode"), "code");
            if (code == null) throw new Fail(404, "NOT_FOUND", "No activation code");
            return obj("code", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8))));
        });
        s.on("GET", "ehealth/events/mine/count", true, r -> {
            JsonArray events = s.seed.getAsJsonArray("events");
            int seen = 0;
            for (JsonElement e : events) if (r.user.arr("seenEvents").contains(e.getAsJsonObject().get("hash"))) seen++;
            return obj("total", events.size(), "notSeen", events.size() - seen);
        });
    }
}
