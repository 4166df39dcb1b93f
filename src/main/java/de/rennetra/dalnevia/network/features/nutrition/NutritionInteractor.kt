/*
 * Fetches nutrition data from the backend through a Retrofit service and hands the results back as
 * RxJava streams of app models. Each read method calls one service endpoint, converts the response
 * with NutritionConverter, subscribes on the io scheduler and delivers on the Android main thread.
 * The two update methods send id lists the same way and report only completion or an error. Apart
 * from the service, no state is kept between calls.
 */
package de.rennetra.dalnevia.network.features.nutrition

import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.nutrition.model.Diet
import de.rennetra.dalnevia.nutrition.model.Ingredient
import de.rennetra.dalnevia.nutrition.model.Nutrition
import de.rennetra.dalnevia.nutrition.model.NutritionList
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NutritionInteractor(
        retrofitInstanceProvider: RetrofitInstanceProvider
) : BaseInteractor(retrofitInstanceProvider), NutritionInteractorInterface {

    /**
     * Created once from the Retrofit instance that BaseInteractor provides, and reused by every
     * method.
     */
    val service: NutritionService = retrofit.create(NutritionService::class.java)

    /**
     * subscribeOn affects the upstream wherever it stands in the chain, so placing it after
     * observeOn still subscribes to the request on io, while observeOn moves only the delivery to
     * the main thread. unsubscribeOn(io) makes disposal of the upstream run on io instead of the
     * caller's thread.
     */
    override fun getDietList(): Observable<ArrayList<Diet>> {
        return service
                .getUserDietPreferences()
                .map {
                    NutritionConverter.convertResponseToDietList(it)
                }
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

    }

    /**
     * Allergies arrive as ingredients without quantity or unit, as the converter builds them.
     */
    override fun getAllergies(): Observable<ArrayList<Ingredient>> {
        return service
                .getUserAllergies()
                .map {
                    NutritionConverter.convertResponseToAllergyList(it)
                }
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getFilters(): Observable<ArrayList<FilterButtonsObject>> {
        return service
                .getCriteria()
                .map { NutritionConverter.convertResponseToFilterList(it) }
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The search text and the ids to leave out go to the service unchanged.
     */
    override fun getIngredientsList(query: String, excludedIds: List<Int>): Observable<ArrayList<Ingredient>> {
        return service
                .getIngredientList(query, excludedIds)
                .map {
                    NutritionConverter.convertResponseToIngredientList(it)
                }
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The arguments reach searchNutrition positionally, so their order must match that method; the
     * converted result carries the page data the converter derives, including its defaults.
     */
    override fun getNutritionSearch(
            pageable: Int,
            page: Int,
            order: String,
            ingredientsId: List<Int>,
            filterLovedNutrition: Boolean,
            specialDietId: List<Int>,
            mealCategoryId: List<Int>,
            preparationTimeId: List<Int>,
            dishTypeId: List<Int>,
            dietaryPreferenceId: List<Int>
    ): Observable<NutritionList> {
        return service
                .searchNutrition(
                        pageable,
                        page,
                        order,
                        ingredientsId,
                        filterLovedNutrition,
                        specialDietId,
                        mealCategoryId.toList(),
                        preparationTimeId.toList(),
                        dishTypeId.toList(),
                        dietaryPreferenceId.toList()
                )
                .map { NutritionConverter.convertResponseToRecipeList(it) }
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * If the conversion throws inside map, subscribers get it as onError on the main thread
     * instead of a Nutrition.
     */
    override fun getNutritionWithID(id: Int): Observable<Nutrition> {
        return service
                .getNutritionWithID(id)
                .map { NutritionConverter.convertResponseToNutrition(it) }
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The ids are wrapped into the request body. The Completable signals only success or failure
     * and carries no response data.
     */
    override fun updateAllergies(list: ArrayList<Int>): Completable {
        return service
                .updateUserAllergies(NutritionConverter.convertListToNutritionUpdateRequestData(list))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Same flow as updateAllergies, sent to the diet preference endpoint instead.
     */
    override fun updateDietList(list: ArrayList<Int>): Completable {
        return service
                .updateUserDietPreferences(NutritionConverter.convertListToNutritionUpdateRequestData(list))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
}
