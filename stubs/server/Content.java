// Stand-in for the app's backend: content (SessionService, SearchService, TrainingService, FavouritesService,
// NewsService, MessagesService). Content comes from the seed; favourites, ratings, finished sessions, assigned
// programmes and seen articles/messages are kept per user. A finished session records its minutes as activity.
// Favourite types, as FavouritesConverter sends them: 0 session, 1 recipe, 2 article; each favourite is headed by its
// type's title as the app names it (its filter chips).
package server;

import static server.Server.*;
import com.google.gson.*;
import java.util.*;

/**
 * Answers the content routes from seed lists that byId searches by a key, failing with a 404 on an
 * unknown id. Per-user state lives on the User: favourites keyed "type/id", ratings keyed
 * "ROUTINE/id", training keyed "PROGRAM/id", levels, done routines, and seen articles and events.
 * A programme's progress is the count of done routines tagged with its id, and that count picks
 * both its next session and whether a routine is its last. Marking a routine done records its
 * duration as activity and returns the change in the reward balance as a string.
 */
final class Content {
    private Content() {}
    static final String[] FAV = {"routines", "recipes", "articles"}, FAV_TITLES = {"Sessions", "Recipes", "Articles"};

    static JsonObject byId(Server s, String list, Object id, String key) {
        for (JsonElement e : s.seed.getAsJsonArray(list)) if (String.valueOf(id).equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        throw new Fail(404, "NOT_FOUND", "Unknown " + list + " " + id);
    }
    static boolean fav(User u, int type, JsonElement id) { return u.obj("favourites").has(type + "/" + id.getAsString()); }
    /** A routine as served; [last]: whether finishing it finishes its programme or course (never for a library routine). */
    static JsonObject routine(Server s, User u, Object id, String program, boolean last) {
        JsonObject r = byId(s, "routines", id, "id").deepCopy();
        r.addProperty("lastRoutine", last);
        r.addProperty("favourite", fav(u, 0, r.get("id")));
        r.addProperty("programName", program);
        JsonArray ratings = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("ratingOptions")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("selected", str(o, "rating").equals(str(u.obj("ratings"), "ROUTINE/" + r.get("id"))));
            ratings.add(o);
        }
        r.add("userRatings", obj("type", "ROUTINE", "ratings", ratings));
        return r;
    }
    /** Whether routine [id] is the user's last one left in programme [p]: all sessions before it done, and it the programme's last. */
    static boolean lastOfProgram(User u, JsonObject p, String id) {
        JsonArray routines = p.getAsJsonArray("routines"); int n = 0;
        for (JsonElement d : u.arr("doneRoutines")) if (p.get("id").getAsString().equals(str(d.getAsJsonObject(), "program"))) n++;
        return n + 1 >= routines.size() && routines.get(routines.size() - 1).getAsString().equals(id);
    }
    /** Whether routine [id] is the last routine of unit [unitId], and that unit the last of its course. */
    static boolean lastOfCourse(Server s, String unitId, String id) {
        JsonObject[] cu = Courses.unit(s, unitId); JsonArray units = cu[0].getAsJsonArray("units"), routines = cu[1].getAsJsonArray("routines");
        return units.get(units.size() - 1).equals(cu[1]) && routines.get(routines.size() - 1).getAsString().equals(id);
    }
    static JsonObject program(Server s, User u, Object id) {
        JsonObject p = byId(s, "programs", id, "id").deepCopy();
        p.addProperty("added", u.obj("training").has("PROGRAM/" + p.get("id")));
        return p;
    }
    static JsonObject done(Server s, User u, Object id, String program) {
        JsonObject r = byId(s, "routines", id, "id");
        u.arr("doneRoutines").add(obj("id", r.get("id"), "categoryId", r.get("categoryId"), "program", program, "date", Progress.today().toString()));
        int before = Rewards.balance(u);
        Progress.record(s, u, Objects.toString(str(r, "activityType"), "PHYSICAL"), Math.max(1, r.get("duration").getAsInt()), Progress.today(), "Session: " + str(r, "title"));
        return obj("value", String.valueOf(Rewards.balance(u) - before));
    }
    /** The discover programme tab's carousel of the user's added programmes, each at its next session. */
    static JsonObject myProgrammes(Server s, User u) {
        JsonArray units = new JsonArray();
        for (JsonElement e : u.obj("training").asMap().values()) {
            JsonObject p = byId(s, "programs", e.getAsJsonObject().get("id"), "id"); int n = 0;
            for (JsonElement d : u.arr("doneRoutines")) if (p.get("id").getAsString().equals(str(d.getAsJsonObject(), "program"))) n++;
            JsonArray routines = p.getAsJsonArray("routines"); int total = routines.size();
            units.add(obj("id", p.get("id"), "title", p.get("title"), "body", p.get("duration"), "tag", null, "icons", List.of("DUMBBELL"), "chips", List.of(),
                    "imgUrl", p.get("imageUrl"), "externalUrl", null, "subtitle", Math.min(n + 1, total) + " / " + total, "currentSession", Math.min(n + 1, total),
                    "totalSession", total, "sessionId", routines.get(Math.min(n, total - 1)), "blocked", false, "type", "PROGRAM"));
        }
        return obj("categoryType", "CAROUSEL", "contentType", "PROGRAM", "title", "My programmes", "header", null, "ctaButton", null,
                "unitDisplayType", obj("component", "PROGRAMCARD", "size", "M"), "imgUrl", null,
                "emptyState", obj("title", "No programme yet", "subtitle", "Add a programme to start"), "ctaButtonLink", null, "contentUnits", units);
    }
    /** The user's experience level for a subcategory (a seed subGoal): its experience type and the level chosen, LEVEL_1 at first. */
    static JsonObject level(Server s, User u, String subcategory) {
        for (JsonElement e : s.seed.getAsJsonArray("subGoals"))
            if (str(e.getAsJsonObject(), "id").equals(subcategory))
                return obj("shortCode", str(e.getAsJsonObject(), "experienceType"), "level", Objects.toString(str(u.obj("levels"), subcategory), "LEVEL_1"));
        return null;
    }

    static void routes(Server s) {
        for (String p : List.of("ehealth/v2/routines/{id}", "ehealth/v3/routines/{id}")) s.on("GET", p, true, r -> routine(s, r.user, r.p("id"), null, false));
        for (String p : List.of("ehealth/programs/{p}/routines/{id}", "ehealth/v2/programs/{p}/routines/{id}")) s.on("GET", p, true, r -> {
            JsonObject prog = byId(s, "programs", r.p("p"), "id");
            // The app reads totalSessionNumber as the programme's count of sessions (its place comes with the programme card).
            JsonObject o = routine(s, r.user, r.p("id"), str(prog, "title"), lastOfProgram(r.user, prog, r.p("id")));
            o.addProperty("totalSessionNumber", prog.getAsJsonArray("routines").size());
            return o;
        });
        s.on("GET", "ehealth/courses/{c}/units/{u}/routines/{id}", true, r -> routine(s, r.user, r.p("id"), null, lastOfCourse(s, r.p("u"), r.p("id"))));
        s.on("GET", "ehealth/programs/{p}/routines", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : byId(s, "programs", r.p("p"), "id").getAsJsonArray("routines")) out.add(routine(s, r.user, id.getAsString(), null, false));
            return obj("contentList", out);
        });
        s.on("GET", "ehealth/v2/routines", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("routines")) {
                JsonObject o = e.getAsJsonObject(); boolean ok = true;
                for (String k : List.of("subcategory", "experienceLevel", "bodyArea")) if (r.q(k) != null && !r.q(k).equalsIgnoreCase(str(o, k))) ok = false;
                if (r.q("body-part") != null && (!o.has("bodyParts") || !o.getAsJsonArray("bodyParts").contains(new JsonPrimitive(r.qi("body-part", 0))))) ok = false;
                if (ok) out.add(routine(s, r.user, o.get("id").getAsString(), null, false));
            }
            JsonObject pg = page1(out, r.qi("page", 1), r.qi("size", 20), "contentList"); pg.add("levelInfo", level(s, r.user, r.q("subcategory"))); return pg;
        });
        s.on("GET", "ehealth/v2/routines/filters", true, r -> obj("contentList", s.seed.get("routineFilters")));
        s.on("PUT", "ehealth/v2/routines/{id}/done", true, r -> done(s, r.user, r.p("id"), null));
        s.on("PUT", "ehealth/programs/{p}/routines/{id}/done", true, r -> done(s, r.user, r.p("id"), r.p("p")));
        s.on("PUT", "ehealth/courses/units/{u}/routines/{id}/done", true, r -> {
            Courses.unit(s, r.p("u")); done(s, r.user, r.p("id"), "unit" + r.p("u")); Courses.check(s, r.user, r.p("u")); return null;
        });
        s.on("GET", "ehealth/v2/routines/{id}/exercises/{e}/skip", true, r -> { byId(s, "routines", r.p("id"), "id"); return s.seed.get("skipQuestion"); });
        // A rating is one of the seed's rating options (OK, GOOD, GREAT), for a routine the app names by type and id.
        for (String m : List.of("POST", "PUT")) s.on(m, "ehealth/rating", true, r -> {
            String rating = r.param("rating");
            boolean known = false;
            for (JsonElement e : s.seed.getAsJsonArray("ratingOptions")) known |= str(e.getAsJsonObject(), "rating").equals(rating);
            if (!known) throw new Fail(400, "DEFAULT", "Unknown rating " + rating);
            if (!"ROUTINE".equals(r.param("type"))) throw new Fail(400, "DEFAULT", "Unknown rating type " + r.param("type"));
            byId(s, "routines", r.param("id"), "id");
            r.user.obj("ratings").addProperty(r.param("type") + "/" + r.param("id"), rating);
            return null;
        });
        // Exercise media named in the seed (loop videos, audio instructions, long videos): a placeholder of one second of
        // silence (16-bit mono PCM at 8 kHz in a WAV container) that any player can play through.
        s.on("GET", "static/media/{name}", false, r -> new Raw("audio/wav", silence()));
        s.on("GET", "ehealth/session-recommendations", true, r -> obj("contentList", s.seed.get("sessionRecommendations")));
        s.on("PUT", "ehealth/v2/users/me/preferences", true, r -> {
            JsonObject p = r.user.obj("preferences");
            for (String k : List.of("subCategoryId", "experienceLevel")) if (r.json().has(k)) p.add(k, r.json().get(k));
            if (r.json().has("subCategoryId") && r.json().has("experienceLevel")) r.user.obj("levels").add(str(r.json(), "subCategoryId"), r.json().get("experienceLevel"));
            return obj("userId", r.user.id, "subCategoryId", p.get("subCategoryId"), "experienceLevel", p.get("experienceLevel"));
        });

        s.on("GET", "ehealth/v2/programs", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("programs")) {
                JsonObject o = e.getAsJsonObject();
                if (r.q("subcategory") == null || r.q("subcategory").equals(str(o, "subcategoryId"))) out.add(program(s, r.user, o.get("id")));
            }
            JsonObject pg = page1(out, r.qi("page", 1), r.qi("size", 20), "contentList"); pg.add("levelInfo", level(s, r.user, r.q("subcategory"))); return pg;
        });
        s.on("GET", "ehealth/programs/goals", true, r -> obj("model", s.seed.get("goals"), "pageType", "GOALS"));
        s.on("GET", "ehealth/programs/{id}", true, r -> program(s, r.user, r.p("id")));
        s.on("PUT", "ehealth/programs/{id}/assign", true, r -> {
            JsonObject p = byId(s, "programs", r.p("id"), "id");
            r.user.obj("training").add("PROGRAM/" + p.get("id"), obj("type", "PROGRAM", "id", p.get("id")));
            return null;
        });
        s.on("GET", "ehealth/content/groups/subcategory/{id}", true, r -> byId(s, "subGoals", r.p("id"), "id"));
        s.on("GET", "ehealth/v3/training", true, r -> {
            JsonArray out = new JsonArray(); int today = 0;
            for (JsonElement d : r.user.arr("doneRoutines")) if (Progress.today().toString().equals(str(d.getAsJsonObject(), "date"))) today++;
            for (JsonElement e : r.user.obj("training").asMap().values()) {
                JsonObject p = byId(s, "programs", e.getAsJsonObject().get("id"), "id"); int n = 0;
                for (JsonElement d : r.user.arr("doneRoutines")) if (p.get("id").getAsString().equals(str(d.getAsJsonObject(), "program"))) n++;
                int total = p.getAsJsonArray("routines").size();
                out.add(obj("id", p.getAsJsonArray("routines").get(Math.min(n, total - 1)), "groupId", p.get("id"), "type", "PROGRAM", "title", p.get("title"),
                        "subTitle", p.get("focus"), "description", p.get("description"), "image", p.get("imageUrl"), "currentActivityNo", Math.min(n + 1, total),
                        "totalActivitiesNo", total, "last", n + 1 >= total, "blocked", false));
            }
            JsonObject pg = page(out, 0, Math.max(1, out.size()), "contentList"); pg.addProperty("dailyCount", today); return pg;
        });
        s.on("DELETE", "ehealth/v2/training/{type}/{groupId}", true, r -> {
            if (r.user.obj("training").remove(r.p("type").toUpperCase(Locale.ROOT) + "/" + r.p("groupId")) == null) throw new Fail(404, "NOT_FOUND", "Not in training");
            return null;
        });

        s.on("GET", "ehealth/favourites", true, r -> {
            JsonArray out = new JsonArray();
            for (String k : r.user.obj("favourites").keySet()) {
                int type = Integer.parseInt(k.split("/")[0]);
                if (r.q("type") != null && r.qi("type", 0) != type) continue;
                JsonObject o = byId(s, FAV[type], k.split("/")[1], "id");
                out.add(obj("type", type, "id", o.get("id"), "imageUrl", o.has("imageUrl") ? o.get("imageUrl") : o.get("imageURL"),
                        "title", o.has("title") ? o.get("title") : o.get("name"), "subtitle", o.get("description"), "header", FAV_TITLES[type]));
            }
            return page1(out, r.qi("page", 1), r.qi("size", 20), "contentList");
        });
        s.on("POST", "ehealth/favourites", true, r -> {
            int type = r.json().get("type").getAsInt(); String id = r.param("id");
            if (type < 0 || type >= FAV.length) throw new Fail(400, "DEFAULT", "Unknown favourite type");
            byId(s, FAV[type], id, "id");
            r.user.obj("favourites").addProperty(type + "/" + id, true);
            return null;
        });
        s.on("DELETE", "ehealth/favourites/{type}/{id}", true, r -> {
            if (r.user.obj("favourites").remove(r.p("type") + "/" + r.p("id")) == null) throw new Fail(404, "NOT_FOUND", "Not a favourite");
            return null;
        });
        s.on("GET", "ehealth/favourites/filters", true, r -> obj("contentList", List.of(obj("value", 0, "name", "Sessions"), obj("value", 1, "name", "Recipes"),
                obj("value", 2, "name", "Articles"))));

        s.on("GET", "ehealth/article/filters", true, r -> obj("subtitles", s.seed.get("articleFilters")));
        s.on("POST", "ehealth/article/search/v2", true, r -> {
            JsonArray ids = r.json().has("subtitleIds") ? r.json().getAsJsonArray("subtitleIds") : new JsonArray(), out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("articles"))
                if (ids.isEmpty() || ids.contains(e.getAsJsonObject().get("subtitleId"))) out.add(article(r.user, e.getAsJsonObject()));
            return page1(out, r.json().has("page") ? r.json().get("page").getAsInt() : 1, r.json().has("size") ? r.json().get("size").getAsInt() : 20, "contentList");
        });
        s.on("GET", "ehealth/article/{id}", true, r -> {
            JsonObject a = byId(s, "articles", r.p("id"), "id");
            r.user.obj("seenArticles").addProperty(r.p("id"), true);
            return article(r.user, a);
        });

        s.on("GET", "ehealth/v1/events/mine", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("events")) out.add(event(r.user, e.getAsJsonObject()));
            JsonObject pg = page1(out, r.qi("page", 1), r.qi("size", 20), "events"); pg.addProperty("calendarLink", s.base() + "static/calendar"); return pg;
        });
        s.on("GET", "ehealth/events/mine/{hash}", true, r -> {
            JsonObject e = byId(s, "events", r.p("hash"), "hash");
            if (!r.user.arr("seenEvents").contains(e.get("hash"))) r.user.arr("seenEvents").add(e.get("hash"));
            return event(r.user, e);
        });
        s.on("PUT", "ehealth/events/status/{hash}", true, r -> {
            byId(s, "events", r.p("hash"), "hash");
            String st = r.param("status");
            if (st == null) throw new Fail(400, "DEFAULT", "status needed");
            r.user.obj("eventStatus").addProperty(r.p("hash"), st);
            return null;
        });
    }

    static byte[] silence() {
        int rate = 8000, data = rate * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }
    static JsonObject article(User u, JsonObject a) {
        JsonObject o = a.deepCopy(); o.remove("subtitleId");
        o.addProperty("favourite", fav(u, 2, a.get("id"))); o.addProperty("seen", u.obj("seenArticles").has(a.get("id").getAsString()));
        return o;
    }
    static JsonObject event(User u, JsonObject e) {
        JsonObject o = e.deepCopy();
        o.addProperty("seen", u.arr("seenEvents").contains(e.get("hash")));
        o.add("participantStatus", u.obj("eventStatus").get(str(e, "hash")));
        return o;
    }
}
