package de.rennetra.dalnevia.progress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.bam.ui.view.activities.BAMDetailsActivity
import de.rennetra.dalnevia.bam.ui.view.activities.BAMInfoActivity
import de.rennetra.dalnevia.bam.ui.view.activities.BAMOnboardingActivity
import de.rennetra.dalnevia.base.UIBaseActivity
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.progress.ui.view.ManualTrackingActivity
import de.rennetra.dalnevia.progress.ui.view.NewBAMDetailsActivity
import de.rennetra.dalnevia.progress.ui.view.NewProgressFragment
import de.rennetra.dalnevia.progress.ui.view.ProgressDetailsActivity
import de.rennetra.dalnevia.progress.ui.view.ProgressHistoryDetailsActivity
import de.rennetra.dalnevia.progress.ui.view.ProgressInfoActivity
import de.rennetra.dalnevia.progress.ui.view.SubcategoryDetailsActivity
import de.rennetra.dalnevia.progress.ui.view.WeeklyProgressHistoryActivity
import de.rennetra.dalnevia.rewards.ui.activity.WeeklyProgressModuleDetailActivity
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.hdl.ui.theme.components.progress.properties.Ring
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** The progress tab and what it leads to, from logging in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProgressJobsTest : AppTest() {
    private val demo get() = server.user("demo@example.com")!!
    private val today = LocalDate.now().toString()

    private fun logged(type: String, minutes: Int, day: String = today) = demo.arr("activities").add(Server.obj("type", type, "value", minutes, "date", day))

    /** The minutes of [type] the stand-in recorded for the user. */
    private fun minutes(type: String) = demo.arr("activities").map { it.asJsonObject }.filter { it["type"].asString == type }.sumOf { it["value"].asInt }

    /** The dashboard once its progress tab shows (its title and its menu). */
    private fun progressTab(): Activity {
        val dashboard = StartApp.logIn()
        Taps.press(dashboard.findViewById(R.id.nav_progress))
        return StartApp.shows(dashboard, "Your weekly progress")
    }

    private fun <T : Activity> link(goTo: GoTo, id: String?, screen: Class<T>): T {
        val dashboard = StartApp.logIn()
        (dashboard as UIBaseActivity).handleLinkTransition(Link(goTo, LinkType.INTERNAL, id, null, null, null), false)
        return StartApp.reach(dashboard, screen)
    }

    @Test
    fun theWeeklyRingsAndCardsShowTheMinutesLogged() {
        logged("PHYSICAL", 40)
        // score card, daily activity card (titled as its weekly goal), tracker card and biological-age card
        val tab = StartApp.shows(progressTab(), "Your weekly progress", "40/150", "Exercise", "Enable activity tracking", "Biological age")
        assertFalse(StartApp.screenTexts(tab).contains("Physical"))
        // each card has room on the tab (the refresh view holds them)
        for (card in listOf(R.id.Yl, R.id.j5, R.id.dj, R.id.h0)) assertTrue(tab.findViewById<View>(card).let { it.isShown && it.height > 0 })
        val fragment = (tab as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NewProgressFragment>().single()
        val rings = (fragment.viewModel.ringsStateView.value as ScreenState.Success).data
        assertTrue(rings.contains(Ring(150f, 40f, ActivityTypes.PHYSICAL)))
        assertFalse(StartApp.screenTexts(tab).contains("Whoops"))
    }

    @Test
    fun anActivitysTimelineShowsTheWeekHighlightsInfoAndShare() {
        logged("PHYSICAL", 40)
        val tab = progressTab()
        Taps.tapNode(tab, "Exercise")
        // the best day dated as the app dates its weeks
        val bestDay = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH))
        val details = StartApp.shows(StartApp.reach(tab, ProgressDetailsActivity::class.java), "This week", "Total", "40", "Best day", bestDay)
        // the week's chart is drawn with the week's figures; its side labels are the maximum's thirds
        assertTrue(StartApp.screenTexts(details).toString(), StartApp.screenTexts(details).containsAll(listOf("27", "13", "0")))
        // titled as its card on the tab; the daily average of 40 minutes in a week, rounded
        assertTrue(StartApp.screenTexts(details).containsAll(listOf("Exercise", "Daily average", "6")))

        shadowOf(details).clickMenuItem(ch.css.active365.R.id.action_share)
        val chooser = Taps.nextIntent(details)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        shadowOf(details).clickMenuItem(ch.css.active365.R.id.action_info)
        val info = StartApp.shows(StartApp.reach(details, ProgressInfoActivity::class.java), "150 points")
        // the streak link opens the weekly progress details
        Taps.tap(info, "See your weekly progress and streaks")
        StartApp.reach(info, WeeklyProgressModuleDetailActivity::class.java)
    }

    @Test
    fun theBiologicalAgeCardOpensItsTimeline() {
        demo.p.addProperty("bamCalculated", today)
        // 95 minutes this week: 38 months younger; the average line is the age's over the days that have one
        logged("PHYSICAL", 95)
        val tab = progressTab()
        Taps.tapNode(tab, "years")
        // the card's one bar stands over this week's number, the label after its value
        val cardTexts = StartApp.screenTexts(tab)
        assertEquals(LocalDate.now(ZoneOffset.UTC).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString(), cardTexts[cardTexts.indexOf("years") + 1])
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        val week = monday.format(DateTimeFormatter.ofPattern("MMM dd", Locale.ENGLISH)) + " - " + monday.plusDays(6).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH))
        val texts = StartApp.screenTexts(StartApp.shows(StartApp.reach(tab, NewBAMDetailsActivity::class.java), "This week", "Biological age", "34", "years", "--- 35.0",
            "3 years and 2 months younger than your actual age", week))
        // the timeline, its card and its graph are titled as the card on the tab
        assertEquals(3, texts.count { it == "Biological age" })
    }

    @Test
    fun loggingExerciseRefusesZeroAndSavesMinutes() {
        logged("PHYSICAL", 120)
        val tab = progressTab()
        shadowOf(tab).clickMenuItem(ch.css.active365.R.id.manual_track)
        val form = StartApp.reach(tab, ManualTrackingActivity::class.java)
        val save = Taps.waitFor { form.findViewById<View>(ch.css.active365.R.id.saveExercise)?.takeIf { it.isShown } }!!
        assertFalse(save.isEnabled)
        Taps.press(form.findViewById(ch.css.active365.R.id.moderate))
        form.findViewById<EditText>(ch.css.active365.R.id.title).setText("0")
        Taps.press(save)
        StartApp.shows(form, "Your activity could not be saved. Please check your entries and try again.")
        assertEquals(120, minutes("PHYSICAL"))

        form.findViewById<EditText>(ch.css.active365.R.id.title).setText("45")
        // The button takes a tap 300 ms after the last one (sooner it is taken for a double tap).
        Taps.press(save)
        StartApp.until(form) { form.isFinishing }
        assertTrue(form.isFinishing)
        assertEquals(165, minutes("PHYSICAL"))
        // The tab pulled to refresh: the exercise ring passes its goal of 150, and its goal star shows
        Taps.pullToRefresh(tab, tab.findViewById(R.id.Ah))
        StartApp.until(tab) { goalStars(tab) == 1 }
        assertEquals(1, goalStars(tab))
    }

    /** The goal stars the weekly rings show: the images of the rings' Compose view outside its score cards. */
    private fun goalStars(tab: Activity) = (tab.findViewById<ViewGroup>(R.id.Yl).getChildAt(0) as RootForTest).semanticsOwner
        .unmergedRootSemanticsNode.children.count { it.config.getOrNull(SemanticsProperties.Role) == Role.Image }

    @Test
    fun loggingMindfulMinutesSavesThem() {
        val tab = progressTab()
        shadowOf(tab).clickMenuItem(ch.css.active365.R.id.manual_track)
        val form = StartApp.reach(tab, ManualTrackingActivity::class.java)
        val tabs = form.findViewById<TabLayout>(ch.css.active365.R.id.manualTrackingTabLayout)
        tabs.getTabAt(1)!!.select()
        val save = Taps.waitFor { form.findViewById<View>(R.id.Gf)?.takeIf { it.isShown } }!!
        assertFalse(save.isEnabled)
        form.findViewById<EditText>(R.id.tb).setText("20")
        Taps.press(save)
        StartApp.until(form) { form.isFinishing }
        assertTrue(form.isFinishing)
        assertEquals(20, minutes("MINDFULNESS"))
    }

    @Test
    fun loggingMindfulMinutesRefusesAWord() {
        val tab = progressTab()
        shadowOf(tab).clickMenuItem(ch.css.active365.R.id.manual_track)
        val form = StartApp.reach(tab, ManualTrackingActivity::class.java)
        form.findViewById<TabLayout>(ch.css.active365.R.id.manualTrackingTabLayout).getTabAt(1)!!.select()
        val save = Taps.waitFor { form.findViewById<View>(R.id.Gf)?.takeIf { it.isShown } }!!
        form.findViewById<EditText>(R.id.tb).setText("ten")
        Taps.press(save)
        StartApp.shows(form, "Your activity could not be saved. Please check your entries and try again.")
        assertEquals(0, minutes("MINDFULNESS"))
    }

    @Test
    fun progressHistoryLoadsItsLastPage() {
        // twelve past weeks: a first page of ten and a last page of two
        for (weeks in 1L..12L) logged("PHYSICAL", 30, LocalDate.now().minusWeeks(weeks).toString())
        val history = link(GoTo.PROGRESS_HISTORY, null, WeeklyProgressHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.Zl)
        StartApp.until(history) { list.adapter?.itemCount == 10 }
        // the list's end reached once, as one finger scroll reaches it
        (history as PagingRecyclerView.PagingListener).onReachedEnd()
        StartApp.until(history, 20) { list.adapter?.itemCount == 12 }
        assertEquals(12, list.adapter?.itemCount)
    }

    @Test
    fun progressHistoryListsPastWeeksAndOpensAWeek() {
        for (weeks in 1L..2L) logged("PHYSICAL", 160, LocalDate.now().minusWeeks(weeks).toString())
        val history = link(GoTo.PROGRESS_HISTORY, null, WeeklyProgressHistoryActivity::class.java)
        val week = Regex("\\w{3} \\d\\d - \\w{3} \\d\\d, \\d{4}")
        StartApp.until(history) { screen -> StartApp.screenTexts(screen).any { it.matches(week) } }
        val weeks = StartApp.screenTexts(history).filter { it.matches(week) }
        assertEquals(2, weeks.size)
        assertFalse(history.findViewById<View>(R.id.ac).isShown)
        Taps.tap(history, weeks[0])
        StartApp.shows(StartApp.reach(history, ProgressHistoryDetailsActivity::class.java), weeks[0])
    }

    @Test
    fun aSubcategoryLinkShowsItsProgrammesAndQuestions() {
        val screen = link(GoTo.PROGRESS, "11", SubcategoryDetailsActivity::class.java)
        StartApp.shows(screen, "Strong back", "A healthy back", "Questions", "How often?")
        // a question's answer shows once the question is tapped
        assertFalse(StartApp.screenTexts(screen).contains("Three times a week."))
        Taps.tap(screen, "How often?")
        StartApp.shows(screen, "Three times a week.")
    }

    @Test
    fun biologicalAgeOnboardingStoresTheDateOfBirth() {
        // a user who never gave a birth year
        demo.p.remove("birthYear")
        val tab = progressTab()
        Taps.tapNode(tab, "Learn more")
        val onboarding = StartApp.shows(StartApp.reach(tab, BAMOnboardingActivity::class.java), "Find out your biological age", "Set up")
        shadowOf(onboarding).clickMenuItem(ch.css.active365.R.id.action_help)
        val info = StartApp.shows(StartApp.reach(onboarding, BAMInfoActivity::class.java), "What is biological age?", "What you need", "How is it calculated?")
        // its texts read one under the other
        val texts = Taps.views(info.findViewById(ch.css.active365.R.id.root)).filter { it is android.widget.TextView }
        Taps.waitFor { texts.last().takeIf { it.height > 0 } }
        val lines = texts
            .map { IntArray(2).also(it::getLocationOnScreen)[1] to it.height }
        assertTrue(lines.zipWithNext().all { (above, below) -> above.first + above.second <= below.first })

        Taps.press(onboarding.findViewById(R.id.M9))
        // The form, once the profile has come (it fills the form and sets up the date picker then)
        Taps.press(Taps.waitFor { onboarding.findViewById<View>(R.id.u5)?.takeIf { it.hasOnClickListeners() } }!!)
        val picker = Taps.waitFor { (onboarding as FragmentActivity).supportFragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog? }!!
        picker.onDayOfMonthSelected(1990, 5, 15)
        Taps.press(picker.dialog!!.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
        onboarding.findViewById<EditText>(R.id.nm).setText("70")
        onboarding.findViewById<EditText>(R.id.V8).setText("180")
        Taps.press(onboarding.findViewById(R.id.Ub))
        StartApp.until(onboarding) { demo.p.has("birthYear") }
        assertEquals(1990, demo.p.get("birthYear").asInt)
        assertEquals("15.06.1990", demo.p.get("birthday").asString)
        assertEquals(180, demo.p.get("height").asInt)
        // no tracker yet: the next step asks to connect one
        StartApp.shows(onboarding, "Connect a tracker to count your steps",
            "Your biological age is calculated from your daily steps. Connect a tracker so that they are counted.")
    }

    @Test
    fun theOldBiologicalAgeDetailsShowTheAge() {
        // Nothing in the app starts this screen any more (the legacy progress tab's status item did, with the details
        // its view model loaded): the same view model loads them here, then the screen starts with its own intent.
        demo.p.addProperty("bamCalculated", today)
        val dashboard = StartApp.logIn()
        val empty = StartApp.follow(Robolectric.buildActivity(BAMDetailsActivity::class.java, BAMDetailsActivity.createIntent(dashboard)).setup().get())
        val viewModel = (empty as BAMDetailsActivity).viewModel
        viewModel.getBAMDetails()
        StartApp.until(empty) { viewModel.bamDetailsLiveData.value != null }
        StartApp.shows(Robolectric.buildActivity(BAMDetailsActivity::class.java,
            BAMDetailsActivity.createIntentWithDetails(dashboard, viewModel.bamDetailsLiveData.value!!)).setup().get(),
            "38 years", "The same as your age")
    }

    @Test
    fun theOldBiologicalAgeDetailsComeBackWhenTheScreenIsRecreated() {
        // as Android recreates a screen from its saved state after a rotation or a process restore
        val details = Robolectric.buildActivity(BAMDetailsActivity::class.java, BAMDetailsActivity.createIntent(StartApp.logIn())).setup()
        StartApp.shows(details.get(), "No biological age yet")
        val state = Bundle()
        details.saveInstanceState(state).pause().stop().destroy()
        StartApp.shows(Robolectric.buildActivity(BAMDetailsActivity::class.java, details.get().intent).setup(state).get(), "Biological age", "No biological age yet")
    }
}
