/*
 * Exercises the nutrition screens for the demo user. recipes() logs in, or reuses a dashboard,
 * walks from Programmes to All recipes and waits until the list holds a given number of known
 * titles. The list test changes the sort order and applies filters through
 * NutritionFilterActivity, handing the filter's result back to the list itself. The details test
 * scales portions, favourites and shares a recipe. The last test saves a diet and an allergy and
 * checks that the allergy takes one recipe out of the list. Filters and allergies are reset before
 * each test.
 */
package de.rennetra.dalnevia.nutrition

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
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
import org.junit.Assert.assertFalse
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
    /**
     * A getter, so each use reads the server's current record for the demo user.
     */
    private val user get() = server.user("demo@example.com")

    // The chosen filters and the stored allergies live in statics of the process, which Robolectric keeps between tests
    @Before
    fun clearFiltersAndAllergies() {
        NutritionDataManager.instance.clearAll()
        // Removing the stored allergies keeps an allergy saved by one test from hiding recipes in
        // the next; the allergy test depends on this when it expects two recipes.
        SharedPreferenceHelper.remove("KEY_ALLERGIES_VALUES")
    }

    /**
     * The defaults log in fresh and expect all three recipes, while the allergy test passes its
     * own dashboard and a count of 2. Waiting on the count keeps the list from being read before
     * the recipes have loaded.
     */
    private fun recipes(dashboard: Activity = StartApp.logIn(), count: Int = 3): Activity {
        Taps.tapNode(dashboard, "Programmes")
        // The tab's content is waited for before the tap, since pressing Programmes only starts
        // loading it.
        Taps.tapNode(StartApp.until(dashboard) { StartApp.screenTexts(it).contains("All recipes") }, "All recipes")
        val list = StartApp.reach(dashboard, NutritionListActivity::class.java)
        return StartApp.until(list) { titles(it).size == count }
    }

    /**
     * Keeps only the three known recipe titles, in the order screenTexts returns them, so other
     * texts on the screen do not affect the comparisons.
     */
    private fun titles(list: Activity) = StartApp.screenTexts(list).filter { it in listOf("Green bowl", "Overnight oats", "Peanut chicken") }

    /** The list's titles once they are [expected] (at most a minute). */
    private fun titlesOnce(list: Activity, expected: List<String>) = titles(StartApp.until(list) { titles(it) == expected })

    @Test
    fun theRecipeListSortsAndFilters() {
        val list = recipes()
        // The order before any sort is chosen.
        assertEquals(listOf("Peanut chicken", "Overnight oats", "Green bowl"), titles(list))
        shadowOf(list).clickMenuItem(AppR.id.action_duration)
        val byDuration = listOf("Overnight oats", "Green bowl", "Peanut chicken")
        // The re-sort is not immediate, so the titles are read only once they match.
        assertEquals(byDuration, titlesOnce(list, byDuration))

        shadowOf(list).clickMenuItem(AppR.id.action_filter)
        val filter = StartApp.shows(StartApp.reach(list, NutritionFilterActivity::class.java), "Meal", "Time", "Dish", "Special diet", "Diet", "Vegan")
        Taps.tap(filter, "Dinner")
        Taps.press(filter.findViewById(R.id.D1))
        assertTrue(filter.isFinishing)
        // The finished filter's result is delivered to the list here, with result code 2 and an
        // empty intent; the search case below does the same.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, 2, Intent())
        // With Dinner chosen, only Peanut chicken stays.
        assertEquals(listOf("Peanut chicken"), titlesOnce(list, listOf("Peanut chicken")))

        // Search an ingredient instead
        shadowOf(list).clickMenuItem(AppR.id.action_filter)
        val again = StartApp.reach(list, NutritionFilterActivity::class.java)
        Taps.tap(again, "Dinner")
        val search = again.findViewById<AutoCompleteTextView>(R.id.autoComplete)
        search.setText("Ban")
        // Typing "Ban" fetches the suggestions, and the test waits until exactly one is offered.
        StartApp.until(again) { search.adapter?.count == 1 }
        // The suggestion's click listener is called directly with a throwaway ListView over the
        // field's adapter, in place of a tap on the drop-down.
        search.onItemClickListener.onItemClick(ListView(again).apply { adapter = search.adapter }, null, 0, 0)
        Taps.press(again.findViewById(R.id.D1))
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, 2, Intent())
        // The picked ingredient leaves only Overnight oats.
        assertEquals(listOf("Overnight oats"), titlesOnce(list, listOf("Overnight oats")))
    }

    @Test
    fun aRecipeShowsIngredientsAndStepsScalesItsPortionsAndIsFavouritedAndShared() {
        val list = recipes()
        Taps.tap(list, "Overnight oats")
        val recipe = StartApp.shows(StartApp.reach(list, NutritionDetailsActivity::class.java),
            "1 serving", "60 g Oats", "1 piece Banana", "Mix oats and milk.", "Top with banana.")
        Taps.press(recipe.findViewById(AppR.id.increasePortionButton))
        // A single press doubles the portion, and each quantity scales with it: 60 g becomes 120 g
        // and 1 piece becomes 2 piece.
        StartApp.shows(recipe, "2 servings", "120 g Oats", "2 piece Bananas")

        shadowOf(recipe).clickMenuItem(AppR.id.action_favourite)
        // The favourite is stored on the server under that key, and the wait lets the request
        // finish before the assertion.
        StartApp.until(recipe) { user.obj("favourites").has("1/302") }
        assertTrue(user.obj("favourites").has("1/302"))
        // the recipe shows as a favourite once the app has the answer
        StartApp.until(recipe) { it.findViewById<CheckBox>(AppR.id.cb_fav)?.isChecked == true }
        assertTrue(recipe.findViewById<CheckBox>(AppR.id.cb_fav).isChecked)

        shadowOf(recipe).clickMenuItem(AppR.id.action_share)
        // The share goes out as a chooser whose wrapped intent carries the recipe title as its
        // subject.
        val shared = Taps.nextIntent(recipe)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Overnight oats", shared.getStringExtra(Intent.EXTRA_SUBJECT))

        // Back on the list: the favourited recipe stays on it, and each recipe shows once
        recipe.onBackPressed()
        // The details screen's result is passed back to the list before the titles are read.
        Taps.returnResult(list, recipe.intent, recipe)
        val all = listOf("Peanut chicken", "Overnight oats", "Green bowl")
        // Every title shows once and in the default order, so favouriting neither dropped nor
        // duplicated a recipe.
        assertEquals(all, titlesOnce(list, all))
    }

    @Test
    fun dietsAndAllergiesAreSavedAndTheAllergyLeavesItsRecipesOut() {
        val dashboard = StartApp.logIn()
        // Built directly rather than reached from the dashboard.
        val diets = StartApp.follow(Robolectric.buildActivity(DietsActivity::class.java).setup().get())
        Taps.tap(diets, "Vegan")
        Taps.press(diets.findViewById(AppR.id.applyButton))
        StartApp.until(diets) { diets.isFinishing }
        // The server then holds exactly one diet, 2, for the Vegan tap.
        assertEquals(listOf(2), user.arr("diets").map { it.asInt })

        val allergies = StartApp.follow(Robolectric.buildActivity(AllergyActivity::class.java).setup().get())
        val search = allergies.findViewById<AutoCompleteTextView>(R.id.autoComplete)
        // no progress lies on the search field until something is searched
        assertFalse(allergies.findViewById<View>(R.id.progressBar).isShown)
        search.setText("Pea")
        StartApp.until(allergies) { search.adapter?.count == 1 }
        // The user picks the suggestion from the drop-down
        search.onItemClickListener.onItemClick(ListView(allergies).apply { adapter = search.adapter }, null, 0, 0)
        StartApp.shows(allergies, "Peanut")
        Taps.press(allergies.findViewById(AppR.id.applyButton))
        StartApp.until(allergies) { allergies.isFinishing }
        // The server keeps exactly one allergy, 4, for the picked Peanut.
        assertEquals(listOf(4), user.arr("allergies").map { it.asInt })
        // With the allergy saved, the list settles on two recipes and Peanut chicken is left out.
        assertEquals(listOf("Overnight oats", "Green bowl"), titles(recipes(dashboard, 2)))
    }
}
