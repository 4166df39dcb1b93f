package de.rennetra.dalnevia.nutrition

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.nutrition.NutritionDataManager
import de.rennetra.dalnevia.nutrition.ui.view.AllergyActivity
import de.rennetra.dalnevia.nutrition.ui.view.DietsActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionDetailsActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionFilterActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionListActivity
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.utils.SharedPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ch.css.active365.R as AppR

/** Recipes from the discover tab's nutrition tab, and the diets and allergies (started with their own intents). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NutritionJobsTest : AppTest() {
    private val user get() = server.user("demo@example.com")

    // The chosen filters and the stored allergies live in statics of the process, which Robolectric keeps between tests
    @Before
    fun clearFiltersAndAllergies() {
        NutritionDataManager.instance.clearAll()
        SharedPreferenceHelper.remove("KEY_ALLERGIES_VALUES")
    }

    private fun recipes(dashboard: Activity = StartApp.logIn(), count: Int = 3): Activity {
        Taps.tapNode(dashboard, "Nutrition")
        Taps.tapNode(StartApp.until(dashboard) { StartApp.screenTexts(it).contains("All recipes") }, "All recipes")
        val list = StartApp.follow(dashboard)
        assertEquals(NutritionListActivity::class.java, list.javaClass)
        return StartApp.until(list) { titles(it).size == count }
    }

    private fun titles(list: Activity) = StartApp.screenTexts(list).filter { it in listOf("Green bowl", "Overnight oats", "Peanut chicken") }

    @Test
    fun theRecipeListSortsAndFilters() {
        val list = recipes()
        assertEquals(listOf("Peanut chicken", "Overnight oats", "Green bowl"), titles(list))
        shadowOf(list).clickMenuItem(AppR.id.action_duration)
        assertEquals(listOf("Overnight oats", "Green bowl", "Peanut chicken"), titles(StartApp.follow(list)))

        shadowOf(list).clickMenuItem(AppR.id.action_filter)
        val filter = StartApp.follow(list)
        assertEquals(NutritionFilterActivity::class.java, filter.javaClass)
        assertTrue(StartApp.screenTexts(filter).containsAll(listOf("Meal", "Time", "Dish", "Special diet", "Diet", "Vegan")))
        Taps.tap(filter, "Dinner")
        filter.findViewById<View>(R.id.D1).performClick()
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, 2, Intent())
        assertEquals(listOf("Peanut chicken"), titles(StartApp.follow(list)))

        // Search an ingredient instead
        shadowOf(list).clickMenuItem(AppR.id.action_filter)
        val again = StartApp.follow(list)
        Taps.tap(again, "Dinner")
        val search = again.findViewById<AutoCompleteTextView>(R.id.autoComplete)
        search.setText("Ban")
        StartApp.until(again) { search.adapter?.count == 1 }
        search.onItemClickListener.onItemClick(ListView(again).apply { adapter = search.adapter }, null, 0, 0)
        again.findViewById<View>(R.id.D1).performClick()
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, 2, Intent())
        assertEquals(listOf("Overnight oats"), titles(StartApp.follow(list)))
    }

    @Test
    fun aRecipeShowsIngredientsAndStepsScalesItsPortionsAndIsFavouritedAndShared() {
        val list = recipes()
        Taps.tap(list, "Overnight oats")
        val recipe = StartApp.follow(list)
        assertEquals(NutritionDetailsActivity::class.java, recipe.javaClass)
        assertTrue(StartApp.screenTexts(recipe).containsAll(listOf("1 serving", "60 g Oats", "1 piece Banana", "Mix oats and milk.", "Top with banana.")))
        recipe.findViewById<View>(AppR.id.increasePortionButton).performClick()
        assertTrue(StartApp.screenTexts(StartApp.follow(recipe)).containsAll(listOf("2 servings", "120 g Oats", "2 piece Bananas")))

        shadowOf(recipe).clickMenuItem(AppR.id.action_favourite)
        StartApp.until(recipe) { user.obj("favourites").has("1/302") }
        assertTrue(user.obj("favourites").has("1/302"))

        shadowOf(recipe).clickMenuItem(AppR.id.action_share)
        val shared = shadowOf(recipe).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Overnight oats", shared.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun dietsAndAllergiesAreSavedAndTheAllergyLeavesItsRecipesOut() {
        val dashboard = StartApp.logIn()
        val diets = StartApp.follow(Robolectric.buildActivity(DietsActivity::class.java).setup().get())
        Taps.tap(diets, "Vegan")
        diets.findViewById<View>(AppR.id.applyButton).performClick()
        StartApp.until(diets) { diets.isFinishing }
        assertEquals(listOf(2), user.arr("diets").map { it.asInt })

        val allergies = StartApp.follow(Robolectric.buildActivity(AllergyActivity::class.java).setup().get())
        val search = allergies.findViewById<AutoCompleteTextView>(R.id.autoComplete)
        search.setText("Pea")
        StartApp.until(allergies) { search.adapter?.count == 1 }
        // The user picks the suggestion from the drop-down
        search.onItemClickListener.onItemClick(ListView(allergies).apply { adapter = search.adapter }, null, 0, 0)
        assertTrue(StartApp.screenTexts(StartApp.follow(allergies)).contains("Peanut"))
        allergies.findViewById<View>(AppR.id.applyButton).performClick()
        StartApp.until(allergies) { allergies.isFinishing }
        assertEquals(listOf(4), user.arr("allergies").map { it.asInt })
        assertEquals(listOf("Overnight oats", "Green bowl"), titles(recipes(dashboard, 2)))
    }
}
