// Stand-in for the app's backend: onboarding questions and answers, the profile with its answered questions
// (the app's OnBoardingService and ProfileService.getProfileWithOnBoarding paths). Questions come from the seed.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.util.*;

final class Onboarding {
    private Onboarding() {}
    static final List<String> STATS = List.of("birthYear", "birthday", "height", "weight", "gender",
            "cookieTrackingOptIn", "crashTrackingOptIn", "userProfileTrackingOptIn");

    static void routes(Server s) {
        s.on("GET", "ehealth/questions", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement q : s.seed.getAsJsonArray("questions"))
                if (q.getAsJsonObject().get("type").getAsInt() == r.qi("type", 0)) out.add(q);
            return obj("contentList", out);
        });
        // one path, two bodies: onboarding {onboardingAnswers:[...]}, session questions {contentList:[...]}
        s.on("POST", "ehealth/questions/answer", true, r -> {
            JsonObject b = r.json();
            answer(s, r.user, b.has("onboardingAnswers") ? b.getAsJsonArray("onboardingAnswers") : b.getAsJsonArray("contentList"));
            return null;
        });
        s.on("PUT", "ehealth/v1/user-profile", true, r -> {
            JsonObject st = r.json().getAsJsonObject("statistics");
            if (st != null) for (String k : STATS) if (st.has(k) && !st.get(k).isJsonNull()) r.user.p.add(k, st.get(k));
            if (r.json().has("onboardingAnswers") && r.json().get("onboardingAnswers").isJsonArray())
                answer(s, r.user, r.json().getAsJsonArray("onboardingAnswers"));
            return null;
        });
        s.on("GET", "ehealth/v1/user-profile", true, r -> {
            JsonArray list = new JsonArray(); JsonObject given = r.user.obj("answers"), p = r.user.p;
            for (JsonElement e : s.seed.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonArray ids = given.getAsJsonArray(q.get("id").getAsString()), chosen = new JsonArray();
                if (ids == null) continue;
                for (JsonElement a : q.getAsJsonArray("answers"))
                    if (ids.contains(a.getAsJsonObject().get("id")))
                        chosen.add(obj("id", a.getAsJsonObject().get("id"), "shortCode", str(a.getAsJsonObject(), "shortCode"), "text", str(a.getAsJsonObject(), "text")));
                list.add(obj("id", q.get("id"), "shortCode", q.get("shortCode"), "text", q.get("text"), "answers", chosen));
            }
            return obj("contentList", list, "answeredUserProfileQuestions", list.size() > 0,
                    "profile", obj("nickname", p.get("nickname"), "gender", p.get("gender"), "birthYear", p.get("birthYear"),
                            "height", p.has("height") ? p.get("height").getAsString() : null, "weight", p.has("weight") ? p.get("weight").getAsString() : null,
                            "avatarUrl", p.get("avatar"), "imageId", p.get("imageId")));
        });
    }

    /** Stores {questionId, answersIds} pairs; each answer must belong to its question. */
    static void answer(Server s, User u, JsonArray answers) {
        if (answers == null) throw new Fail(400, "DEFAULT", "No answers");
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            String qid = str(a, "questionId"); JsonArray ids = a.getAsJsonArray("answersIds");
            JsonObject q = null;
            for (JsonElement x : s.seed.getAsJsonArray("questions")) if (x.getAsJsonObject().get("id").getAsString().equals(qid)) q = x.getAsJsonObject();
            if (q == null && qid.equals(str(s.seed.getAsJsonObject("skipQuestion"), "id"))) q = s.seed.getAsJsonObject("skipQuestion"); // a session's skip reason
            if (q == null) throw new Fail(404, "NOT_FOUND", "Unknown question " + qid);
            for (JsonElement id : ids) {
                boolean ok = false;
                for (JsonElement x : q.getAsJsonArray("answers")) ok |= x.getAsJsonObject().get("id").equals(id);
                if (!ok) throw new Fail(400, "DEFAULT", "Answer " + id + " is not one of question " + qid);
            }
            u.obj("answers").add(qid, ids);
        }
    }
}
