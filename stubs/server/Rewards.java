// Stand-in for the app's backend: points (tms), rewards modules, transaction history, marketplace, vouchers, payout
// (the app's RewardsService, rewards lib RewardsService, MarketPlaceService, VoucherService and the payout calls of
// ProgressService). The balance is the sum of the user's ledger: points earned by activity, minus redemptions.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.time.*;
import java.util.*;

final class Rewards {
    private Rewards() {}

    static void credit(User u, int amount, String title) {
        u.arr("ledger").add(obj("id", u.arr("ledger").size() + 1, "amount", amount, "title", title, "date", Instant.now().toString()));
    }
    static int balance(User u) { int n = 0; for (JsonElement e : u.arr("ledger")) n += e.getAsJsonObject().get("amount").getAsInt(); return n; }
    static int earned(User u) { int n = 0; for (JsonElement e : u.arr("ledger")) n += Math.max(0, e.getAsJsonObject().get("amount").getAsInt()); return n; }
    static JsonObject item(Server s, String id) {
        for (JsonElement c : s.seed.getAsJsonArray("marketplace"))
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("marketplaceItems")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(404, "NOT_FOUND", "Unknown item " + id);
    }
    static JsonObject unit(JsonObject t) {
        int a = t.get("amount").getAsInt();
        return obj("id", t.get("id"), "title", t.get("title"), "subtitle", str(t, "date").substring(0, 10), "body", null, "tag", null, "icons", List.of(),
                "chips", List.of(obj("valueType", a >= 0 ? "REWARDS_CREDIT" : "REWARDS_DEBIT", "value", (a >= 0 ? "+" : "") + a)), "imgUrl", null, "externalUrl", null);
    }
    static JsonObject market(Server s, User u) {
        return obj("availableBalance", balance(u), "userName", str(u.p, "userName"), "userEmail", u.email, "expiryBalance", 0, "expiryDate", null);
    }

    static void routes(Server s) {
        s.on("GET", "tms/account/balance", true, r -> obj("clearedBalance", balance(r.user), "pendingBalance", 0, "expiryBalance", 0, "expiryDate", null,
                "hasUserReachedCapAmount", earned(r.user) >= s.seed.get("pointsCap").getAsInt()));
        s.on("GET", "tms/hunit-details", true, r -> obj("type", "CSSCOIN", "imageUrl", s.base() + "static/img/hunit.png", "bigImageUrl", s.base() + "static/img/hunit-big.png"));
        // ?month=yyyy-MM (default: this month) picks the month of the paginated list; its linkPage.url is the month before
        s.on("GET", "tms/transaction/history", true, r -> {
            JsonArray units = new JsonArray(), inMonth = new JsonArray(); JsonArray l = r.user.arr("ledger");
            YearMonth month = r.q("month") != null ? YearMonth.parse(r.q("month")) : YearMonth.from(Progress.today());
            for (int i = l.size() - 1; i >= 0; i--) {
                if (units.size() < 5) units.add(unit(l.get(i).getAsJsonObject()));
                if (str(l.get(i).getAsJsonObject(), "date").startsWith(month.toString())) inMonth.add(unit(l.get(i).getAsJsonObject()));
            }
            JsonObject pg = page1(inMonth, 1, 10, "contentUnits"), info = pg.getAsJsonObject("page");
            info.addProperty("url", "tms/transaction/history?month=" + month.minusMonths(1));
            return obj("contentCategories", List.of(
                    obj("categoryType", "BANNER", "contentType", "TOTALHUNITS", "title", "Balance", "header", null, "ctaButton", null,
                            "unitDisplayType", obj("component", "BANNERCARD", "size", "M"), "imgUrl", null, "emptyState", null, "ctaButtonLink", null,
                            "contentUnits", List.of(obj("id", 0, "title", "Balance", "body", null, "tag", null, "icons", List.of(), "chips", List.of(),
                                    "imgUrl", s.base() + "static/img/hunit.png", "externalUrl", null, "hunits", String.valueOf(balance(r.user))))),
                    obj("categoryType", "LIST", "contentType", "HUNITTRANSACTIONS", "title", "Latest", "header", null, "ctaButton", "All",
                            "unitDisplayType", obj("component", "MEDIUMLISTITEM", "size", "S"), "contentUnits", units, "imgUrl", null,
                            "paginatedContentUnits", obj("contentUnits", pg.get("contentUnits"), "linkPage", info),
                            "emptyState", obj("title", "No points yet", "subtitle", "Log an activity to earn points."),
                            "ctaButtonLink", obj("type", "LIST", "absoluteUrl", info.get("url"), "goTo", null, "id", null))));
        });
        s.on("GET", "tms/transaction/history/list/paginated", true, r -> {
            LocalDate from = Progress.date(r.q("from"), LocalDate.MIN), to = Progress.date(r.q("to"), LocalDate.MAX);
            JsonArray all = new JsonArray(); JsonArray l = r.user.arr("ledger");
            for (int i = l.size() - 1; i >= 0; i--) {
                LocalDate d = LocalDate.parse(str(l.get(i).getAsJsonObject(), "date").substring(0, 10));
                if (!d.isBefore(from) && !d.isAfter(to)) all.add(unit(l.get(i).getAsJsonObject()));
            }
            return page1(all, r.qi("page", 1), r.qi("size", 20), "contentUnits");
        });
        s.on("GET", "rewards/v4/rewards", true, r -> {
            JsonArray comps = s.seed.getAsJsonArray("rewards").deepCopy();
            for (JsonElement c : comps) for (JsonElement m : c.getAsJsonObject().getAsJsonArray("rewardModules")) {
                JsonObject o = m.getAsJsonObject(); String goal = str(o, "goalType");
                boolean done = r.user.arr("rewardsDone").contains(doneKey(o))
                        || goal != null && r.user.arr("goalsReached").contains(new JsonPrimitive(goal + "@" + Progress.monday(Progress.today())));
                if (goal != null) o.addProperty("achievementValue", Progress.sum(r.user, goal, Progress.monday(Progress.today()), Progress.today()));
                o.addProperty("status", done ? "COMPLETED" : "ACTIVE");
            }
            // The app's one-time slots: the tab counts the modules served as open ones, so a completed one-time module
            // leaves the list, and the component goes once all are done (the tab then shows its finish overlay).
            for (JsonElement c : comps) if ("ONE_TIME_ACTIVITIES".equals(str(c.getAsJsonObject(), "componentType")))
                c.getAsJsonObject().getAsJsonArray("rewardModules").asList().removeIf(m -> "COMPLETED".equals(str(m.getAsJsonObject(), "status")));
            comps.asList().removeIf(c -> "ONE_TIME_ACTIVITIES".equals(str(c.getAsJsonObject(), "componentType")) && c.getAsJsonObject().getAsJsonArray("rewardModules").isEmpty());
            return obj("rewardComponents", comps);
        });
        s.on("POST", "rewards/rewards/{moduleId}/upload", true, r -> {
            if (r.file() == null) throw new Fail(400, "DEFAULT", "No photo part");
            done(s, r.user, r.pi("moduleId"));
            return null;
        });
        // a module's CODEBASE button (RewardsService POST {url}) points here
        s.on("POST", "rewards/rewards/{moduleId}/claim", true, r -> { done(s, r.user, r.pi("moduleId")); return null; });
        s.on("POST", "rewards/survey-quiz/validate", true, r -> {
            int id = r.qi("responseId", -1);
            if (id < 0) throw new Fail(400, "RWD_108", "responseId missing");
            if (r.user.arr("surveys").contains(new JsonPrimitive(id))) throw new Fail(400, "RWD_109", "Survey already validated");
            r.user.arr("surveys").add(id);
            for (JsonElement c : s.seed.getAsJsonArray("rewards")) for (JsonElement m : c.getAsJsonObject().getAsJsonArray("rewardModules"))
                if ("SURVEY".equals(str(m.getAsJsonObject(), "moduleType"))) done(s, r.user, m.getAsJsonObject().get("id").getAsInt());
            return null;
        });

        s.on("GET", "tms/marketplace", true, r -> {
            JsonArray items = new JsonArray();
            for (JsonElement c : s.seed.getAsJsonArray("marketplace")) items.addAll(c.getAsJsonObject().getAsJsonArray("marketplaceItems"));
            JsonObject o = market(s, r.user); o.add("marketplaceItems", items); return o;
        });
        s.on("GET", "tms/v2/marketplace", true, r -> { JsonObject o = market(s, r.user); o.add("marketplaceComponents", s.seed.get("marketplace")); return o; });
        s.on("POST", "tms/marketplace/redeem", true, r -> {
            JsonObject it = item(s, r.param("itemId"));
            int price = it.get("price").getAsInt();
            if (price > balance(r.user)) throw new Fail(400, "TMS_001", "Balance too low: " + balance(r.user) + " < " + price);
            if ("PAYOUT".equals(str(it, "type")) && (r.param("iban") == null || r.param("iban").isBlank())) throw new Fail(400, "TMS_002", "IBAN missing");
            credit(r.user, -price, "Redeemed: " + str(it, "title"));
            r.user.arr("redeems").add(r.json());
            if ("VOUCHER".equals(str(it, "type")))
                r.user.arr("vouchers").add(obj("voucher_code", "V-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT),
                        "voucher_discount_text", it.get("caption"), "voucher_expire_date", Progress.today().plusYears(1).toString(),
                        "voucher_product_name", it.get("title"), "voucher_product_url", it.get("productUrl"), "voucher_product_image_url", it.get("image")));
            return null;
        });
        s.on("POST", "ehealth/user/change-email", true, r -> {
            String e = r.param("email");
            Auth.free(s, e);
            s.users.values().remove(r.user); r.user.email = e; s.users.put(e.toLowerCase(Locale.ROOT), r.user);
            return obj("userName", str(r.user.p, "userName"), "nickName", Objects.toString(str(r.user.p, "nickname"), ""), "email", e,
                    "loginType", Objects.toString(str(r.user.p, "loginType"), "EMAIL"), "companyId", 0, "companyName", null, "country", str(r.user.p, "country"),
                    "platform", "ANDROID", "reVerifiedEmail", r.user.verified);
        });
        s.on("GET", "ehealth/feature-information/incentive", true, r -> s.seed.get("incentive"));
        s.on("POST", "tms/hunit/claims", true, r -> {
            if (r.param("courseId") == null || r.param("email") == null) throw new Fail(400, "DEFAULT", "courseId and email needed");
            r.user.arr("claims").add(r.json());
            return null;
        });
        s.on("GET", "ehealth/users/verification", true, r -> obj("verified", r.user.p.has("insuranceId"), "marketingId", "m-" + r.user.id));
        s.on("POST", "ehealth/users/verification", true, r -> {
            String id = r.param("insuranceId"), birth = r.param("birthDate");
            if (id == null || !id.matches("\\d{6,}") || birth == null) throw new Fail(400, "DEFAULT", "Insurance id or birth date invalid");
            r.user.p.addProperty("insuranceId", id);
            return obj("verified", true, "marketingId", "m-" + r.user.id);
        });
        s.on("GET", "ehealth/voucher/mine", true, r -> obj("vouchers", r.user.arr("vouchers")));
        s.on("GET", "ehealth/voucher/mine/count", true, r -> obj("total", r.user.arr("vouchers").size()));

        s.on("GET", "ehealth/progress/wallet", true, r -> obj("showSuccess", r.user.d.has("cashOut"), "courseFinished", false,
                "nextCashOut", Progress.today().withDayOfMonth(1).plusMonths(1).toString(), "score", obj("goal", 1000, "current", Math.min(1000, earned(r.user))), "course", null));
        s.on("POST", "ehealth/progress/cash-out", true, r -> {
            if (earned(r.user) < 1000) throw new Fail(400, "DEFAULT", "Score goal not reached");
            if (r.user.d.has("cashOut")) throw new Fail(400, "DEFAULT", "Already cashed out");
            r.user.d.add("cashOut", r.json());
            return null;
        });
        s.on("POST", "ehealth/payment/verify", true, r -> {
            if (r.param("personalNumber") == null || !r.param("personalNumber").matches("[0-9.\\-]{6,}")) throw new Fail(400, "DEFAULT", "Invalid personal number");
            r.user.p.addProperty("personalNumber", r.param("personalNumber"));
            return null;
        });
        // ehealth/scores{range}: range is "" or "?st=MM.yyyy&en=MM.yyyy" (sometimes percent-encoded into the path)
        s.on("GET", "ehealth/scores", true, r -> scores(s, r.user));
        s.on("GET", "ehealth/scores{range}", true, r -> scores(s, r.user));
    }

    /** What marks a module done: its id, and for a monthly module its id in this month. */
    static JsonPrimitive doneKey(JsonObject module) {
        return "MONTHLY".equals(str(module, "occurrence")) ? new JsonPrimitive(module.get("id").getAsInt() + "@" + YearMonth.from(Progress.today()))
                : module.get("id").getAsJsonPrimitive();
    }

    static void done(Server s, User u, int moduleId) {
        for (JsonElement c : s.seed.getAsJsonArray("rewards")) for (JsonElement m : c.getAsJsonObject().getAsJsonArray("rewardModules"))
            if (m.getAsJsonObject().get("id").getAsInt() == moduleId) {
                if (u.arr("rewardsDone").contains(doneKey(m.getAsJsonObject()))) return;
                u.arr("rewardsDone").add(doneKey(m.getAsJsonObject()));
                credit(u, Integer.parseInt(str(m.getAsJsonObject(), "hunit")), str(m.getAsJsonObject(), "title"));
                return;
            }
        throw new Fail(404, "NOT_FOUND", "Unknown reward module");
    }

    /** The score's categories (UnitType) as the app names and colours them: HealthScoreInfoActivity's titles, Pie's legend colours. */
    static final String[][] CATEGORIES = {{"FITNESS", "Movement", "#FF2F80ED"}, {"WELLBEING", "Mindfulness", "#FF9B51E0"},
            {"GENERAL_ACTIVITY", "General activity", "#FF00695C"}, {"NUTRITION", "Nutrition", "#FF27AE60"}, {"CHALLENGES", "Personal challenges", "#FFE5793B"}};

    /** A ledger record's category, from the source its title names: a reward module, or an activity type (manual, session, weekly goal, wearable). */
    static String category(Server s, String title) {
        for (JsonElement c : s.seed.getAsJsonArray("rewards")) for (JsonElement m : c.getAsJsonObject().getAsJsonArray("rewardModules"))
            if (title.equals(str(m.getAsJsonObject(), "title"))) return "CHALLENGES";
        String type = title.startsWith("Manual ") ? title.substring(7).toUpperCase(Locale.ROOT) : title;
        for (JsonElement e : s.seed.getAsJsonArray("routines"))
            if (title.equals("Session: " + str(e.getAsJsonObject(), "title"))) type = Objects.toString(str(e.getAsJsonObject(), "activityType"), "PHYSICAL");
        for (JsonElement e : s.seed.getAsJsonArray("weeklyGoals"))
            if (title.equals("Weekly goal: " + str(e.getAsJsonObject(), "title"))) type = str(e.getAsJsonObject(), "type");
        return "PHYSICAL".equals(type) ? "FITNESS" : "MINDFULNESS".equals(type) ? "WELLBEING" : "GENERAL_ACTIVITY";
    }

    static JsonObject scores(Server s, User u) {
        TreeMap<String, Map<String, Integer>> units = new TreeMap<>();
        for (JsonElement e : u.arr("ledger")) {
            JsonObject t = e.getAsJsonObject(); String d = str(t, "date"), m = d.substring(5, 7) + "." + d.substring(0, 4);
            units.computeIfAbsent(m, k -> new HashMap<>()).merge(category(s, str(t, "title")), Math.max(0, t.get("amount").getAsInt()), Integer::sum);
        }
        JsonArray months = new JsonArray();
        units.forEach((m, byCategory) -> {
            int n = byCategory.values().stream().mapToInt(Integer::intValue).sum();
            JsonArray scoreUnits = new JsonArray();
            for (String[] c : CATEGORIES) scoreUnits.add(obj("unit", c[1], "unitEnum", c[0], "color", c[2], "score", byCategory.getOrDefault(c[0], 0)));
            months.add(obj("month", m, "score", n, "currency", null, "maxPayout", 10f, "payoutStatus", "OPEN", "payoutValue", Math.min(10f, n / 100f), "scoreUnits", scoreUnits));
        });
        return obj("activationDate", null, "firstMonth", units.isEmpty() ? null : units.firstKey(), "lastMonth", units.isEmpty() ? null : units.lastKey(),
                "maxScore", 1000, "payout", true, "verified", u.p.has("personalNumber"), "monthsScore", months);
    }
}
