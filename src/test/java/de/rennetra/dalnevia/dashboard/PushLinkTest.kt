/*
 * Feeds data pushes straight into the app's messaging service and follows the notifications it
 * posts back into the app. tapPush builds a RemoteMessage whose linkTo entry is a JSON object
 * naming an internal destination. It then waits until the notification manager's shadow holds the
 * notification and starts the activity that the notification's content PendingIntent wraps, with
 * that same intent. The tests check where that activity leads, and that two notifications keep
 * their own links.
 */
package de.rennetra.dalnevia.dashboard

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.progress.ui.view.NewProgressFragment
import de.rennetra.dalnevia.service.FireBaseServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push: the messaging service shows it, and tapping it opens the screen of its link. */
@RunWith(RobolectricTestRunner::class)
class PushLinkTest : AppTest() {
    /** Logs in, lets the messaging service show a push linking to [goTo], taps it and answers the screen the tap starts. */
    private fun tapPush(goTo: String): Activity {
        val dashboard = StartApp.logIn()
        // setupService creates the service and runs onCreate, so onMessageReceived is called on a
        // started service, as after a real delivery. The message carries titleId, message and
        // linkTo as data.
        Robolectric.setupService(FireBaseServices::class.java).onMessageReceived(
            RemoteMessage.Builder("app").addData("titleId", "Your profile").addData("message", "Tell us about your goals")
                .addData("linkTo", """{"type":"INTERNAL","goTo":"$goTo"}""").build()
        )
        val notifications = shadowOf(dashboard.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Posting may complete after onMessageReceived returns, so the read waits until at least
        // one notification exists.
        StartApp.until(dashboard) { notifications.allNotifications.isNotEmpty() }
        // single fails if the push posted more than one notification. savedIntent is the intent
        // the PendingIntent was built from.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        // The intent must name an explicit component, or !! throws. setup runs create, start and
        // resume, so the screen is live as it would be after a real tap.
        return Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup().get()
    }

    @Test
    fun aTappedPushOpensItsLink() {
        // The userProfile link ends on onboarding, which shows its first question.
        StartApp.shows(StartApp.reach(tapPush("userProfile"), OnboardingActivity::class.java), "How active are you?")
    }

    @Test
    fun theOlderOfTwoPushesStillOpensItsOwnLink() {
        val dashboard = StartApp.logIn()
        for ((goTo, message) in listOf("userProfile" to "Tell us about your goals", "progress" to "See how you did")) {
            // pushes come a second or more apart
            Thread.sleep(1000)
            // A fresh service instance is created for each push.
            Robolectric.setupService(FireBaseServices::class.java).onMessageReceived(
                RemoteMessage.Builder("app").addData("titleId", "News").addData("message", message)
                    .addData("linkTo", """{"type":"INTERNAL","goTo":"$goTo"}""").build()
            )
        }
        val notifications = shadowOf(dashboard.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Both notifications must remain, so the second did not replace the first.
        StartApp.until(dashboard) { notifications.allNotifications.size == 2 }
        val older = notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Tell us about your goals" }
        // PendingIntents that Android counts as equal share one set of extras. This check
        // therefore fails if the older notification's intent has taken on the newer push's link.
        assertEquals("""{"type":"INTERNAL","goTo":"userProfile"}""", shadowOf(older.contentIntent).savedIntent.getStringExtra("linkTo"))
    }

    @Test
    fun aTappedPushLinkingToATabOpensTheDashboardOnThatTab() {
        val dashboard = StartApp.reach(tapPush("progress"), DashboardActivity::class.java)
        // The tab's fragment appears only after the dashboard starts, so the wait comes before
        // both checks.
        StartApp.until(dashboard) { dashboard.supportFragmentManager.fragments.any { it is NewProgressFragment } }
        assertEquals(R.id.nav_progress, dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId)
        assertTrue(dashboard.supportFragmentManager.fragments.any { it is NewProgressFragment })
    }
}
