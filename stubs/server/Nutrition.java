// Stand-in for the app's backend: nutrition (NutritionService). Recipes, ingredients and the search criteria come from
// the seed ("recipes", "nutrition"); each criterion's "key" names the recipe field its option ids are matched against.
// A special diet is free of one ingredient and has that ingredient's id (the app sends the user's allergies as
// special diets when no filter is chosen), so a recipe is of a special diet when it holds none of that ingredient.
// The user's allergies (ingredient ids) and diet preferences (options of DIETARY_INGREDIENTS) are kept per user;
// the diets come preselected in the filter criteria, and search with allergies=true leaves out recipes holding one.
package server;

import static server.Server.*;
import com.google.gson.*;
import java.util.*;

final class Nutrition {
    private Nutrition() {}
    /** Search parameter -> recipe field of option ids. */
    static final Map<String, String> FILTERS = Map.of("ingredientsId", "ingredientIds", "mealCategoryId", "mealCategories",
            "dishTypeId", "dishTypes", "dietaryPreferenceId", "diets");

    static JsonObject n(Server s) { return s.seed.getAsJsonObject("nutrition"); }
    static JsonObject find(JsonArray list, Object id, String what) {
        for (JsonElement e : list) if (String.valueOf(id).equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Fail(400, "DEFAULT", "Unknown " + what + " " + id);
    }
    static JsonObject criterion(Server s, String field, String value) {
        for (JsonElement e : n(s).getAsJsonArray("criteria")) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        throw new Fail(400, "DEFAULT", "Unknown criterion " + value);
    }
    /** The {id,name} options of the recipe's ids for a criterion key. */
    static JsonArray names(Server s, JsonObject recipe, String key) {
        JsonArray out = new JsonArray(), opts = criterion(s, "key", key).getAsJsonArray("options");
        for (JsonElement id : recipe.getAsJsonArray(key)) out.add(obj("id", id, "name", find(opts, id, key).get("name")));
        return out;
    }
    /** The special diets (free of one ingredient each) the recipe keeps. */
    static JsonArray specialDiets(Server s, JsonObject recipe) {
        JsonArray out = new JsonArray(), ids = ingredientIds(recipe);
        for (JsonElement e : criterion(s, "searchCriteria", "SPECIAL_DIET").getAsJsonArray("options")) if (!ids.contains(e.getAsJsonObject().get("id"))) out.add(e);
        return out;
    }
    static String mealCategory(Server s, JsonObject recipe) {
        JsonArray m = names(s, recipe, "mealCategories");
        return m.isEmpty() ? null : str(m.get(0).getAsJsonObject(), "name");
    }
    static JsonArray ingredientIds(JsonObject recipe) {
        JsonArray ids = new JsonArray();
        for (JsonElement i : recipe.getAsJsonArray("ingredients")) ids.add(i.getAsJsonArray().get(0));
        return ids;
    }
    static boolean hasAll(JsonArray have, List<String> want) {
        for (String w : want) { boolean f = false; for (JsonElement h : have) f |= h.getAsString().equals(w); if (!f) return false; }
        return true;
    }
    static JsonObject time(int minutes) { return obj("id", null, "name", minutes + " min", "type", "MINUTES", "number", minutes); }
    static JsonArray ids(Req r) {
        JsonArray in = r.json().has("contentList") && r.json().get("contentList").isJsonArray() ? r.json().getAsJsonArray("contentList") : null;
        if (in == null) throw new Fail(400, "DEFAULT", "contentList needed");
        return in;
    }

    static JsonObject recipe(Server s, User u, JsonObject o) {
        JsonObject n = n(s); JsonArray ings = new JsonArray(), vals = new JsonArray(), steps = new JsonArray();
        int i = 0, id = o.get("id").getAsInt(), total = o.get("totalTime").getAsInt(), prep = o.get("prepTime").getAsInt();
        for (JsonElement e : o.getAsJsonArray("ingredients")) {
            JsonArray a = e.getAsJsonArray(); i++;
            ings.add(obj("recipeingredientId", id * 100 + i, "ingredient", find(n.getAsJsonArray("ingredients"), a.get(0), "ingredient"), "quantity", a.get(1),
                    "unit", find(n.getAsJsonArray("units"), a.get(2), "unit"), "ingredientOrder", i, "ownIngredient", null, "checked", false));
        }
        for (i = 0; i < n.getAsJsonArray("values").size(); i++) {
            JsonArray v = n.getAsJsonArray("values").get(i).getAsJsonArray();
            vals.add(obj("id", i + 1, "name", v.get(1), "valueType", v.get(0), "unit", v.get(2), "quantity", o.getAsJsonArray("values").get(i).getAsString()));
        }
        i = 0;
        for (JsonElement t : o.getAsJsonArray("steps")) steps.add(obj("stepNb", ++i, "text", t, "image", null, "audio", null));
        return obj("exerciseNutritionAttributeId", id, "source", o.get("source"), "tip", o.get("tip"), "mealServingTimes", names(s, o, "mealCategories"),
                "mealCategories", names(s, o, "mealCategories"), "specialDiets", specialDiets(s, o), "diets", names(s, o, "diets"),
                "dishTypes", names(s, o, "dishTypes"), "totalTime", time(total), "cookTime", time(total - prep), "preparationTime", time(prep),
                "exercise", obj("exerciseId", id, "name", o.get("name"), "exerciseDescription", o.get("description"), "imageUrl", o.get("imageUrl"),
                        "favourite", Content.fav(u, 1, o.get("id")), "importId", "recipe-" + id, "size", o.get("servings"), "stepsList", steps, "videoUrl", null, "ctaButtonDetails", null),
                "recipeIngredients", ings, "nutritionValues", vals);
    }

    static void routes(Server s) {
        s.on("GET", "ehealth/nutrition/recipe/{id}", true, r -> recipe(s, r.user, Content.byId(s, "recipes", r.p("id"), "id")));
        s.on("GET", "ehealth/nutrition/user-diet-preferences", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : criterion(s, "searchCriteria", "DIETARY_INGREDIENTS").getAsJsonArray("options"))
                out.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name"), "selected", r.user.arr("diets").contains(e.getAsJsonObject().get("id"))));
            return obj("contentList", out);
        });
        s.on("PUT", "ehealth/nutrition/user-diet-preferences", true, r -> {
            JsonArray ids = ids(r);
            for (JsonElement id : ids) find(criterion(s, "searchCriteria", "DIETARY_INGREDIENTS").getAsJsonArray("options"), id, "diet");
            r.user.d.add("diets", ids);
            return null;
        });
        s.on("GET", "ehealth/nutrition/user-allergies", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.user.arr("allergies")) out.add(find(n(s).getAsJsonArray("ingredients"), id, "ingredient"));
            return obj("contentList", out);
        });
        s.on("PUT", "ehealth/nutrition/user-allergies", true, r -> {
            JsonArray ids = ids(r);
            for (JsonElement id : ids) find(n(s).getAsJsonArray("ingredients"), id, "ingredient");
            r.user.d.add("allergies", ids);
            return null;
        });
        s.on("GET", "ehealth/nutrition/ingredients/v2", true, r -> {
            String f = Objects.toString(r.q("filter"), "").toLowerCase(Locale.ROOT); JsonArray out = new JsonArray();
            for (JsonElement e : n(s).getAsJsonArray("ingredients"))
                if (str(e.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(f) && !r.qs("exclude").contains(str(e.getAsJsonObject(), "id"))) out.add(e);
            return obj("contentList", out);
        });
        s.on("GET", "ehealth/nutrition/filter/criteria", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : n(s).getAsJsonArray("criteria")) {
                JsonObject c = e.getAsJsonObject(); JsonArray opts = new JsonArray();
                boolean diet = "DIETARY_INGREDIENTS".equals(str(c, "searchCriteria"));
                for (JsonElement o : c.getAsJsonArray("options"))
                    opts.add(obj("id", o.getAsJsonObject().get("id"), "name", o.getAsJsonObject().get("name"),
                            "preSelected", diet && r.user.arr("diets").contains(o.getAsJsonObject().get("id")) ? "yes" : "no"));
                out.add(obj("searchCriteria", c.get("searchCriteria"), "name", c.get("name"), "searchCriteriaOptions", opts));
            }
            return obj("nutritionSearchCriterias", out);
        });
        s.on("GET", "ehealth/nutrition/v2/search", true, r -> {
            List<JsonObject> found = new ArrayList<>();
            JsonArray allergies = "true".equals(r.q("allergies")) ? r.user.arr("allergies") : new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("recipes")) {
                JsonObject o = e.getAsJsonObject().deepCopy(); o.add("ingredientIds", ingredientIds(o));
                boolean ok = true;
                for (Map.Entry<String, String> f : FILTERS.entrySet()) ok &= hasAll(o.getAsJsonArray(f.getValue()), r.qs(f.getKey()));
                for (JsonElement a : allergies) ok &= !o.getAsJsonArray("ingredientIds").contains(a);
                for (String d : r.qs("specialDietId")) ok &= !o.getAsJsonArray("ingredientIds").contains(new JsonPrimitive(Integer.parseInt(d)));
                for (String t : r.qs("preparationTimeId"))
                    ok &= o.get("totalTime").getAsInt() <= find(criterion(s, "searchCriteria", "PREPARATION_TIME").getAsJsonArray("options"), t, "time").get("number").getAsInt();
                if (ok) found.add(o);
            }
            Comparator<JsonObject> newest = Comparator.comparingInt(o -> -o.get("id").getAsInt());
            found.sort(switch (Objects.toString(r.q("order"), "NEWEST").toUpperCase(Locale.ROOT)) {
                case "PREPARATION_TIME" -> Comparator.<JsonObject>comparingInt(o -> o.get("totalTime").getAsInt()).thenComparing(newest);
                case "POPULARITY" -> Comparator.<JsonObject>comparingLong(o -> -s.users.values().stream().filter(u -> Content.fav(u, 1, o.get("id"))).count()).thenComparing(newest);
                default -> newest;
            });
            JsonArray out = new JsonArray();
            for (JsonObject o : found) out.add(obj("id", o.get("id"), "name", o.get("name"), "image", o.get("image"), "totalTime", o.get("totalTime").getAsInt() + " min",
                    "favourite", Content.fav(r.user, 1, o.get("id")), "mealCategory", mealCategory(s, o)));
            return page1(out, r.qi("page", 1), r.qi("size", 20), "contentList");
        });
    }
}
