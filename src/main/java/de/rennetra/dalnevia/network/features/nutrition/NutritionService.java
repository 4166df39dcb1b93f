/*
 * Retrofit endpoints for the nutrition feature. Diet preferences and allergies are each read with
 * a GET and replaced with a PUT on the same path. Ingredients, filter criteria and recipe search
 * are read-only and parameterized through the query string. A single recipe is fetched by an id in
 * the path.
 */
package de.rennetra.dalnevia.network.features.nutrition;

import de.rennetra.dalnevia.network.features.nutrition.model.CriteriaListResponseData;
import de.rennetra.dalnevia.network.features.nutrition.model.IngredientListResponseData;
import de.rennetra.dalnevia.network.features.nutrition.model.NutritionListResponseData;
import de.rennetra.dalnevia.network.features.nutrition.model.NutritionUpdateRequestData;
import de.rennetra.dalnevia.network.features.nutrition.model.RecipeResponseData;
import de.rennetra.dalnevia.network.features.nutrition.model.UserDietPreferenceList;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NutritionService {
   @GET("ehealth/nutrition/recipe/{id}")
   @NotNull
   Observable<RecipeResponseData> getNutritionWithID(@Path("id") int id);

   @GET("ehealth/nutrition/user-diet-preferences")
   @NotNull
   Observable<UserDietPreferenceList> getUserDietPreferences();

   /**
    * Diet preferences and allergies are both replaced through the same NutritionUpdateRequestData
    * body type, each sent to the same path its GET reads from.
    */
   @PUT("ehealth/nutrition/user-diet-preferences")
   @NotNull
   Completable updateUserDietPreferences(@Body @NotNull NutritionUpdateRequestData body);

   @GET("ehealth/nutrition/user-allergies")
   @NotNull
   Observable<IngredientListResponseData> getUserAllergies();

   @PUT("ehealth/nutrition/user-allergies")
   @NotNull
   Completable updateUserAllergies(@Body @NotNull NutritionUpdateRequestData body);

   /**
    * Retrofit writes a List query value as the parameter repeated once per element, e.g.
    * exclude=3&exclude=7 for [3, 7], so an empty list adds no exclude parameter at all.
    */
   @GET("ehealth/nutrition/ingredients/v2")
   @NotNull
   Observable<IngredientListResponseData> getIngredientList(@Query("filter") @NotNull String searchTerm, @Query("exclude") @NotNull List<Integer> excludeIds);

   @GET("ehealth/nutrition/filter/criteria")
   @NotNull
   Observable<CriteriaListResponseData> getCriteria();

   /**
    * Retrofit leaves out any query parameter whose value is null, so each null filter simply drops
    * from the URL, while allergies=true adds allergies=true. The last argument is sent under the
    * name dietaryPreferenceId, not under its Java parameter name.
    */
   @GET("ehealth/nutrition/v2/search")
   @NotNull
   Observable<NutritionListResponseData> searchNutrition(@Query("page") int page, @Query("size") int size, @Query("order") @NotNull String order, @Query("ingredientsId") @Nullable List<Integer> ingredientsList, @Query("allergies") @Nullable Boolean allergies, @Query("specialDietId") @Nullable List<Integer> specialDietId, @Query("mealCategoryId") @Nullable List<Integer> mealCategoryId, @Query("preparationTimeId") @Nullable List<Integer> preparationTimeId, @Query("dishTypeId") @Nullable List<Integer> dishTypeId, @Query("dietaryPreferenceId") @Nullable List<Integer> dietaryPreference);
}
