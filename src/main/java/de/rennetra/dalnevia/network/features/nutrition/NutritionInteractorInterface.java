/*
 * Contract for the nutrition feature: reading and replacing the user's diets and allergies,
 * looking up ingredients, loading filter buttons, and searching or fetching recipes. Reads return
 * RxJava Observables of app-level models, and updates return Completables.
 */
package de.rennetra.dalnevia.network.features.nutrition;

import de.rennetra.dalnevia.filter.model.FilterButtonsObject;
import de.rennetra.dalnevia.nutrition.model.Diet;
import de.rennetra.dalnevia.nutrition.model.Ingredient;
import de.rennetra.dalnevia.nutrition.model.Nutrition;
import de.rennetra.dalnevia.nutrition.model.NutritionList;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NutritionInteractorInterface {
   @NotNull
   Observable<ArrayList<Diet>> getDietList();

   /**
    * Takes only ids and returns a Completable, so the caller gets no updated list back and must
    * call getDietList again if it needs the new state.
    */
   @NotNull
   Completable updateDietList(@NotNull ArrayList<Integer> dietList);

   @NotNull
   Observable<ArrayList<Ingredient>> getAllergies();

   @NotNull
   Completable updateAllergies(@NotNull ArrayList<Integer> allergiesIds);

   @NotNull
   Observable<ArrayList<Ingredient>> getIngredientsList(@NotNull String searchTerm, @NotNull List<Integer> excludeIds);

   @NotNull
   Observable<ArrayList<FilterButtonsObject>> getFilters();

   /**
    * Every list filter here is non-null and allergies is a primitive boolean, while the matching
    * service call takes nullable lists and a nullable Boolean, so an implementation has to decide
    * how empty lists or false map onto omitted query parameters.
    */
   @NotNull
   Observable<NutritionList> getNutritionSearch(int page, int size, @NotNull String order, @NotNull List<Integer> ingredientsList, boolean allergies, @NotNull List<Integer> specialDietList, @NotNull List<Integer> mealCategoryId, @NotNull List<Integer> preparationTimeId, @NotNull List<Integer> dishTypeId, @NotNull List<Integer> preparationChoiceId);

   @NotNull
   Observable<Nutrition> getNutritionWithID(int nutritionID);
}
