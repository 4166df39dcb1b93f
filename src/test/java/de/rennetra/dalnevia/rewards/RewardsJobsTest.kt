package de.rennetra.dalnevia.rewards

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.base.UIBaseActivity
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.rewards.ui.activity.RewardsDetailsActivity
import de.rennetra.dalnevia.rewards.ui.activity.RewardsPhotoUploadActivity
import de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity
import de.rennetra.dalnevia.rewards.ui.activity.WeeklyProgressModuleDetailActivity
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ch.css.active365.R as AppR

/** The rewards tab and what it opens: reward modules, the weekly progress detail, the points history. */
@RunWith(RobolectricTestRunner::class)
class RewardsJobsTest : AppTest() {
    private val user get() = server.user("demo@example.com")
    private fun balance() = user.arr("ledger").sumOf { it.asJsonObject["amount"].asInt }

    private fun rewardsTab(): Activity = StartApp.tab(StartApp.logIn(), R.id.nav_rewards)

    /** Opens a module from the tab and taps its button. */
    private fun openModule(tab: Activity, title: String): RewardsDetailsActivity {
        Taps.tap(tab, title)
        val details = StartApp.reach(tab, RewardsDetailsActivity::class.java)
        Taps.press(details.binding.button)
        return details
    }

    /** Where the view that shows [text] begins on the screen, from the top. */
    private fun top(screen: Activity, text: String) = IntArray(2).also { Taps.view(screen.window.decorView, text).getLocationOnScreen(it) }[1]

    @Test
    fun theTabShowsBalanceModulesAndCourseCardAndOpensTheWeeklyProgress() {
        val tab = StartApp.shows(rewardsTab(), "300", "This week", "Exercise 150 minutes", "Once", "Health survey", "Read the points guide",
            "Every month", "Photo of your workout", "Earn diamonds by completing a course", "0 of 5 modules complete")
        // As a phone shows it, the sections and the cards' parts stand one under the other, in reading order
        val order = listOf("This week", "Exercise 150 minutes", "+Up to 50", "Once", "0 of 5 modules complete", "Health survey", "+40")
        assertTrue("Not in reading order: $order", Taps.waitFor { order.map { top(tab, it) }.zipWithNext().all { (a, b) -> a < b }.takeIf { it } } == true)
        // the unsupported-feature notice is not shown under Redeem
        assertFalse(StartApp.screenTexts(tab).any { it in listOf("Please contact the provider directly.", "This feature is not supported.") })
        Taps.tap(tab, "Exercise 150 minutes")
        val weekly = StartApp.reach(tab, WeeklyProgressModuleDetailActivity::class.java)
        StartApp.shows(weekly, "Weekly progress: Activepoints", "Exercise points", "View all progress")
        // each points badge shows its icon
        Taps.waitFor { weekly.findViewById<View>(R.id.view_all).takeIf { it.height > 0 } }
        assertTrue(listOf(R.id.inc1, R.id.inc2, R.id.inc3).all { weekly.findViewById<View>(it).findViewById<View>(R.id.iv_diamond).height > 1 })
    }

    @Test
    fun aLockedCourseCardStaysDimmedAndTakesNoPress() {
        user.d.addProperty("courseLockedUntil", "31.12.2026")
        val tab = StartApp.shows(rewardsTab(), "Locked until 31.12.2026")
        assertFalse(tab.findViewById<View>(R.id.Q4).isClickable)
        assertEquals(0.4f, tab.findViewById<View>(R.id.A).alpha, 0f)
    }

    @Test
    fun aCourseCardInAStateTheAppDoesNotKnowIsNoError() {
        user.d.addProperty("courseState", "PAUSED")
        val tab = StartApp.shows(rewardsTab(), "0 of 5 modules complete")
        val card = tab.findViewById<View>(R.id.Q4)
        StartApp.until(tab) { card.isClickable || "Whoops" in StartApp.screenTexts(it) }
        assertFalse(StartApp.screenTexts(tab).contains("Whoops"))
        assertEquals(1f, tab.findViewById<View>(R.id.A).alpha, 0f)
    }

    @Test
    fun aLinkToAModuleWhenThereAreNoRewardsSaysItIsNotAvailable() {
        server.seed.getAsJsonArray("rewards").asList().clear()
        (StartApp.logIn() as UIBaseActivity).handleLinkTransition(Link(GoTo.REWARDS, LinkType.INTERNAL, "4", null, null, null), true)
        assertTrue(Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Module not available" in Taps.texts(it.window!!.decorView) } } != null)
    }

    @Test
    fun aLevelSectionFromOneThousandStepsLabelsEachLevel() {
        val levels = JsonArray()
        listOf(1000, 3000, 6000, 10000).forEachIndexed { i, value ->
            levels.add(JsonObject().apply {
                addProperty("id", 21 + i); addProperty("title", "Level ${i + 1}"); addProperty("imageUrl", server.base() + "static/img/rw3.png")
                addProperty("hunit", "10"); addProperty("achievementValue", value); addProperty("moduleType", "BONUS"); addProperty("occurrence", "MONTHLY")
            })
        }
        server.seed.getAsJsonArray("rewards").asList().add(0, JsonObject().apply {
            addProperty("title", "Step levels"); addProperty("componentType", "RECURRING_MODULES"); addProperty("imageSize", "M"); addProperty("hidden", false)
            add("rewardModules", levels)
        })
        StartApp.shows(rewardsTab(), "Step levels", "1k", "3k", "6k", "10k")
    }

    @Test
    fun aCallToActionModuleIsClaimedOnce() {
        val tab = rewardsTab()
        val details = openModule(tab, "Read the points guide")
        StartApp.until(details) { details.isFinishing }
        assertEquals(310, balance())
        // Back on the tab, which reloads: the module is done, so it leaves the one-time list
        shadowOf(tab).receiveResult(details.intent, Activity.RESULT_OK, null)
        StartApp.shows(tab, "1 of 5 modules complete")
        assertFalse(StartApp.screenTexts(tab).contains("Read the points guide"))
        // a link to the claimed module says it is not available, in a dialog with its image and close button
        (tab as UIBaseActivity).handleLinkTransition(Link(GoTo.REWARDS, LinkType.INTERNAL, "5", null, null, null), true)
        val dialog = Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Module not available" in Taps.texts(it.window!!.decorView) } }!!
        Taps.waitFor { dialog.findViewById<View>(R.id.tvTitle).takeIf { it.height > 0 } }
        assertTrue(listOf(R.id.ivClose, R.id.ivImage).map { dialog.findViewById<View>(it) }.all { it.width > 1 && it.height > 1 })
    }

    @Test
    fun aPhotoModuleUploadsThePickedPhoto() {
        val upload = StartApp.reach(openModule(rewardsTab(), "Photo of your workout"), RewardsPhotoUploadActivity::class.java)
        Taps.press(upload.binding.uploadButton)
        val chooser = shadowOf(upload).nextStartedActivityForResult
        val photo = File(upload.cacheDir, "workout.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(upload).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Taps.press(upload.binding.hintText)
        StartApp.until(upload) { upload.isFinishing }
        assertTrue(user.arr("rewardsDone").any { it.asString == "3@" + YearMonth.now(ZoneOffset.UTC) })
        assertEquals(320, balance())
    }

    @Test
    fun aSurveyModuleOpensItsSurveyAndTheAnswerLinkValidatesIt() {
        // enrolled in a course of one unit, which the course card counts
        user.obj("courses").addProperty("502", "2026-12-01")
        val tab = rewardsTab()
        val details = openModule(tab, "Health survey")
        assertEquals("https://survey.example/health?module=4", Taps.nextIntent(details)!!.dataString)
        // the module's own title and subtitle, its picture and the coin by its points
        StartApp.shows(details, "Answer the health survey", "Ten questions, five minutes", "+40")
        assertTrue(listOf(details.binding.rewardImage, details.binding.hUnitIcon).all { it.width > 0 && it.height > 0 })
        // The survey's last page links back into the app with the module and the response id
        (tab as UIBaseActivity).handleLinkTransition(Link(GoTo.REWARDS, LinkType.INTERNAL, "4", null, null, "77"), true)
        val answered = StartApp.reach(tab, RewardsDetailsActivity::class.java)
        Taps.press(answered.binding.button)
        StartApp.until(answered) { answered.isFinishing }
        assertEquals(listOf(77), user.arr("surveys").map { it.asInt })
        assertEquals(340, balance())
        // Back on the tab, which reloads (its list gets a new adapter): no "Module not available" for the validated module
        val list = tab.findViewById<RecyclerView>(R.id.uf)
        val shown = list.adapter
        shadowOf(tab).receiveResult(answered.intent, Activity.RESULT_OK, null)
        StartApp.until(tab) { list.adapter !== shown }
        assertFalse(ShadowDialog.getLatestDialog()?.run { isShowing && "Module not available" in Taps.texts(window!!.decorView) } == true)
        // the module is done: it leaves the one-time list; the weekly card says "up to" once; the course card counts its units
        val texts = StartApp.screenTexts(StartApp.shows(tab, "1 of 5 modules complete", "+Up to 50", "Calm mind", "Total units: 1"))
        assertFalse(texts.contains("Health survey"))
        assertFalse(texts.any { "Up to Up to" in it })
        // The return link followed again: the module is done, so "Module not available" shows, and its OK closes it
        (tab as UIBaseActivity).handleLinkTransition(Link(GoTo.REWARDS, LinkType.INTERNAL, "4", null, null, "77"), true)
        val dialog = Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Module not available" in Taps.texts(it.window!!.decorView) } }!!
        Taps.press(dialog.findViewById(AppR.id.btnApply))
        StartApp.until(tab) { !dialog.isShowing }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun thePointsHistoryShowsTheBalanceThePagesOfThisMonthAndLastMonth() {
        val today = LocalDate.now(ZoneOffset.UTC)
        // The seed's welcome bonus falls in the month before this one, whatever the date
        user.arr("ledger")[0].asJsonObject.addProperty("date", "${today.minusMonths(1).withDayOfMonth(1)}T09:00:00Z")
        for (i in 1..12) user.arr("ledger").add(JsonObject().apply {
            addProperty("id", i + 1); addProperty("amount", 5); addProperty("title", "Walk $i"); addProperty("date", "${today}T0${i % 10}:00:00Z")
        })
        val tab = rewardsTab()
        Taps.tap(tab, "Points history")
        val history = StartApp.reach(tab, TransactionHistoryActivity::class.java)
        val texts = StartApp.screenTexts(StartApp.shows(history, "360", "Walk 12", "Walk 1"))
        assertFalse(texts.contains("Welcome bonus"))
        Taps.tapNode(history, "All")
        val lastMonth = StartApp.shows(history, "Welcome bonus")
        // On to the month before, and Back: last month's screen, which loads again (with a run added meanwhile), shows last month.
        Taps.tapNode(lastMonth, "All")
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(lastMonth)
        val monthBefore = StartApp.shows(StartApp.until(lastMonth) { it !== lastMonth }, "No points yet")
        user.arr("ledger").add(JsonObject().apply {
            addProperty("id", 14); addProperty("amount", 5); addProperty("title", "Run"); addProperty("date", "${today.minusMonths(1).withDayOfMonth(2)}T09:00:00Z")
        })
        monthBefore.onBackPressed()
        instrumentation.callActivityOnResume(lastMonth)
        assertFalse(StartApp.screenTexts(StartApp.shows(lastMonth, "Run", "Welcome bonus")).contains("Walk 12"))
    }
}
