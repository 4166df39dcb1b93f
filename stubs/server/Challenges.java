// Stand-in for the app's backend: challenges (ChallengeService, SelfServiceService, GalleryService, the personal
// challenges of ProgressService). Company challenges and their teams come from the seed; tournaments and
// self-service teams are created by users. Scores are the members' recorded activity (steps) within the dates.
// Team passwords: company teams have a seed "password"; self-service teams get a code shown to their host.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.time.LocalDate;
import java.util.*;

final class Challenges {
    private Challenges() {}

    static JsonArray all(Server s) {
        if (!s.shared.has("challenges")) s.shared.add("challenges", s.seed.getAsJsonArray("challenges").deepCopy());
        return s.shared.getAsJsonArray("challenges");
    }
    static JsonObject find(Server s, int id, String variant) {
        for (JsonElement e : all(s)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id && (variant == null || variant.equals(str(c, "challengeVariant")))) return c;
        }
        throw new Fail(404, "NOT_FOUND", "Unknown challenge " + id);
    }
    static JsonObject members(JsonObject c) { if (!c.has("members")) c.add("members", new JsonObject()); return c.getAsJsonObject("members"); }
    static JsonArray teams(JsonObject c) { if (!c.has("teams")) c.add("teams", new JsonArray()); return c.getAsJsonArray("teams"); }
    static JsonObject team(JsonObject c, int teamId) {
        for (JsonElement t : teams(c)) if (t.getAsJsonObject().get("teamId").getAsInt() == teamId) return t.getAsJsonObject();
        throw new Fail(400, "CHLG_224", "Team not available");
    }
    static String state(JsonObject c) {
        LocalDate t = Progress.today();
        if (t.isBefore(LocalDate.parse(str(c, "startAt")))) return "NOT_STARTED";
        if (!t.isAfter(LocalDate.parse(str(c, "endAt")))) return "STARTED";
        return c.has("revealAt") && !t.isBefore(Progress.date(str(c, "revealAt"), t)) ? "REVEALED" : "ENDED";
    }
    static double score(Server s, JsonObject c, int userId) {
        User u = s.users.values().stream().filter(x -> x.id == userId).findFirst().orElse(null);
        if (u == null) return 0;
        LocalDate end = LocalDate.parse(str(c, "endAt")), today = Progress.today();
        return Progress.sum(u, Objects.toString(str(c, "type"), "steps").toUpperCase(Locale.ROOT), LocalDate.parse(str(c, "startAt")), end.isBefore(today) ? end : today);
    }
    static String name(Server s, int userId) {
        return s.users.values().stream().filter(x -> x.id == userId).map(x -> Objects.toString(str(x.p, "nickname"), Objects.toString(str(x.p, "userName"), "User " + x.id))).findFirst().orElse("?");
    }
    /** Ranked rows {id,name,imageUrl,totalValue,dailyValue}: teams, or users (of one team when teamId != null). */
    static List<JsonObject> ranking(Server s, JsonObject c, boolean byTeam, Integer teamId) {
        List<JsonObject> rows = new ArrayList<>();
        if (byTeam) for (JsonElement t : teams(c)) {
            JsonObject tm = t.getAsJsonObject(); double sum = 0;
            for (Map.Entry<String, JsonElement> m : members(c).entrySet()) if (m.getValue().getAsInt() == tm.get("teamId").getAsInt()) sum += score(s, c, Integer.parseInt(m.getKey()));
            rows.add(obj("id", tm.get("teamId"), "name", tm.get("teamTitle"), "imageUrl", tm.get("teamImage"), "totalValue", sum, "dailyValue", null, "description", tm.get("teamDescription")));
        }
        else for (Map.Entry<String, JsonElement> m : members(c).entrySet()) {
            if (teamId != null && m.getValue().getAsInt() != teamId) continue;
            int id = Integer.parseInt(m.getKey());
            rows.add(obj("id", id, "name", name(s, id), "imageUrl", null, "totalValue", score(s, c, id), "dailyValue", null, "description", null));
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("totalValue").getAsDouble()));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }
    static JsonObject view(Server s, JsonObject c, User u) {
        JsonObject v = c.deepCopy(); v.remove("members"); v.remove("teams"); v.remove("hostId");
        boolean joined = members(c).has(String.valueOf(u.id));
        Integer pos = null;
        if (joined) for (JsonObject row : ranking(s, c, false, null)) if (row.get("id").getAsInt() == u.id) pos = row.get("rank").getAsInt();
        v.addProperty("state", state(c)); v.addProperty("participantsCount", members(c).size()); v.addProperty("joined", joined);
        v.addProperty("isHost", c.has("hostId") && c.get("hostId").getAsInt() == u.id); v.addProperty("hostName", c.has("hostId") ? name(s, c.get("hostId").getAsInt()) : null);
        v.addProperty("leaderBoardPosition", pos); v.addProperty("leaderBoardPositionChange", "SAME");
        double total = 0; for (String m : members(c).keySet()) total += score(s, c, Integer.parseInt(m));
        v.addProperty("actualCollectiveValue", total);
        return v;
    }
    static JsonObject leaderboard(Server s, JsonObject c, User u, int page, int size, Integer filter) {
        String me = String.valueOf(u.id);
        int myTeam = members(c).has(me) ? members(c).get(me).getAsInt() : 0;
        boolean byTeam = teams(c).size() > 0 && filter == null;
        List<JsonObject> rows = ranking(s, c, byTeam, byTeam || myTeam == 0 || filter == null ? null : myTeam);
        JsonObject mine = null; JsonArray items = new JsonArray();
        for (JsonObject row : rows) {
            boolean isMe = row.get("id").getAsInt() == (byTeam ? myTeam : u.id);
            row.addProperty("me", isMe); items.add(row);
            if (isMe) mine = row;
        }
        JsonObject o = page1(items, page, size, "leaderboardItems");
        JsonObject t = myTeam == 0 ? null : team(c, myTeam);
        o.addProperty("type", byTeam ? "ALL_TEAMS" : "ALL_USERS"); o.add("myData", mine); o.addProperty("userInTeam", myTeam != 0);
        o.addProperty("teamHost", t != null && t.has("hostId") && t.get("hostId").getAsInt() == u.id);
        o.add("selfServicedTeam", c.get("selfServicedTeams")); o.addProperty("teamId", myTeam == 0 ? null : myTeam);
        return o;
    }
    static void join(JsonObject c, User u, int teamId) {
        String me = String.valueOf(u.id);
        if ("ENDED".equals(state(c)) || "REVEALED".equals(state(c))) throw new Fail(400, "CHLG_226", "Challenge is over");
        if (teamId != 0 && members(c).has(me) && members(c).get(me).getAsInt() != 0) throw new Fail(400, "CHLG_225", "Already in a team");
        members(c).addProperty(me, teamId);
    }
    static int nextId(Server s) { int n = 1000; for (JsonElement e : all(s)) { n = Math.max(n, e.getAsJsonObject().get("id").getAsInt()); for (JsonElement t : teams(e.getAsJsonObject())) n = Math.max(n, t.getAsJsonObject().get("teamId").getAsInt()); } return n + 1; }
    static String image(Server s, Req r, String key) {
        Raw f = r.file();
        if (f == null) throw new Fail(400, "DEFAULT", "No image part");
        s.shared.add("img-" + key, obj("type", f.type(), "data", Base64.getEncoder().encodeToString(f.bytes())));
        return s.base() + "static/upload/" + key;
    }

    static void routes(Server s) {
        s.on("GET", "static/upload/{key}", false, r -> {
            JsonObject i = s.shared.getAsJsonObject("img-" + r.p("key"));
            if (i == null) throw new Fail(404, "NOT_FOUND", "No image");
            return new Raw(str(i, "type"), Base64.getDecoder().decode(str(i, "data")));
        });
        s.on("GET", "chlg/v3/challenges", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : all(s)) {
                JsonObject c = e.getAsJsonObject();
                boolean mine = members(c).has(String.valueOf(r.user.id)), archived = r.user.arr("archived").contains(c.get("id"));
                if (!archived && ("COMPANY".equals(str(c, "challengeVariant")) || mine)) list.add(view(s, c, r.user));
            }
            return obj("personalActivities", personal(s, r.user), "placeholderImage", s.base() + "static/img/challenge.png", "availableChallenges", list);
        });
        s.on("GET", "chlg/v3/challenges/me", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : all(s)) {
                JsonObject c = e.getAsJsonObject(); boolean mine = members(c).has(String.valueOf(r.user.id)), over = List.of("ENDED", "REVEALED").contains(state(c));
                if ("history".equals(r.q("filter")) ? mine && over : r.qi("joined", 0) == 1 ? mine : mine || "COMPANY".equals(str(c, "challengeVariant"))) list.add(view(s, c, r.user));
            }
            String by = Map.of("start_time", "startAt", "end_time", "endAt").getOrDefault(Objects.toString(r.q("sortBy"), ""), "startAt");
            list.sort(Comparator.comparing((JsonObject o) -> Objects.toString(str(o, by), "")));
            if ("DESC".equalsIgnoreCase(r.q("orderBy"))) Collections.reverse(list);
            return page1(arr(list), r.qi("page", 1), r.qi("size", 10), "contentList");
        });
        for (String v : List.of("company_challenge", "tournament")) {
            String variant = v.equals("tournament") ? "TOURNAMENT" : "COMPANY";
            s.on("GET", "chlg/v3/challenges/" + v + "/{id}", true, r -> view(s, find(s, r.pi("id"), variant), r.user));
            s.on("POST", "chlg/v3/challenges/" + v + "/{id}/join", true, r -> { join(find(s, r.pi("id"), variant), r.user, 0); return null; });
            s.on("DELETE", "chlg/v3/challenges/" + v + "/{id}/leave", true, r -> {
                if (members(find(s, r.pi("id"), variant)).remove(String.valueOf(r.user.id)) == null) throw new Fail(400, "DEFAULT", "Not a participant");
                return null;
            });
            s.on("GET", "chlg/v3/challenges/" + v + "/{id}/leaderboard", true, r ->
                    leaderboard(s, find(s, r.pi("id"), variant), r.user, r.qi("page", 1), r.qi("size", 20), r.q("filter") == null ? null : r.qi("filter", 0)));
        }
        s.on("POST", "chlg/v3/challenges/tournament", true, r -> {
            JsonObject b = r.json();
            if (str(b, "title") == null || str(b, "startAt") == null || str(b, "endAt") == null) throw new Fail(400, "DEFAULT", "title, startAt and endAt needed");
            LocalDate from = Progress.date(str(b, "startAt"), null), to = Progress.date(str(b, "endAt"), null);
            if (from == null || to == null || to.isBefore(from)) throw new Fail(400, "DEFAULT", "Bad dates");
            JsonObject c = obj("id", nextId(s), "title", str(b, "title"), "subtitle", null, "description", str(b, "description"),
                    "imageUrl", image(s, str(b, "imageId")), "type", Objects.toString(str(b, "type"), "steps"), "startAt", from.toString(), "endAt", to.toString(),
                    "revealAt", to.plusDays(1) + "T00:00:00", "challengeType", "COMPETITIVE", "challengeVariant", "TOURNAMENT", "selfServicedTeams", false, "hostId", r.user.id);
            members(c).addProperty(String.valueOf(r.user.id), 0);
            all(s).add(c);
            return view(s, c, r.user);
        });
        s.on("POST", "chlg/v2/challenges/tournaments/{id}/upload", true, r -> {
            JsonObject c = find(s, r.pi("id"), "TOURNAMENT");
            if (c.get("hostId").getAsInt() != r.user.id) throw new Fail(403, "NO_ACCESS", "Only the host");
            c.addProperty("imageUrl", image(s, r, "t" + c.get("id")));
            return view(s, c, r.user);
        });
        s.on("PUT", "chlg/v3/challenges/{id}/seen", true, r -> { find(s, r.pi("id"), null); r.user.arr("archived").add(r.pi("id")); return null; });
        s.on("POST", "chlg/v3/challenges/{id}/teams/join", true, r -> {
            JsonObject c = find(s, r.pi("id"), null);
            for (JsonElement t : teams(c))
                if (Objects.equals(str(t.getAsJsonObject(), "password"), r.param("value"))) { join(c, r.user, t.getAsJsonObject().get("teamId").getAsInt()); return null; }
            throw new Fail(400, "CHLG_224", "Wrong team password");
        });
        s.on("POST", "chlg/v4/challenges/{id}/teams/join", true, r -> {
            JsonObject c = find(s, r.pi("id"), null), t = team(c, r.json().get("teamId").getAsInt());
            // the app joins a self-service team through its shared link and sends no code; a code it sends must match
            String code = r.param("teamCode");
            if (code != null && !code.isEmpty() && !code.equals(str(t, "password"))) throw new Fail(400, "CHLG_224", "Wrong team code");
            join(c, r.user, t.get("teamId").getAsInt());
            return null;
        });
        s.on("POST", "chlg/challenges/{id}/teams", true, r -> {
            JsonObject c = find(s, r.pi("id"), null);
            if (!c.get("selfServicedTeams").getAsBoolean()) throw new Fail(400, "DEFAULT", "No self-service teams here");
            String title = r.param("title");
            if (title == null || title.isBlank()) throw new Fail(400, "DEFAULT", "title needed");
            for (JsonElement t : teams(c)) if (title.equalsIgnoreCase(str(t.getAsJsonObject(), "teamTitle"))) throw new Fail(400, "CHLG_222", "Team exists");
            int id = nextId(s);
            JsonObject t = obj("teamId", id, "teamTitle", title, "teamDescription", r.param("description"), "teamImage", image(s, r.param("imageId")),
                    "password", UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.ROOT), "hostId", r.user.id);
            join(c, r.user, id);
            teams(c).add(t);
            return obj("teamId", id);
        });
        s.on("GET", "chlg/challenges/{id}/teams/v2", true, r -> {
            JsonObject c = find(s, r.pi("id"), null); JsonArray list = new JsonArray();
            for (JsonObject row : ranking(s, c, true, null))
                list.add(obj("teamId", row.get("id"), "teamTitle", row.get("name"), "teamImage", row.get("imageUrl"), "score", row.get("totalValue"), "teamDescription", row.get("description")));
            return page1(list, r.qi("page", 1), r.qi("size", 20), "teamDetails");
        });
        s.on("GET", "chlg/challenges/{id}/teams/{teamId}", true, r -> {
            JsonObject c = find(s, r.pi("id"), null), t = team(c, r.pi("teamId"));
            double sum = 0;
            for (Map.Entry<String, JsonElement> m : members(c).entrySet()) if (m.getValue().getAsInt() == r.pi("teamId")) sum += score(s, c, Integer.parseInt(m.getKey()));
            JsonObject o = obj("teamId", t.get("teamId"), "teamTitle", t.get("teamTitle"), "teamDescription", t.get("teamDescription"), "teamImage", t.get("teamImage"), "score", sum);
            if (t.has("hostId") && t.get("hostId").getAsInt() == r.user.id) o.add("teamCode", t.get("password"));
            return o;
        });
        s.on("DELETE", "chlg/challenges/{id}/teams/{teamId}", true, r -> {
            JsonObject c = find(s, r.pi("id"), null), t = team(c, r.pi("teamId"));
            if (!t.has("hostId") || t.get("hostId").getAsInt() != r.user.id) throw new Fail(403, "NO_ACCESS", "Only the team host");
            teams(c).remove(t);
            members(c).entrySet().removeIf(m -> m.getValue().getAsInt() == r.pi("teamId"));
            return obj(); // the app reads a body (ApiResponse<Unit>): a 204 fails there
        });
        s.on("POST", "chlg/challenges/{id}/teams/{teamId}/upload", true, r -> {
            JsonObject t = team(find(s, r.pi("id"), null), r.pi("teamId"));
            t.addProperty("teamImage", image(s, r, "team" + t.get("teamId")));
            return obj("id", t.get("teamId"), "imageUrl", t.get("teamImage"));
        });

        for (String p : List.of("ehealth/images", "chlg/images"))
            s.on("GET", p, true, r -> {
                JsonArray out = new JsonArray();
                for (JsonElement e : s.seed.getAsJsonArray("gallery")) if (r.q("image-type") == null || r.q("image-type").equals(str(e.getAsJsonObject(), "imageType"))) out.add(e);
                return obj("contentList", out);
            });
        s.on("GET", "ehealth/images/{type}/random", true, r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gallery")) if (r.p("type").equals(str(e.getAsJsonObject(), "imageType"))) l.add(e);
            if (l.isEmpty()) throw new Fail(404, "NOT_FOUND", "No images of this type");
            return l.get(new Random().nextInt(l.size()));
        });

        s.on("GET", "chlg/v2/challenges/personal", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("personalChallenges")) out.add(personalDetail(r.user, e.getAsJsonObject()));
            return page(out, r.qi("page", 0), r.qi("size", 20), "contentList");
        });
        s.on("GET", "chlg/v2/challenges/personal/{id}", true, r -> personalDetail(r.user, personalSeed(s, r.pi("id"))));
        s.on("POST", "ehealth/personalchallenge/update", true, r -> {
            JsonObject pc = personalSeed(s, Integer.parseInt(Objects.toString(r.param("challengeId"), "-1")));
            if ("false".equals(r.param("userSelect"))) { r.user.obj("personal").remove(pc.get("id").getAsString()); return null; }
            int goal = Integer.parseInt(Objects.toString(r.param("goal"), pc.get("defaultValue").getAsString()));
            if (goal <= 0) throw new Fail(400, "DEFAULT", "goal must be positive");
            r.user.obj("personal").addProperty(pc.get("id").getAsString(), goal);
            return null;
        });
        s.on("GET", "chlg/v3/challenges/personal-challenges", true, r -> obj("personalActivities", personal(s, r.user)));
    }

    static String image(Server s, String imageId) {
        for (JsonElement e : s.seed.getAsJsonArray("gallery")) if (String.valueOf(imageId).equals(str(e.getAsJsonObject(), "imageId"))) return str(e.getAsJsonObject(), "path");
        return null;
    }
    static JsonObject personalSeed(Server s, int id) {
        for (JsonElement e : s.seed.getAsJsonArray("personalChallenges")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail(404, "NOT_FOUND", "Unknown personal challenge");
    }
    static JsonObject personalDetail(User u, JsonObject pc) {
        JsonObject o = pc.deepCopy(); String id = pc.get("id").getAsString(), type = str(pc, "activityType").toUpperCase(Locale.ROOT);
        // the app reads userData as the seven days up to today, oldest first
        JsonArray data = new JsonArray(); LocalDate m = Progress.today().minusDays(6);
        for (int i = 0; i < 7; i++) data.add(Progress.sum(u, type, m.plusDays(i), m.plusDays(i)));
        o.addProperty("joined", u.obj("personal").has(id)); o.add("selectedGoal", u.obj("personal").get(id)); o.add("userData", data);
        o.addProperty("userAverage", Progress.sum(u, type, m, m.plusDays(6)) / 7f);
        return o;
    }
    static JsonArray personal(Server s, User u) {
        JsonArray out = new JsonArray(); LocalDate m = Progress.monday(Progress.today());
        for (JsonElement e : s.seed.getAsJsonArray("personalChallenges")) {
            JsonObject pc = e.getAsJsonObject(); String id = pc.get("id").getAsString();
            out.add(obj("id", pc.get("id"), "type", pc.get("activityType"), "title", pc.get("title"), "description", pc.get("description"), "joined", u.obj("personal").has(id),
                    "goalValue", u.obj("personal").has(id) ? u.obj("personal").get(id) : pc.get("defaultValue"), "goalType", pc.get("lengthType"),
                    "value", Progress.sum(u, str(pc, "activityType").toUpperCase(Locale.ROOT), m, m.plusDays(6))));
        }
        return out;
    }
}
