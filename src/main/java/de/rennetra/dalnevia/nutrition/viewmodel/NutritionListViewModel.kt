/*
 * Loads recipe search results page by page for a list screen and publishes them through
 * screenState. callNutritionSearch gets the selected filter ids from extractFilters, requests a
 * page with the current sort order, merges it into currentList and posts Loading, NoData, Success
 * or Error. setFavourite sends the favourite change, then updates the matching cached recipes once
 * it succeeds. Tracking calls and request subscriptions are added to the inherited disposables.
 */
package de.rennetra.dalnevia.nutrition.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.NutritionDataManagerInterface
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.filter.model.FilterSearchableObject
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.nutrition.model.NutritionList
import de.rennetra.dalnevia.nutrition.model.NutritionPreview
import de.rennetra.dalnevia.profile.UserLocalDataManager
import de.rennetra.dalnevia.utils.ScreenState

class NutritionListViewModel(
    private val nutritionInteractor: NutritionInteractorInterface,
    private val favouritesInteractor: FavouritesInteractorInterface,
    private val nutritionDataManager: NutritionDataManagerInterface,
    private val userLocalDataManager: UserLocalDataManager,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    /**
     * Set only with postValue, so it can be updated from any thread. Loading is posted only for
     * refresh searches.
     */
    val screenState = MutableLiveData<ScreenState<NutritionList>>()

    enum class SortNutrition {
        POPULARITY,
        NEWEST,
        PREPARATION_TIME
    }

    /**
     * Holds every page loaded since the last page-1 result. It stays null until the first success,
     * and both hasNextPage and the next page number read it.
     */
    private var currentList: NutritionList? = null

    /**
     * The first setOrder call is not tracked, and every later call is.
     */
    private var firstSortPending = true
    /**
     * Its name is sent as the sort parameter of each search.
     */
    private var sortOrder: SortNutrition = SortNutrition.NEWEST
    fun getOrder() = sortOrder
    /**
     * Changing the order does not start a new search, so the caller must call callNutritionSearch
     * again.
     */
    fun setOrder(value: SortNutrition) {
        trackSortChange(value)
        sortOrder = value
    }

    /**
     * Read from the data manager on each access. A null value and an empty list lead to different
     * results in extractFilters.
     */
    private val filters
        get() = nutritionDataManager.filters

    /**
     * Collects the selected filter ids; without any stored filters the user's allergies are used as special diets.
     */
    private fun extractFilters(onCollected : (specialDiets : List<Int>,
                                              ingredients : List<Int>,
                                              mealCategories : List<Int>,
                                              preparationTimes : List<Int>,
                                              dietaryIngredients: List<Int>,
                                              dishTypes: List<Int>) -> Unit) {

        // Initialize variables
        var specialDiets : List<Int> = listOf()
        var mealCategories : List<Int> = listOf()
        var preparationTimes : List<Int> = listOf()
        var dietaryIngredients : List<Int> = listOf()
        var dishTypes : List<Int> = listOf()
        // Kept mutable because ids from every searchable item are added to it. A button criterion
        // that appears twice is overwritten, so the later item wins.
        val ingredients = ArrayList<Int>()


        // The let block returns Unit, so the immediately invoked lambda after the elvis runs only
        // when filters is null. An empty list sends all six lists empty, with no fallback to
        // allergies.
        filters?.let { list ->

            list.forEach { item ->

                when(item) { // Check type for making appropriate cast

                    is FilterButtonsObject -> {

                        // Only the ids of selected options are kept, so an item with nothing
                        // selected gives an empty list.
                        val selectedItems = item.options.filter { it.isSelected }.map { it.id }

                        // searchCriteria is compared with the FilterCriteria names. A criterion
                        // that matches none of them is ignored.
                        when(item.searchCriteria) {

                            FilterCriteria.DISH_TYPE.name -> {
                                dishTypes = selectedItems
                            }
                            FilterCriteria.SPECIAL_DIET.name -> {
                                specialDiets = selectedItems
                            }
                            FilterCriteria.MEAL_CATEGORY.name -> {
                                mealCategories = selectedItems
                            }
                            FilterCriteria.PREPARATION_TIME.name  -> {
                                preparationTimes = selectedItems
                            }
                            FilterCriteria.DIETARY_INGREDIENTS.name -> {
                                dietaryIngredients = selectedItems
                            }
                        }
                    }
                    is FilterSearchableObject -> {
                        val selected = item.selectedIngredients.map { it.id }
                        ingredients.addAll(selected)
                    }
                }
            }
        } ?: {

            specialDiets = userLocalDataManager.allergies
        }()

        // The callback runs once, synchronously, before extractFilters returns.
        onCollected(specialDiets, ingredients, mealCategories, preparationTimes,
            dietaryIngredients, dishTypes)
    }

    /**
     * True only when filters is non-null and has at least one item. Both null and an empty list
     * return false.
     */
    fun hasFilters(): Boolean {
        filters?.size?.takeIf { it > 0 }?.let {
            return true
        }
        return false
    }

    /**
     * With no list loaded, both values default to 1 and the result is false. Page 2 of 5 returns
     * true, and page 5 of 5 returns false.
     */
    fun hasNextPage(): Boolean {
        val pageNumber = currentList?.page?.number ?: 1
        val maxPages = currentList?.page?.totalPages ?: 1

        return pageNumber < maxPages
    }

    /**
     * Page 1, or any page while nothing is cached, replaces the list. A later page is appended,
     * and its page data replaces the old one. If the cached nutritions list is null, nothing is
     * appended but the page data still changes.
     */
    private fun mergeNutritionPage(nutritionPage: NutritionList) {
        if (nutritionPage.page.number != 1 && currentList != null) {
            currentList?.let {
                it.nutritions?.addAll(nutritionPage.nutritions)
                it.page = nutritionPage.page
            }
        } else {
            currentList = nutritionPage
        }
    }

    fun trackRecipeScreen() {
        disposables.add(trackerManager.track(AdobeScreenStateNameEnum.RECIPE.eventName))
    }

    private fun trackFavourite(filterId: Int) {
        disposables.addAll(
            trackerManager.track(FirebaseEventNameEnum.FavoriteClick.eventName),
            trackerManager.track(
                FirebaseEventNameEnum.RecipeFav.eventName,
                BIParameter(
                    paramsPair = listOf(
                        Pair("recipe_id", filterId.toString()),
                        Pair("favourite", "1")
                    )
                )
            )
        )
    }

    fun trackRecipeClicked(recipeId: Int) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.RecipeClicked.eventName,
                BIParameter(
                    paramsPair = listOf(
                        Pair("recipe_id", recipeId.toString()),
                        Pair("section", "nutrition")
                    )
                )
            )
        )
    }

    /**
     * Sends the chosen order's name as the SORT parameter.
     */
    private fun trackSortChange(nutrition: SortNutrition) {
        if (!firstSortPending) {
            disposables.add(
                trackerManager.track(
                    FirebaseEventNameEnum.RecipesSorted.eventName,
                    BIParameter(paramsPair = listOf(Pair("SORT", nutrition.name)))
                )
            )
        }

        firstSortPending = false
    }

    private fun trackUnfavourite(filterId: Int) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.RecipeFav.eventName,
                BIParameter(
                    paramsPair = listOf(
                        Pair("recipe_id", filterId.toString()),
                        Pair("favourite", "0")
                    )
                )
            )
        )
    }

    /**
     * Changes the cached recipe objects in place without posting a new screenState, so observers
     * holding the same objects see the new flag. Every cached entry with this id is updated.
     */
    fun setFavouriteInList(nutritionId: Int, isFavourite: Boolean) {
        currentList?.nutritions?.filter { it.id == nutritionId }?.forEach { recipe ->
            if (recipe.favourite != isFavourite) {
                recipe.favourite = isFavourite
            }
        }
    }


    /**
     * The constant names must match the searchCriteria strings of the filter button objects.
     */
    private enum class FilterCriteria {
        SPECIAL_DIET,
        MEAL_CATEGORY,
        PREPARATION_TIME,
        DISH_TYPE,
        DIETARY_INGREDIENTS
    }

    /**
     * Tracking fires before the request and whether or not it succeeds. The cache changes only on
     * success.
     */
    fun setFavourite(nutrition: NutritionPreview, isFavourite: Boolean) {
        val operation = if (isFavourite) {
            trackFavourite(nutrition.id)
            favouritesInteractor.addFavourite(nutrition.id, FavouriteType.RECIPE)
        } else {
            trackUnfavourite(nutrition.id)
            favouritesInteractor.removeFavourite(nutrition.id, FavouriteType.RECIPE)
        }

        disposables.add(operation.subscribe({ setFavouriteInList(nutrition.id, isFavourite) },
            { onFavouriteError(it) }))
    }

    private fun onFavouriteError(it: Throwable?) {
        //TODO: Error handling
    }

    /**
     * @param refresh when we come to nutrition tab, we need to fetch fresh data
     * when scrolling down, we just need to append next page to the current data
     */
    fun callNutritionSearch(
        refresh: Boolean,
        pageSize: Int
    ) {
        // A refresh always asks for page 1. Otherwise, if the cached page number is 3, page 4 is
        // requested, and with nothing cached page 1 is requested.
        val pageToBeFetched = if (!refresh)
            currentList?.page?.number?.plus(1) ?: 1
        else 1

        extractFilters { specialDiets, ingredients, mealCategories, preparationTimes,
                         dietaryIngredients, dishTypes ->

            nutritionInteractor.getNutritionSearch(pageToBeFetched, pageSize,
                getOrder().name, ingredients, false, specialDiets, mealCategories,
                preparationTimes, dishTypes, dietaryIngredients)
                .doOnSubscribe {
                    // Paging requests show no progress state, so the list already on screen stays
                    // visible while more loads.
                    if (refresh) {
                        // If doing a fresh search than show progressBar
                        screenState.postValue(ScreenState.Loading)
                    }
                }
                .subscribe(
                    {

                        // Merging comes first so currentList is up to date before observers react.
                        // Success carries the page just fetched, while the merged pages stay in
                        // currentList.
                        mergeNutritionPage(it)
                        // A total count of zero across all pages counts as no data, even though
                        // the page was still merged.
                        if (it.page.totalElements == 0) {

                            screenState.postValue(ScreenState.NoData)
                        } else {

                            screenState.postValue(ScreenState.Success(it))
                        }
                    },
                    { e ->

                        if (refresh) {

                            // Errors while paging post nothing. A refresh error with no message
                            // posts an empty string.
                            screenState.postValue(ScreenState.Error(e.localizedMessage ?: ""))
                        }
                })
        }
    }

}
