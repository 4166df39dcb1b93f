/*
 * Turns the nutrition API's response models into the app's filter, diet, ingredient, recipe list
 * and recipe detail models, and wraps id lists into the request body used for updates. Each method
 * keeps no state and reads only its argument plus the two fixed key lists below. Missing fields
 * get defaults instead of failing the conversion: ids mostly become -1, text becomes an empty
 * string and flags become false, and a null list gives an empty result. The interactor calls these
 * methods inside its map steps, so what they return is what subscribers receive.
 */
package de.rennetra.dalnevia.network.features.nutrition

import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.nutrition.model.CriteriaListResponseData
import de.rennetra.dalnevia.network.features.nutrition.model.IngredientListResponseData
import de.rennetra.dalnevia.network.features.nutrition.model.NutritionListResponseData
import de.rennetra.dalnevia.network.features.nutrition.model.NutritionUpdateRequestData
import de.rennetra.dalnevia.network.features.nutrition.model.RecipeResponseData
import de.rennetra.dalnevia.network.features.nutrition.model.UserDietPreferenceList
import de.rennetra.dalnevia.nutrition.model.CookingStep
import de.rennetra.dalnevia.nutrition.model.Diet
import de.rennetra.dalnevia.nutrition.model.Ingredient
import de.rennetra.dalnevia.nutrition.model.Nutrition
import de.rennetra.dalnevia.nutrition.model.NutritionList
import de.rennetra.dalnevia.nutrition.model.NutritionPreview
import de.rennetra.dalnevia.nutrition.model.NutritionValue
import de.rennetra.dalnevia.views.filter.model.FilterItem

object NutritionConverter {
    /**
     * Search criteria whose key appears here are dropped whole, with all their options, so no
     * filter object is built for them.
     */
    private val removedFilters
            = listOf(
            "INCLUDED_FAVOURITES_INGREDIENTS",
            "EXCLUDE_DISLIKE_INGREDIENTS",
            "EXCLUDE_ALLERGIES",
            "EXERCISE_NUTRITION_VALUES"
    )

    /**
     * Keys listed here get true as the multi-selection flag of their filter object and every other
     * criterion gets false, so only SPECIAL_DIET is marked as multi-select.
     */
    private val enabledMultiSelection
            = listOf(
            "SPECIAL_DIET"
    )

    /**
     * The names must match the API's valueType strings exactly, case included, because the lookup
     * in convertResponseToNutrition compares them with ==.
     */
    enum class NutritionValueType {
        CALORIES,
        FAT,
        CARBOHYDRATES,
        PROTEIN
    }

    /**
     * Builds one filter object per criterion not in removedFilters, in response order, with one
     * item per option. For example, three criteria of which one is EXCLUDE_ALLERGIES give a list
     * of two.
     */
    fun convertResponseToFilterList(data: CriteriaListResponseData)
            : ArrayList<FilterButtonsObject> {
        return ArrayList<FilterButtonsObject>()
            .apply {
                for (responseData in data.nutritionSearchCriterias) {
                    if (!removedFilters.contains(responseData.searchCriteria)) {
                        add(FilterButtonsObject(
                                responseData.name,
                                responseData.searchCriteria,
                                ArrayList<FilterItem>()
                                        .apply {
                                            for (option in responseData.searchCriteriaOptions) {
                                                // An option counts as preselected only when its
                                                // preSelected text is yes in any letter case, so Yes
                                                // and YES give true and any other text gives false.
                                                add(
                                                        FilterItem(
                                                                option.id,
                                                                option.name,
                                                                option.preSelected.equals(
                                                                        "yes",
                                                                        ignoreCase = true
                                                                )
                                                        )
                                                )
                                            }
                                        },
                                enabledMultiSelection.contains(responseData.searchCriteria)
                        ))
                    }
                }
            }
    }

    /**
     * A null content list gives an empty list. Missing fields become id -1, an empty name or
     * unselected, so the result has exactly as many entries as the response.
     */
    fun convertResponseToDietList(data: UserDietPreferenceList)
            : ArrayList<Diet> {
        return ArrayList<Diet>()
            .apply {
                data.contentList?.forEach {
                    add(Diet(
                            it.id ?: -1,
                            it.name ?: "",
                            it.selected ?: false
                    ))
                }
            }
    }

    /**
     * Wraps the ids unchanged into the body that both update calls in the interactor send.
     */
    fun convertListToNutritionUpdateRequestData(list: ArrayList<Int>)
            : NutritionUpdateRequestData {
        return NutritionUpdateRequestData(
                list
        )
    }

    /**
     * Maps every entry, null ones included, to an Ingredient with no quantity and no unit; a null
     * entry comes out with id -1 and an empty name. A null content list gives an empty list.
     */
    fun convertResponseToAllergyList(response: IngredientListResponseData)
            : ArrayList<Ingredient> {
        return ArrayList(response.contentList?.map {
            Ingredient(
                    it?.id ?: -1,
                    it?.name ?: "",
                    it?.pluralName,
                    null,
                    null
            )
        } ?: emptyList())
    }

    /**
     * Gives the same result shape as convertResponseToAllergyList: one Ingredient per entry, null
     * entries as id -1 with an empty name, and no quantity or unit.
     */
    fun convertResponseToIngredientList(data: IngredientListResponseData)
            : ArrayList<Ingredient> {
        return ArrayList<Ingredient>()
            .apply {
                data.contentList?.forEach { responseData ->
                    add(Ingredient(
                            responseData?.id ?: -1,
                            responseData?.name ?: "",
                            responseData?.pluralName,
                            null,
                            null
                    ))
                }
            }
    }

    /**
     * Pairs the previews with paging data. A missing page object falls back to page 1 of 1 with 0
     * elements, and a preview without an id gets 0 rather than -1.
     */
    fun convertResponseToRecipeList(data: NutritionListResponseData)
            : NutritionList {
        return NutritionList(
                ArrayList<NutritionPreview>()
                        .apply {
                            data.contentList?.forEach { responseData ->
                                add(NutritionPreview(
                                        responseData.id ?: 0,
                                        responseData.image ?: "",
                                        responseData.name ?: "",
                                        responseData.totalTime ?: "",
                                        responseData.favourite ?: false,
                                        responseData.mealCategory ?: ""
                                ))
                            }
                        },
                Page(
                        data.page?.number ?: 1,
                        data.page?.totalPages ?: 1,
                        data.page?.totalElements ?: 0
                )
        )
    }

    /**
     * Collects the steps, the ingredients and the four tracked nutrition values from the recipe
     * response, then assembles one Nutrition from them. Any part of the response may be null;
     * missing lists become empty lists, and a missing exercise gives empty texts and false for
     * favourite.
     */
    fun convertResponseToNutrition(data: RecipeResponseData)
            : Nutrition {
        val steps = ArrayList<CookingStep>()
        // Steps keep the response order, and a missing image or text becomes an empty string.
        data.exercise?.stepsList?.forEach { stepResponse ->
            steps.add(CookingStep(
                    stepResponse.image ?: "",
                    stepResponse.text ?: ""
            ))
        }

        // Unlike the list conversions, these ingredients carry a quantity (0 when missing), a unit
        // name, and an empty plural name instead of null.
        val ingredients = ArrayList<Ingredient>()
        data.recipeIngredients?.forEach { ingredientResponse ->
            ingredients.add(Ingredient(
                    ingredientResponse.ingredient?.id ?: -1,
                    ingredientResponse.ingredient?.name ?: "",
                    ingredientResponse.ingredient?.pluralName ?: "",
                    ingredientResponse.quantity ?: 0f,
                    ingredientResponse.unit?.name
            ))
        }

        // Each stays null unless an entry of the matching type turns up, so a recipe with no
        // PROTEIN entry gives a Nutrition whose protein value is null.
        var caloryValue: NutritionValue? = null
        var fatValue: NutritionValue? = null
        var carbsValue: NutritionValue? = null
        var proteinValue: NutritionValue? = null

        data.nutritionValues?.forEach { nutritionValueResponse ->
            val nutritionValue = NutritionValue(
                    nutritionValueResponse.id ?: -1,
                    nutritionValueResponse.name ?: "",
                    nutritionValueResponse.unit ?: "",
                    nutritionValueResponse.quantity?.toFloat() ?: 0f
            )
            // An unknown or missing valueType matches no type, so that entry is skipped and the
            // rest of the conversion goes on. If a type repeats, the later entry wins.
            when (NutritionValueType.values().firstOrNull { it.name == nutritionValueResponse.valueType }) {
                NutritionValueType.CALORIES -> {
                    caloryValue = nutritionValue
                }
                NutritionValueType.FAT -> {
                    fatValue = nutritionValue
                }
                NutritionValueType.CARBOHYDRATES -> {
                    carbsValue = nutritionValue
                }
                NutritionValueType.PROTEIN -> {
                    proteinValue = nutritionValue
                }
                null -> {
                }
            }
        }

        // Gives the URL as received unless it is null or only whitespace, in which case it is
        // null; the trim is used only for the check, so a URL with surrounding spaces keeps them.
        val videoUrl = data.exercise?.videoUrl.let {
            if (it != null) {
                if (it.trim().isNotEmpty()) {
                    it
                } else {
                    null
                }
            } else {
                null
            }
        }
        // Only the first category's name is used; a null or empty list, or a first category
        // without a name, gives an empty string.
        val mealCategory = if (data.mealCategories == null){
            ""
        } else {
            if (data.mealCategories.size > 0){
                data.mealCategories.first().name ?: ""
            }
            else {
                ""
            }
        }
        // As with the value types above, an unknown or missing link type does not fail the
        // conversion. valueOf throws on it and the catch falls back to EXTERNAL, and uppercase()
        // lets "internal" match INTERNAL.
        val targetBy = try {
            LinkType.valueOf(data.exercise?.ctaButtonDetails
                ?.linkTo
                ?.let {
                    it.type?.uppercase()
                } ?: "")
        } catch (exception: Exception){
            LinkType.EXTERNAL
        }

        // The arguments are positional, so their order must match the Nutrition constructor. A
        // missing exercise size falls back to 2 and a missing attribute id to -1.
        return Nutrition(
                data.exerciseNutritionAttributeId ?: -1,
                data.tip,
                data.exercise?.favourite ?: false,
                data.exercise?.name ?: "",
                data.exercise?.exerciseDescription ?: "",
                data.exercise?.imageUrl ?: "",
                videoUrl,
                data.exercise?.importId ?: "",
                mealCategory,
                data.totalTime?.name,
                data.preparationTime?.name,
                caloryValue,
                fatValue,
                carbsValue,
                proteinValue,
                data.exercise?.size ?: 2,
                steps,
                ingredients,
                data.exercise?.ctaButtonDetails?.run {
                    // A link is built only when the response has CTA button details, otherwise
                    // this argument is null; its type is the targetBy worked out above.
                    Link(
                            linkTo.goTo,
                            linkTo.id,
                            linkTo.absoluteUrl,
                            text,
                            targetBy
                    )
                }
        )
    }
}
