/*
 * Backs a recipe detail screen. It loads one recipe by id, keeps it in nutrition, and derives
 * display and share text from it. The user can change portionSize to scale ingredient amounts.
 * Favourites are toggled through the favourites interactor, and the local flag changes only when
 * that call succeeds. Until loadNutrition succeeds, most helpers return false, 0 or empty text.
 */
package de.rennetra.dalnevia.nutrition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.css.active365.R

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.nutrition.model.Nutrition
import de.rennetra.dalnevia.nutrition.model.NutritionValue
import de.rennetra.dalnevia.nutrition.model.ShareNutrition
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

class NutritionDetailsViewModel(
		private val nutritionInteractor: NutritionInteractorInterface,
		private val favouritesInteractor: FavouritesInteractorInterface,
		private val trackerManager: TrackerManagerInterface,
		private val resourceManager: ResourceManagerInterface
) : BaseViewModel() {

	val nutritionState = MutableLiveData<ScreenState<Nutrition>>()
	val favouriteState = MutableLiveData<Boolean>()
	var nutrition: Nutrition? = null
	/**
	 * Stays at 2 until a recipe loads, then takes the recipe's own portion size. The increment and
	 * decrement methods change it in place and return the new value.
	 */
	var portionSize = 2

	fun loadNutrition(nutritionId: Int) {
			disposables.add(
					nutritionInteractor.getNutritionWithID(nutritionId)
							.doOnSubscribe {
								nutritionState.postValue(ScreenState.Loading)
							}
							.subscribe({ nutritionValue ->
								nutrition = nutritionValue
								portionSize = nutritionValue.portionSize
								nutritionState.postValue(ScreenState.Success(nutritionValue))
							}, { t ->
								nutritionState.postValue(ScreenState.Error(t.localizedMessage ?: ""))
							})
			)
	}

	fun incrementPortionSize(): Int = ++portionSize

	/**
	 * Decrements only when the value is above 1. At 1 it stays at 1, and at 3 it returns 2.
	 */
	fun decrementPortionSize(): Int {
		if (portionSize > 1) portionSize--
		return portionSize
	}

	/**
	 * Returns null for a missing value so callers can substitute a fallback. The quantity is
	 * truncated: 12.7 with unit g and appendUnit true gives "12 g".
	 */
	fun formatNutritionValue(value: NutritionValue?, appendUnit: Boolean): String? =
			value?.let { nutrition ->
				StringBuilder().apply {
					append(nutrition.quantity.toInt().toString())
					if (appendUnit) append(" ").append(nutrition.unit)
				}.toString()
			}

	fun getNutritionState(): LiveData<ScreenState<Nutrition>> = nutritionState

	fun getFavouriteState(): LiveData<Boolean> = favouriteState

	/**
	 * False when none of the four macro values is present, or when no recipe is loaded.
	 */
	fun hasNutritionValues(): Boolean =
			nutrition?.let { nutritionValue ->
				nutritionValue.fat != null || nutritionValue.calories != null
						|| nutritionValue.carbs != null || nutritionValue.protein != null
			} ?: false

	fun isFavourite(): Boolean = nutrition?.isFavourite ?: false

	fun getNutritionId(): Int = nutrition?.id ?: 0

	/**
	 * Treats a missing quantity as 1 and multiplies it by the given portion count. For example,
	 * 0.5 at 3 portions passes 1.5 to CommonUtils.formatFraction. A missing unit leaves an empty
	 * slot between the amount and the name.
	 */
	fun buildIngredientsText(portionSize: Int): String =
			nutrition?.ingredients
					?.map {
						val quantity = CommonUtils.formatFraction((it.quantity ?: 1f) * portionSize)
						String.format("%s %s %s", quantity, it.unit ?: "", it.name)
					}
					?.joinToString("\n")
					?: ""

	fun buildCookingStepsText(): String =
			nutrition?.cookingSteps
					?.map { it.text }
					?.joinToString("\n")
					?: ""

	/**
	 * The argument order must match the placeholders of the recipe_share_android resource.
	 * Ingredient amounts use the user-adjusted portionSize, while the portion count shown comes
	 * from the loaded recipe.
	 */
	fun buildShareText(): String =
			resourceManager.getFormattedString(
					R.string.recipe_share_android,
					*arrayOf(
							nutrition?.title,
							nutrition?.description,
							nutrition?.preparationTime ?: "",
							nutrition?.totalTime ?: "",
							formatNutritionValue(nutrition?.calories, false) ?: "",
							formatNutritionValue(nutrition?.protein, true) ?: "",
							formatNutritionValue(nutrition?.fat, true) ?: "",
							formatNutritionValue(nutrition?.carbs, true) ?: "",
							nutrition?.portionSize.toString(),
							buildIngredientsText(this.portionSize),
							buildCookingStepsText()
					)
			)

	/**
	 * Sharing is tracked only when a recipe is loaded. Without one, a ShareNutrition is still
	 * built with an empty title.
	 */
	fun buildShareNutrition(): ShareNutrition {
		if (nutrition != null) {
			trackRecipeShared()
		}
		return ShareNutrition(nutrition?.title ?: "", buildShareText())
	}

	fun trackRecipeViewed() {
		disposables.add(trackerManager.track(AdobeScreenStateNameEnum.RECIPE.eventName))
	}

	/**
	 * Adding a favourite sends two events: a favourite click, and RecipeFav with favourite set to
	 * 1. Removing one sends only RecipeFav with 0.
	 */
	private fun trackFavouriteAdded(recipeId: Int) {
		disposables.addAll(
				trackerManager.track(FirebaseEventNameEnum.FavoriteClick.eventName),
				trackerManager.track(FirebaseEventNameEnum.RecipeFav.eventName,
						BIParameter(paramsPair = listOf(
								Pair("recipe_id", recipeId.toString()),
								Pair("favourite", "1")
						)))
		);
	}

	fun trackRecipeShared() {
		disposables.add(trackerManager.track(FirebaseEventNameEnum.RecipeShared.eventName,
				BIParameter(paramsPair = listOf(Pair("recipe_id", nutrition?.id.toString()))))
		)
	}

	private fun trackFavouriteRemoved(recipeId: Int) {
		disposables.add(
				trackerManager.track(FirebaseEventNameEnum.RecipeFav.eventName,
						BIParameter(paramsPair = listOf(
								Pair("recipe_id", recipeId.toString()),
								Pair("favourite", "0")
						)))
		)
	}

	/**
	 * Tracking fires before the request, whatever its outcome, and the id is -1 when no recipe is
	 * loaded. On success the flag read at the start is inverted. The empty error handler leaves
	 * both the flag and favouriteState unchanged.
	 */
	fun toggleFavourite() {
		val isFavourite = nutrition?.isFavourite ?: false

		val completable =
				if (isFavourite) {
					trackFavouriteRemoved(nutrition?.id ?: -1)
					favouritesInteractor.removeFavourite(nutrition?.id ?: -1, FavouriteType.RECIPE)
				} else {
					trackFavouriteAdded(nutrition?.id ?: -1)
					favouritesInteractor.addFavourite(nutrition?.id ?: -1, FavouriteType.RECIPE)
				}

		disposables.add(completable.subscribe({
			nutrition?.isFavourite = !isFavourite
			favouriteState.postValue(nutrition?.isFavourite ?: false)
		}, { }))
	}
}
