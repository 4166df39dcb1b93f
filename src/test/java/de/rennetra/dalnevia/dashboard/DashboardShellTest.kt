/*
 * Drives the logged-in dashboard and checks that each of its ways out leads where it should. Every
 * test starts from StartApp.logIn, presses views or taps text nodes through Taps, and then waits
 * for the started activity with StartApp.reach, which answers that screen. Screens opened in a
 * loop are finished before the next step, so every tap starts from the dashboard again. The open
 * helper pairs a press with that wait. The tests add checks on drawer state, fragments, text size
 * and colour, connectivity and the intents that leave the app.
 */
package de.rennetra.dalnevia.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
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
import de.rennetra.dalnevia.utils.NetworkStateReceiver
import de.rennetra.dalnevia.web.WebActivity
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.onSurfaceDark
import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import ch.css.active365.R as AppR

/** The dashboard shell: side menu, bottom tabs, the discover tab's cards, rating and web pages. */
@RunWith(RobolectricTestRunner::class)
// texts measured as a phone measures them, so that its screens hold what a phone's hold
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardShellTest : AppTest() {
    /** Taps [view] of [from] and answers the screen it opens, once that is a [screen]. */
    private fun <T : Activity> open(from: Activity, view: View, screen: Class<T>): T {
        // The press must come first, because the wait looks for the screen the press starts. The
        // answer is typed T, so callers can finish it or look up its views without a cast.
        Taps.press(view)
        return StartApp.reach(from, screen)
    }

    @Test
    fun eachSideMenuEntryOpensItsScreen() {
        val dashboard = StartApp.logIn()
        // the toolbar's menu button opens the side menu, its close button closes it
        val menu = dashboard.findViewById<DrawerLayout>(AppR.id.drawerLayout)
        Taps.sideMenu(dashboard)
        // computeScroll advances the drawer's slide each time the condition is polled. Without it
        // the drawer could stay partly open and the wait would not see it settle.
        StartApp.until(dashboard) { menu.computeScroll(); menu.isDrawerOpen(GravityCompat.START) }
        assertTrue(menu.isDrawerOpen(GravityCompat.START))
        // Closing is checked once, up front; the loop below reopens the menu for every entry.
        Taps.press(dashboard.findViewById(AppR.id.closeMenuButton))
        StartApp.until(dashboard) { menu.computeScroll(); !menu.isDrawerOpen(GravityCompat.START) }
        assertFalse(menu.isDrawerOpen(GravityCompat.START))
        // Each pair maps a side-menu view to the activity its tap must start. The help-centre
        // entry leads to the in-app web screen, and the reimbursement entry to a consent screen
        // from the hihealth package.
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
        // The menu is reopened on every pass because the previous pass left through a started
        // screen. Finishing that screen returns to the dashboard before the next entry is tried.
        for ((id, screen) in entries) {
            Taps.sideMenu(dashboard)
            open(dashboard, dashboard.findViewById(id), screen).finish()
        }
    }

    @Test
    fun eachBottomTabShowsItsFragment() {
        // The cast is needed for supportFragmentManager, since logIn answers a plain Activity.
        val dashboard = StartApp.logIn() as FragmentActivity
        val tabs = listOf(
            R.id.nav_challenges to ChallengesFragment::class.java,
            R.id.nav_progress to NewProgressFragment::class.java,
            R.id.nav_rewards to RewardsFragment::class.java,
            // The coach tab shows the discover fragment, as the home tab does.
            R.id.nav_coach to NewDiscoverFragment::class.java,
        )
        // StartApp.tab selects the bottom item by its menu id, and the check reads whatever
        // fragment now sits in the rootView container. An empty container fails through !!, and
        // another fragment class fails assertEquals.
        for ((id, fragment) in tabs) {
            StartApp.tab(dashboard, id)
            assertEquals(fragment, dashboard.supportFragmentManager.findFragmentById(AppR.id.rootView)!!.javaClass)
        }
    }

    @Test
    fun theDiscoverCardsAndMessagesIconOpenTheirScreens() {
        // Cast for supportFragmentManager, as in the tab test.
        val dashboard = StartApp.logIn() as FragmentActivity
        // The welcome card shows its title: the text has a height.
        val title = Taps.node(dashboard, "Start moving")
        // The failure message carries the measured size. A zero height would mean the title took
        // no room on screen.
        assertTrue("Title ${title.size}", title.size.height > 0)
        // A section title is drawn in another colour than the list's background.
        assertNotEquals(HDLTheme.Colors.onSurfaceDark, Taps.textLayout(dashboard, "Sessions for you").layoutInput.style.color)
        // Each entry is an optional section tab to tap first, then a card title and the activity
        // that card must start. Null means the card shows on the discover tab as it first opens,
        // while "Green bowl" needs "Programmes" tapped first.
        val cards = listOf(
            null to ("Start moving" to SessionOverviewActivity::class.java),
            null to ("Strong back" to ProgrammeDetailsActivity::class.java),
            "Programmes" to ("Green bowl" to NutritionDetailsActivity::class.java),
        )
        for ((tab, card) in cards) {
            // let runs only for a non-null tab, so the first two cards are tapped without changing
            // the section.
            tab?.let { Taps.tapNode(dashboard, it) }
            Taps.tapNode(dashboard, card.first)
            // Finishing the detail screen returns to the discover list, where the next card or
            // section tab is looked up.
            StartApp.reach(dashboard, card.second).finish()
        }
        // The messages icon is checked last, and its screen is left open because nothing follows.
        open(dashboard, dashboard.findViewById(AppR.id.action_message), MessagesActivity::class.java)
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetNote() {
        val dashboard = StartApp.logIn()
        Taps.sideMenu(dashboard)
        // Favourites is reached through the side menu, as a user would reach it. It serves as the
        // screen on which the note must appear.
        val favourites = open(dashboard, dashboard.findViewById(AppR.id.favouritesText), FavouritesActivity::class.java)
        // From here on the shadow reports no active network, so anything that reads the
        // connectivity manager sees the device as offline.
        shadowOf(favourites.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // the broadcast as Android hands it to the screen's receiver, with the screen as its context
        NetworkStateReceiver().onReceive(favourites, Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        // The check is on the favourites screen, the same context the receiver was handed.
        StartApp.shows(favourites, "No internet connection")
    }

    @Test
    fun rateUsOpensTheStoreAndTheFeedbackPageInTheWebView() {
        val dashboard = StartApp.logIn()
        Taps.sideMenu(dashboard)
        val rateUs = open(dashboard, dashboard.findViewById(AppR.id.rateUsText), RateUsActivity::class.java)
        // This press must start an intent that leaves the app; nextIntent reads the intent the
        // screen started.
        Taps.press(rateUs.findViewById(R.id.s8))
        val store = Taps.nextIntent(rateUs)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the store scheme and path prefix are checked, so the assert does not depend on the
        // package id that follows.
        assertTrue(store.data.toString().startsWith("market://details?id="))
        // A second press on the same rating screen opens the web screen. Its WebView's shadow
        // records the last URL loaded, which the next line compares.
        val feedback = open(rateUs, rateUs.findViewById(R.id.r8), WebActivity::class.java)
        assertEquals("https://support.app.example/feedback", shadowOf(feedback.findViewById<WebView>(AppR.id.webView)).lastLoadedUrl)
    }
}
