// Stand-in for the app's backend: courses (CourseService, ProgressService.getCourseCardsDetail). Courses come from the
// seed. A unit's sessions are finished through Content's unit "done" call, its quiz (a session of QUIZ exercises)
// through the questionnaire. A unit opens once the user is enrolled and the unit before it is done; a session opens
// once the one before it is done. Finishing the last unit credits the course's points once.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.util.*;

final class Courses {
    private Courses() {}

    /** {course, unit} for a unit id. */
    static JsonObject[] unit(Server s, String id) {
        for (JsonElement c : s.seed.getAsJsonArray("courses"))
            for (JsonElement u : c.getAsJsonObject().getAsJsonArray("units"))
                if (id.equals(str(u.getAsJsonObject(), "id"))) return new JsonObject[]{c.getAsJsonObject(), u.getAsJsonObject()};
        throw new Fail(404, "NOT_FOUND", "Unknown unit " + id);
    }
    static boolean quiz(Server s, JsonElement routine) {
        for (JsonElement i : Content.byId(s, "routines", routine, "id").getAsJsonArray("items"))
            if ("QUIZ".equals(str(i.getAsJsonObject().getAsJsonObject("exercise"), "type"))) return true;
        return false;
    }
    static boolean done(Server s, User u, JsonObject unit, JsonElement routine) {
        if (quiz(s, routine)) return u.obj("quizzes").has(str(unit, "id"));
        for (JsonElement d : u.arr("doneRoutines"))
            if (routine.equals(d.getAsJsonObject().get("id")) && ("unit" + str(unit, "id")).equals(str(d.getAsJsonObject(), "program"))) return true;
        return false;
    }
    static boolean done(Server s, User u, JsonObject unit) {
        for (JsonElement r : unit.getAsJsonArray("routines")) if (!done(s, u, unit, r)) return false;
        return true;
    }
    static int doneUnits(Server s, User u, JsonObject c) {
        int n = 0;
        for (JsonElement x : c.getAsJsonArray("units")) if (done(s, u, x.getAsJsonObject())) n++;
        return n;
    }
    static boolean enrolled(User u, JsonObject c) { return u.obj("courses").has(str(c, "id")); }
    /** Locked: not enrolled, or the unit before it not done. */
    static boolean locked(Server s, User u, JsonObject c, JsonObject unit) {
        JsonObject prev = null;
        for (JsonElement x : c.getAsJsonArray("units")) { if (x.equals(unit)) break; prev = x.getAsJsonObject(); }
        return !enrolled(u, c) || prev != null && !done(s, u, prev);
    }
    /** Credits the course's points once, when its last unit is done. */
    static void check(Server s, User u, String unitId) {
        JsonObject c = unit(s, unitId)[0];
        if (!enrolled(u, c) || doneUnits(s, u, c) < c.getAsJsonArray("units").size() || u.arr("coursesDone").contains(c.get("id"))) return;
        u.arr("coursesDone").add(c.get("id"));
        Rewards.credit(u, Integer.parseInt(str(c, "hunit")), "Course: " + str(c, "title"));
    }

    static void routes(Server s) {
        s.on("GET", "ehealth/courses", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                out.add(obj("id", c.get("id"), "logoUrl", c.get("logoUrl"), "title", c.get("title"), "subTitle", c.get("subTitle"), "certifiedCourseLogoUrl",
                        c.get("certifiedCourseLogoUrl"), "hunit", c.get("hunit"), "unitCount", c.getAsJsonArray("units").size(), "doneUnitCount", doneUnits(s, r.user, c)));
            }
            return page1(out, r.qi("page_no", 1), r.qi("page_size", 20), "contentList");
        });
        s.on("GET", "ehealth/courses/{id}", true, r -> {
            JsonObject c = Content.byId(s, "courses", r.p("id"), "id").deepCopy(); JsonArray units = new JsonArray();
            for (JsonElement x : c.getAsJsonArray("units")) {
                JsonObject u = x.getAsJsonObject();
                units.add(obj("id", u.get("id"), "orderNo", u.get("orderNo"), "pdfUrl", u.get("pdfUrl"), "title", u.get("title"), "done", done(s, r.user, u), "lock", locked(s, r.user, c, u)));
            }
            c.add("units", units); c.addProperty("added", enrolled(r.user, c));
            return c;
        });
        s.on("GET", "ehealth/courses/units/{id}", true, r -> {
            JsonObject[] cu = unit(s, r.p("id")); JsonObject u = cu[1]; JsonArray routines = new JsonArray();
            boolean lock = locked(s, r.user, cu[0], u), done = done(s, r.user, u);
            for (JsonElement id : u.getAsJsonArray("routines")) {
                JsonObject o = Content.byId(s, "routines", id, "id");
                routines.add(obj("id", id, "type", quiz(s, id) ? "riddle" : "info", "title", o.get("title"), "imageUrl", o.get("imageUrl"), "duration", o.get("duration"), "lock", lock));
                lock |= !done(s, r.user, u, id);
            }
            return obj("id", u.get("id"), "orderNo", u.get("orderNo"), "title", u.get("title"), "courseLogoUrl", cu[0].get("logoUrl"), "description", u.get("description"),
                    "pdfUrl", u.get("pdfUrl"), "pdfLock", !done, "routines", routines);
        });
        // both enrol calls may run for the same course: a second enrolment keeps the first one and its progress
        for (String[] m : new String[][]{{"POST", "ehealth/v1/courses/{id}/assign"}, {"PUT", "ehealth/courses/{id}/assign"}}) s.on(m[0], m[1], true, r -> {
            JsonObject c = Content.byId(s, "courses", r.p("id"), "id");
            if (!enrolled(r.user, c)) r.user.obj("courses").addProperty(str(c, "id"), Progress.today().toString());
            return null;
        });
        s.on("PUT", "ehealth/courses/units/{id}/questionnaire", true, r -> {
            JsonObject[] cu = unit(s, r.p("id"));
            int all = r.json().has("allAnswers") ? r.json().get("allAnswers").getAsInt() : 0, right = r.json().has("rightAnswers") ? r.json().get("rightAnswers").getAsInt() : -1;
            if (all <= 0 || right < 0 || right > all) throw new Fail(400, "DEFAULT", "Need 0 <= rightAnswers <= allAnswers, allAnswers > 0");
            if (locked(s, r.user, cu[0], cu[1])) throw new Fail(400, "DEFAULT", "Unit is locked");
            r.user.obj("quizzes").add(r.p("id"), obj("allAnswers", all, "rightAnswers", right));
            check(s, r.user, r.p("id"));
            return null;
        });
        s.on("GET", "ehealth/v1/courses/me", true, r -> {
            Set<String> mine = r.user.obj("courses").keySet();
            boolean answered = r.user.obj("answers").size() > 0;
            // A user barred from courses until a date (courseLockedUntil, which tests set) gets the locked card.
            if (r.user.d.has("courseLockedUntil")) return obj("state", "LOCKED", "answeredOnboardingQuestions", answered, "hUnits", 0, "courseDetails", null, "lockDurationDetails", obj("endDate", r.user.d.get("courseLockedUntil")));
            // A card state kept for the user (courseState, which tests set: one newer than the app knows) is sent as it is.
            if (r.user.d.has("courseState")) return obj("state", r.user.d.get("courseState"), "answeredOnboardingQuestions", answered, "hUnits", 0, "courseDetails", null, "lockDurationDetails", null);
            if (mine.isEmpty()) return obj("state", "NOT_REGISTERED", "answeredOnboardingQuestions", answered, "hUnits", 0, "courseDetails", null, "lockDurationDetails", null);
            JsonObject c = Content.byId(s, "courses", new ArrayList<>(mine).get(mine.size() - 1), "id");
            int done = doneUnits(s, r.user, c), total = c.getAsJsonArray("units").size();
            return obj("state", done == total ? "COMPLETED" : "REGISTERED", "answeredOnboardingQuestions", answered, "hUnits", Integer.parseInt(str(c, "hunit")),
                    "courseDetails", obj("courseId", c.get("id"), "courseName", c.get("title"), "courseLogoUrl", c.get("logoUrl"), "completedUnits", done, "totalUnits", total),
                    "lockDurationDetails", obj("endDate", null));
        });
    }
}
