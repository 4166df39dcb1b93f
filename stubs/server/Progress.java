// Stand-in for the app's backend: progress (ProgressService, NewProgressService, BAMService paths).
// Every answer is computed from the activities the user recorded: manual tracking, finished sessions, uploaded steps.
// Each logged minute earns one point (see Rewards); reaching a weekly goal earns the goal's reward once a week.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.*;

final class Progress {
    private Progress() {}
    static final List<String> MANUAL = List.of("PHYSICAL", "MINDFULNESS", "EDUCATIONAL");

    /** Records an activity (minutes, or steps for STEPS) on a day and credits the points it earns. */
    static void record(Server s, User u, String type, int value, LocalDate day, String title) {
        if (value <= 0) throw new Fail(400, "DEFAULT", "activityValue must be positive");
        u.arr("activities").add(obj("type", type, "value", value, "date", day.toString()));
        if (!MANUAL.contains(type)) return;
        Rewards.credit(u, value, title);
        JsonObject g = goal(s, type);
        String key = type + "@" + monday(day);
        if (g != null && sum(u, type, monday(day), monday(day).plusDays(6)) >= g.get("recommendedMinutes").getAsInt() && !u.arr("goalsReached").contains(new JsonPrimitive(key))) {
            u.arr("goalsReached").add(key);
            Rewards.credit(u, g.get("reward").getAsInt(), "Weekly goal: " + str(g, "title"));
        }
    }
    static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }
    static LocalDate monday(LocalDate d) { return d.minusDays(d.getDayOfWeek().getValue() - 1); }
    static JsonObject goal(Server s, String type) {
        for (JsonElement e : s.seed.getAsJsonArray("weeklyGoals")) if (type.equals(str(e.getAsJsonObject(), "type"))) return e.getAsJsonObject();
        return null;
    }
    /** The title the progress tab shows for a type's card: its weekly goal's, or else the type's name. */
    static String title(Server s, String type) {
        JsonObject g = goal(s, type);
        return g != null ? str(g, "title") : type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT);
    }
    static int sum(User u, String type, LocalDate from, LocalDate to) {
        int n = 0;
        for (JsonElement e : u.arr("activities")) {
            JsonObject a = e.getAsJsonObject(); LocalDate d = LocalDate.parse(str(a, "date"));
            if (type.equals(str(a, "type")) && !d.isBefore(from) && !d.isAfter(to)) n += a.get("value").getAsInt();
        }
        return n;
    }
    static JsonObject week(Server s, User u, LocalDate monday) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("weeklyGoals")) {
            JsonObject g = e.getAsJsonObject(); int rec = g.get("recommendedMinutes").getAsInt(), act = sum(u, str(g, "type"), monday, monday.plusDays(6));
            int streak = 0;
            for (LocalDate m = monday; sum(u, str(g, "type"), m, m.plusDays(6)) >= rec; m = m.minusWeeks(1)) streak++;
            list.add(obj("type", g.get("type"), "title", g.get("title"), "recommendedMinutes", rec, "actualMinutes", act,
                    "status", act >= rec ? "ACHIEVED" : "NOT_ACHIEVED", "activityReward", g.get("reward").getAsString(), "streak", streak));
        }
        return obj("progress", list, "startAt", monday.toString(), "endAt", monday.plusDays(6).toString(), "endAtt", monday.plusDays(6).toString());
    }
    /** The weekly milestones of a type: thirds of its weekly goal (steps: a fixed ladder); the last is the goal. */
    static List<Integer> intervals(Server s, String type) {
        JsonObject g = goal(s, type);
        if (g == null) return "STEPS".equals(type) ? List.of(10000, 35000, 70000) : List.of(30, 60, 90);
        int rec = g.get("recommendedMinutes").getAsInt();
        return List.of(rec / 3, rec * 2 / 3, rec);
    }
    static String measure(String type) { return "STEPS".equals(type) ? "steps" : "BIOLOGICAL_AGE".equals(type) ? "years" : "min"; }
    static LocalDate date(String v, LocalDate def) {
        try { return v == null ? def : LocalDate.parse(v.substring(0, 10)); } catch (RuntimeException e) { return def; }
    }

    static void routes(Server s) {
        s.on("POST", "rewards/user/activity", true, r -> {
            String type = Objects.toString(r.param("activityType"), "PHYSICAL");
            if (!MANUAL.contains(type)) throw new Fail(400, "DEFAULT", "Unknown activityType " + type);
            record(s, r.user, type, r.json().has("activityValue") ? r.json().get("activityValue").getAsInt() : 0, today(), "Manual " + type.toLowerCase(Locale.ROOT));
            return null;
        });
        s.on("GET", "rewards/weekly-progress", true, r -> week(s, r.user, monday(today())));
        s.on("GET", "rewards/weekly-progress/history", true, r -> {
            JsonArray weeks = new JsonArray();
            LocalDate first = today();
            for (JsonElement e : r.user.arr("activities")) first = Collections.min(List.of(first, LocalDate.parse(str(e.getAsJsonObject(), "date"))));
            for (LocalDate m = monday(today()).minusWeeks(1); !m.isBefore(monday(first)); m = m.minusWeeks(1)) weeks.add(week(s, r.user, m));
            return page1(weeks, r.qi("page", 1), r.qi("size", 10), "history");
        });
        s.on("GET", "rewards/user/activity/{type}", true, r -> {
            String type = r.p("type").toUpperCase(Locale.ROOT);
            LocalDate m = monday(today());
            return obj("type", r.p("type"), "totalValue", sum(r.user, type, m, m.plusDays(6)), "valueRange", m + "/" + m.plusDays(6));
        });
        s.on("GET", "progress/activity-daily", true, r -> {
            JsonArray out = new JsonArray();
            for (String type : List.of("STEPS", "PHYSICAL", "MINDFULNESS")) {
                JsonArray data = new JsonArray(); int max = 0, min = Integer.MAX_VALUE, total = 0;
                for (int i = 6; i >= 0; i--) {
                    LocalDate d = today().minusDays(i); int v = sum(r.user, type, d, d);
                    data.add(obj("activityDate", d.toString(), "activityDay", d.getDayOfWeek().toString().substring(0, 3), "activityValue", v));
                    max = Math.max(max, v); min = Math.min(min, v); total += v;
                }
                out.add(obj("activityType", type, "activityTitle", title(s, type), "activityAverage", total / 7f,
                        "activityData", data, "activityMaximum", max, "activityMinimum", min, "activityMeasure", measure(type), "activityReward", null));
            }
            return obj("activityDailyDetail", out);
        });
        s.on("GET", "progress/activity-timeline", true, r -> {
            String type = Objects.toString(r.q("activityType"), "STEPS").toUpperCase(Locale.ROOT);
            // The app asks for a Monday-to-Sunday week; its "to" is only as good as the host's week data, so the week runs from "from".
            LocalDate from = date(r.q("from"), monday(today())), to = from.plusDays(6);
            boolean bamType = "BIOLOGICAL_AGE".equals(type), calculated = r.user.p.has("bamCalculated");
            double years = bamType && calculated ? bam(r.user).get("months").getAsInt() / 12.0 : 0;
            JsonArray days = new JsonArray(); double total = 0, max = 0, min = Double.MAX_VALUE; int n = 0, valued = 0;
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1), n++) {
                // the biological age has a value from the day it was calculated until today
                boolean aged = calculated && !d.isBefore(LocalDate.parse(str(r.user.p, "bamCalculated"))) && !d.isAfter(today());
                double v = bamType ? (aged ? years : 0) : sum(r.user, type, d, d);
                if (aged) valued++;
                total += v; max = Math.max(max, v); min = Math.min(min, v);
                days.add(obj("day", d.getDayOfWeek().toString().substring(0, 2), "value", v, "valueText", String.format(Locale.ENGLISH, v == Math.rint(v) ? "%.0f %s" : "%.1f %s", v, measure(type))));
            }
            // minutes and steps average over the whole week; the age over the days that have one
            int counted = bamType ? valued : n;
            double avg = counted == 0 ? 0 : Math.round(total / counted);
            // the title the progress tab shows for the card: its weekly goal's, the biological age's, or the daily card's
            String title = bamType ? "Biological age" : title(s, type);
            if (bamType && calculated) { min = Math.floor(years) - 2; max = Math.ceil(years) + 2; } // the age axis around the user's biological age
            JsonObject bamRegular = null, bamEmpty = null;
            if (bamType && calculated) {
                int diff = bam(r.user).get("diff").getAsInt(), y = -diff / 12, mo = -diff % 12;
                // worded as the app's age difference: "3 years and 2 months younger than your actual age"
                String younger = (y == 0 ? "" : y + (y == 1 ? " year" : " years") + (mo == 0 ? "" : " and ")) + (mo == 0 ? "" : mo + (mo == 1 ? " month" : " months"));
                bamRegular = obj("activityMeasure", "years", "activityReward", null, "activityValue", String.valueOf((int) years),
                        "comparisonText", diff < 0 ? younger + " younger than your actual age" : "The same as your age", "isOutdated", false,
                        "title", "Biological age", "subTitle", null, "realAge", today().getYear() - r.user.p.get("birthYear").getAsInt(), "value", years);
            } else if (bamType) bamEmpty = obj("activityValue", "--", "subTitle", "Set up your biological age first.", "title", "Biological age");
            return obj("endDate", to.format(DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.ENGLISH)), "activityType", type, "title", title, "subtitle", from.format(DateTimeFormatter.ofPattern("MMM dd", Locale.ENGLISH)) + " - " + to.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)),
                    "dailyAverage", obj("activityMeasure", measure(type), "activityValue", avg, "title", "Daily average"),
                    "graphDetails", obj("averageText", "Average", "averageValue", avg, "dailyActivityValues", days, "maximumValue", max,
                            "activityMeasure", measure(type), "minimumValue", n == 0 ? 0 : min, "title", title),
                    "weeklyTotal", obj("activityIntervals", intervals(s, type), "activityMeasure", measure(type), "activityReward", null, "activityValue", total,
                            "rewardText", null, "title", "Total"),
                    "bamRegular", bamRegular, "bamEmpty", bamEmpty);
        });
        s.on("GET", "progress/activity-highlights", true, r -> {
            String type = Objects.toString(r.q("activityType"), "STEPS").toUpperCase(Locale.ROOT);
            int best = 0; LocalDate bestDay = null;
            for (JsonElement e : r.user.arr("activities")) {
                LocalDate d = LocalDate.parse(str(e.getAsJsonObject(), "date")); int v = sum(r.user, type, d, d);
                if (v > best) { best = v; bestDay = d; }
            }
            JsonArray h = new JsonArray();
            if (bestDay != null) h.add(obj("highlightMeasure", measure(type), "highlightPeriod", bestDay.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)), "highlightTitle", "Best day",
                    "highlightValue", best, "highlightSubtitle", null, "highlightSubtitleImage", null, "highlightDescription", null));
            return obj("activityType", type, "highlights", h);
        });
        s.on("GET", "progress/user-activity/share-image", true, r -> new Raw("image/png", Config.PNG));
        s.on("GET", "ehealth/progress", true, r -> {
            JsonArray cats = new JsonArray(); int all = 0;
            for (JsonElement e : s.seed.getAsJsonArray("progressCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy(); int n = 0;
                for (JsonElement d : r.user.arr("doneRoutines")) if (c.get("id").equals(d.getAsJsonObject().get("categoryId"))) n++;
                c.addProperty("routineCount", n); all += n; cats.add(c);
            }
            return obj("healthScore", obj("current", Math.min(1000, Rewards.earned(r.user)), "goal", 1000), "payoutEnabled", true,
                    "categories", cats, "sessionScore", obj("sumAllCategories", all));
        });
        s.on("GET", "ehealth/progress/subcategories/{id}", true, r -> {
            JsonObject g = Content.byId(s, "subGoals", r.p("id"), "id"); JsonArray progs = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("programs"))
                if (g.get("id").equals(e.getAsJsonObject().get("subcategoryId"))) progs.add(obj("id", e.getAsJsonObject().get("id"), "imageUrl", e.getAsJsonObject().get("imageUrl"), "title", e.getAsJsonObject().get("title")));
            return obj("id", g.get("id"), "title", g.get("title"), "headline", g.get("headline"), "caption", g.get("caption"), "imageUrl", g.get("imageUrl"),
                    "paragraph", g.get("description"), "faqTitle", "Questions", "questions", g.get("questions"), "programs", progs);
        });
        s.on("GET", "ehealth/v2/users/me/user-activity", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("progressCategories")) {
                JsonObject c = e.getAsJsonObject(); Map<String, Integer> byDay = new TreeMap<>();
                for (JsonElement d : r.user.arr("doneRoutines")) if (c.get("id").equals(d.getAsJsonObject().get("categoryId"))) byDay.merge(str(d.getAsJsonObject(), "date"), 1, Integer::sum);
                JsonArray data = new JsonArray(); byDay.forEach((d, n) -> data.add(obj("total", n, "createdAt", d)));
                out.add(obj("mainCategoryId", c.get("id"), "title", c.get("title"), "imageFile", c.get("imageUrl"), "color", "#3C8D2F", "data", data));
            }
            return out;
        });
        s.on("PUT", "ehealth/biologic-age", true, r -> { bam(r.user); r.user.p.addProperty("bamCalculated", today().toString()); return obj(); });
        s.on("GET", "ehealth/biologic-age", true, r -> {
            JsonObject b = bam(r.user);
            int months = b.get("months").getAsInt(), diff = b.get("diff").getAsInt();
            return obj("biologicAgeYear", months / 12, "biologicAgeMonth", months % 12, "differentAgeYear", Math.abs(diff) / 12, "differentAgeMonth", Math.abs(diff) % 12,
                    "lastCalculation", r.user.p.get("bamCalculated"), "biologicAgeComparisonResult", obj("comparisonStatus", diff < 0 ? "GREEN" : diff > 0 ? "RED" : "YELLOW",
                            "comparisonText", diff < 0 ? "Younger than your age" : diff > 0 ? "Older than your age" : "The same as your age"),
                    "outdated", !today().toString().equals(str(r.user.p, "bamCalculated")));
        });
        s.on("GET", "progress/biological-age", true, r -> {
            if (!r.user.p.has("bamCalculated")) return obj("activityDataType", "BIOLOGICAL_AGE", "bamState", "ONBOARDING", "title", "Biological age", "regular", null,
                    "onboarding", obj("onboardingText", "Tell us your birth year, height and weight."), "empty", null);
            JsonObject b = bam(r.user); JsonArray data = new JsonArray(); double years = b.get("months").getAsInt() / 12.0;
            // one entry a week from the calculation's week to this one, the last seven at most: this weekday of the week, labelled with the week's number
            LocalDate first = monday(LocalDate.parse(str(r.user.p, "bamCalculated")));
            for (int k = 6; k >= 0; k--) {
                LocalDate d = today().minusWeeks(k);
                if (!d.isBefore(first)) data.add(obj("activityDate", d.toString(), "activityDay", String.valueOf(d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)), "activityValue", years));
            }
            // the age axis as the timeline's
            return obj("activityDataType", "BIOLOGICAL_AGE", "bamState", "REGULAR", "title", "Biological age", "onboarding", null, "empty", null,
                    "regular", obj("activityAverage", years, "activityData", data, "activityMaximum", Math.ceil(years) + 2, "activityMinimum", Math.floor(years) - 2,
                            "activityMeasure", "years", "activityReward", null, "activityValue", String.valueOf((int) years), "outdated", false, "subtitle", null));
        });
    }

    /** Biological age in months: calendar age less up to 5 years for this week's physical minutes (150 min = 5 years). */
    static JsonObject bam(User u) {
        if (!u.p.has("birthYear") || u.p.get("birthYear").isJsonNull()) throw new Fail(400, "BAM_001", "Birth year missing");
        int age = (today().getYear() - u.p.get("birthYear").getAsInt()) * 12;
        int bonus = Math.min(60, sum(u, "PHYSICAL", monday(today()), today()) * 60 / 150);
        return obj("months", age - bonus, "diff", -bonus);
    }
}
