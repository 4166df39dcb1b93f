/*
 * Drives the push opt-in sheet in Robolectric after logging in: the sheet is shown through the
 * app's CommonUtilsInterface, which Koin supplies to the dashboard, and then either its texts and
 * its button are checked or its host is recreated from saved state. The helper flattens a view
 * tree into its texts so the sheet's content can be compared as one list. Both tests poll the
 * fragment manager for the sheet to appear and to go, rather than expecting either at once.
 */
package de.rennetra.dalnevia.push_notification

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.base.PushNotificationOptInSliderFragment
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The push notification opt-in sheet. */
@RunWith(RobolectricTestRunner::class)
class PushOptInSheetTest : AppTest() {
    /**
     * Walks the children depth-first in child order, so the list follows the layout; a view that
     * is neither a group nor a TextView, or a TextView with null text, adds nothing. A group
     * holding a title TextView and an ImageView gives just the title.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun theSheetShowsItsTextsAndCountMeInAnswers() {
        val dashboard = StartApp.logIn() as FragmentActivity
        // Each flag records one callback, so the test can tell which answer the sheet passed back.
        var countedIn = false
        var cancelled = false
        // ProgressFragment, the one screen that shows the sheet, is not shown by the dashboard (its progress tab is
        // NewProgressFragment): the sheet is shown as ProgressFragment shows it, through the app's CommonUtils.
        dashboard.get<CommonUtilsInterface>().showPermissionDialog(dashboard.supportFragmentManager, { countedIn = true }, { cancelled = true }, true)
        // singleOrNull gives null for zero or two sheets, and takeIf gives null until the view
        // exists, so waitFor keeps polling until exactly one sheet is fully created.
        val sheet = Taps.waitFor { dashboard.supportFragmentManager.fragments.filterIsInstance<PushNotificationOptInSliderFragment>().singleOrNull()?.takeIf { it.view != null } }!!
        assertEquals(listOf("Stay up to date", "Turn on notifications to hear about your challenges, rewards and reminders.", "Count me in", "Not now"),
            texts(sheet.requireView()))
        Taps.press(sheet.requireView().findViewById(R.id.D4))
        // Only the first callback may have run once the sheet has left the fragment manager.
        StartApp.until(dashboard) { !sheet.isAdded }
        assertTrue(countedIn)
        assertFalse(cancelled)
        assertFalse(sheet.isAdded)
    }

    /** Android recreates the screen with the sheet on it (after a rotation or a process restore): the sheet, whose callbacks are gone, closes. */
    @Test
    fun aRecreatedSheetCloses() {
        StartApp.logIn()
        // The dashboard from logIn is not used; this one is built by a controller so that its
        // lifecycle can be driven step by step.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val fragments = dashboard.get().supportFragmentManager
        dashboard.get().get<CommonUtilsInterface>().showPermissionDialog(fragments, {}, {}, true)
        Taps.waitFor { fragments.fragments.filterIsInstance<PushNotificationOptInSliderFragment>().singleOrNull()?.view }
        val state = Bundle()
        // Saving state before destroy lets the fragment manager restore the sheet into the new
        // activity built with setup(state).
        dashboard.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(DashboardActivity::class.java).setup(state).get()
        StartApp.until(again) { again.supportFragmentManager.fragments.none { it is PushNotificationOptInSliderFragment } }
        assertTrue(again.supportFragmentManager.fragments.none { it is PushNotificationOptInSliderFragment })
    }
}
