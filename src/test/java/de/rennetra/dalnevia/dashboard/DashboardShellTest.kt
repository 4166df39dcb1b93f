package de.rennetra.dalnevia.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.challenge.ui.view.ChallengesFragment
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.favourites.ui.view.FavouritesActivity
import de.rennetra.dalnevia.home.ui.NewDiscoverFragment
import de.rennetra.dalnevia.messages.ui.view.MessagesActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionDetailsActivity
import de.rennetra.dalnevia.profile.ui.view.AccountSettingsActivity
import de.rennetra.dalnevia.profile.ui.view.HelpActivity
import de.rennetra.dalnevia.profile.ui.view.ProfileActivity
import de.rennetra.dalnevia.progress.ui.view.NewProgressFragment
import de.rennetra.dalnevia.reminder.ui.ReminderActivity
import de.rennetra.dalnevia.rewards.ui.fragment.RewardsFragment
import de.rennetra.dalnevia.search.ui.view.ProgrammeDetailsActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.web.WebActivity
import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ch.css.active365.R as AppR

/** The dashboard shell: side menu, bottom tabs, the discover tab's cards, rating and web pages. */
@RunWith(RobolectricTestRunner::class)
class DashboardShellTest : AppTest() {
    private fun open(from: Activity, view: View): Activity {
        view.performClick()
        return StartApp.follow(from)
    }

    @Test
    fun eachSideMenuEntryOpensItsScreen() {
        val dashboard = StartApp.logIn()
        val entries = listOf(
            AppR.id.viewProfileText to ProfileActivity::class.java,
            AppR.id.favouritesText to FavouritesActivity::class.java,
            AppR.id.connectedTrackerText to ConnectTrackerActivity::class.java,
            AppR.id.accountText to AccountSettingsActivity::class.java,
            AppR.id.reminderText to ReminderActivity::class.java,
            AppR.id.supportText to HelpActivity::class.java,
            AppR.id.helpCenterLayout to WebActivity::class.java,
            AppR.id.rateUsText to RateUsActivity::class.java,
            AppR.id.reimbursementText to UserConsentActivity::class.java,
        )
        for ((id, screen) in entries) {
            val opened = open(dashboard, dashboard.findViewById(id))
            assertEquals(screen, opened.javaClass)
            opened.finish()
        }
    }

    @Test
    fun eachBottomTabShowsItsFragment() {
        val dashboard = StartApp.logIn() as FragmentActivity
        val tabs = listOf(
            R.id.nav_challenges to ChallengesFragment::class.java,
            R.id.nav_progress to NewProgressFragment::class.java,
            R.id.nav_rewards to RewardsFragment::class.java,
            // The coach tab shows the discover fragment, as the home tab does.
            R.id.nav_coach to NewDiscoverFragment::class.java,
        )
        for ((id, fragment) in tabs) {
            dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId = id
            StartApp.follow(dashboard)
            assertEquals(fragment, dashboard.supportFragmentManager.findFragmentById(AppR.id.rootView)!!.javaClass)
        }
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        if (view is RootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    /** Taps the Compose node showing [text], scrolling the lists down until it is composed. */
    private fun tap(activity: Activity, text: String): Activity {
        repeat(10) {
            val all = nodes(activity.window.decorView)
            val node = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                return StartApp.follow(activity)
            }
            all.mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, 300f) }
            StartApp.follow(activity)
        }
        throw AssertionError("no tappable \"$text\" on ${StartApp.screenTexts(activity)}")
    }

    @Test
    fun theDiscoverCardsAndMessagesIconOpenTheirScreens() {
        val dashboard = StartApp.logIn() as FragmentActivity
        val cards = listOf(
            null to ("Start moving" to SessionOverviewActivity::class.java),
            null to ("Strong back" to ProgrammeDetailsActivity::class.java),
            "Nutrition" to ("Green bowl" to NutritionDetailsActivity::class.java),
        )
        for ((tab, card) in cards) {
            tab?.let { tap(dashboard, it) }
            val opened = tap(dashboard, card.first)
            assertEquals(card.second, opened.javaClass)
            opened.finish()
        }
        assertEquals(MessagesActivity::class.java, open(dashboard, dashboard.findViewById(AppR.id.action_message)).javaClass)
    }

    @Test
    fun rateUsOpensTheStoreAndTheFeedbackPageInTheWebView() {
        val dashboard = StartApp.logIn()
        val rateUs = open(dashboard, dashboard.findViewById(AppR.id.rateUsText))
        rateUs.findViewById<View>(R.id.s8).performClick()
        val store = shadowOf(rateUs).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().startsWith("market://details?id="))
        val feedback = open(rateUs, rateUs.findViewById(R.id.r8))
        assertEquals(WebActivity::class.java, feedback.javaClass)
        assertEquals("https://support.app.example/feedback", shadowOf(feedback.findViewById<WebView>(AppR.id.webView)).lastLoadedUrl)
    }
}
