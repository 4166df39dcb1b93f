package de.rennetra.dalnevia.wearable

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.gson.JsonObject
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.challenge.ui.TrackerInfoActivity
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.profile.ui.view.AppSettingsActivity
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.PlatformType
import de.rennetra.dalnevia.wearable.ui.view.activity.HowToDisconnectActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.LearnMoreGoogleFitActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.MoreAboutTrackersActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableMoreInfoActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableSetupActivity
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTrackerConnectSuccessFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTrackerDisconnectSuccessFragment
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnector
import de.rennetra.dalnevia.worker.GoogleFitWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CompletableFuture

/**
 * Connecting a tracker, its status and sync, and the tracker info pages, from the side menu. Connecting and
 * disconnecting themselves go through the garlerex connector, whose strings stay hidden (README, "Not working here").
 */
@RunWith(RobolectricTestRunner::class)
class TrackerJobsTest : AppTest() {
    /**
     * Opens the tracker from the side menu once the dashboard is [ready] (it knows the connected tracker then). With
     * Google Fit connected, the dashboard may first ask Google to sign in for Fit's permissions, on a screen of its own:
     * the menu is the dashboard's.
     */
    private fun <T : Activity> openTrackerFromSideMenu(screen: Class<T>, ready: () -> Boolean = { true }): T {
        val dashboard = StartApp.logIn()
        StartApp.until(dashboard) { ready() }
        Taps.sideMenu(dashboard)
        Taps.press(dashboard.findViewById(R.id.connectedTrackerText))
        return StartApp.reach(dashboard, screen)
    }

    /** Taps the Compose node showing [text] on the screen that shows it (following the screens started before); answers that screen. */
    private fun tap(activity: Activity, text: String): Activity = StartApp.shows(activity, text).also { Taps.tapNode(it, text) }

    /**
     * Google Fit connected in the stand-in, and the garlerex partner kept on the device from an earlier start. The
     * dashboard asks for the partner again at each start while it looks up the connected tracker, and connects a Google
     * Fit through the garlerex connector, which fails here (README): with the partner known at once, that failure comes
     * first and the lookup's second answer stays stored.
     */
    private fun googleFitConnected() {
        val googleFit = server.seed.getAsJsonArray("dataSources").map { it.asJsonObject }.first { it["id"].asInt == 10001 }
        server.user("demo@example.com").obj("sources").add("10001", JsonObject().apply { addProperty("authToken", "token"); add("source", googleFit) })
        SharedPreferenceManagerImpl.setGarlerexPartnerId("partner-" + server.user("demo@example.com").id)
    }

    /** A finger drawn across [view] from its left towards its right: a swipe back to the page before. */
    private fun swipeRight(screen: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (step in 0..20) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 20 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, step * 16L, action, at[0] + 50f + step * 25f, at[1] + view.height / 2f, 0))
        }
    }

    private fun newTrackerViewOff() =
        server.seed.getAsJsonArray("features").map { it.asJsonObject }.first { it["name"].asString == "newGarlerexEnv" }.addProperty("enabled", false)

    /** The old flow's tracker list, from the side menu's tracker entry and its connect button, once it lists Garlerex. */
    private fun openOldTrackerList(): WearableActivity {
        newTrackerViewOff()
        val connect = openTrackerFromSideMenu(ConnectTrackerActivity::class.java)
        Taps.press(connect.findViewById(R.id.connectTrackerButton))
        val screen = StartApp.reach(connect, WearableActivity::class.java)
        StartApp.shows(screen, "Garlerex")
        return screen
    }

    @Test
    // texts measured as a phone measures them, so that its buttons hold their labels as a phone's do
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNewFlowListsTheStandInsSourcesAndOpensTheChosenOnesSetup() {
        var screen: Activity = openTrackerFromSideMenu(ConnectTrackerActivity::class.java)
        screen = tap(screen, "Enable tracking")
        screen = tap(screen, "Use a wearable")
        // Google Fit, the app's own connector, is listed under the generic name of the default source.
        screen = StartApp.shows(screen, "Garlerex", "Another fitness wearable")
        Taps.tapNode(screen, "Garlerex")
        val setup = StartApp.shows(StartApp.reach(screen, WearableSetupActivity::class.java), "How to connect Garlerex")
        // Its Next shows its label whole: one line, as wide as the label
        val next = Taps.textLayout(setup, "Next")
        assertTrue(next.lineCount == 1 && next.size.width >= next.multiParagraph.maxIntrinsicWidth)
        // the first page's Next turns to the last page, the one with Connect, and leaves the setup open
        Taps.tapNode(setup, "Next")
        StartApp.shows(setup, "Connect")
        assertFalse("Next closed the setup", setup.isFinishing)
    }

    @Test
    fun theOldFlowListsTheSourcesAndOpensTheSetupSteps() {
        val screen = openOldTrackerList()
        assertFalse(StartApp.screenTexts(screen).contains("Whoops"))
        Taps.press(Taps.row(screen.findViewById(R.id.list), "Garlerex"))
        val garlerex = StartApp.reach(screen, WearableSetupActivity::class.java)
        // Back on the list, its Google Fit card opens Google Fit's setup, whose second page connects.
        Taps.press(Taps.view(garlerex.window.decorView, "Cancel"))
        StartApp.until(garlerex) { it.isFinishing }
        Taps.press(screen.findViewById(R.id.smartphoneCard))
        val setup = StartApp.reach(screen, WearableSetupActivity::class.java)
        // Its first page names the button that connects.
        Taps.waitFor { StartApp.screenTexts(setup).firstOrNull { "In active365, tap Log in with Google and sign in" in it } }
            ?: throw AssertionError("Google Fit's first page names another button: ${StartApp.screenTexts(setup)}")
        val next = Taps.view(setup.window.decorView, "Next")
        Taps.press(next)
        // Once on the second page, swiped back to the first: its Next takes a press again
        val pages = setup.findViewById<RecyclerView>(R.id.setup_carousel)
        StartApp.until(setup) { pages.scrollState == RecyclerView.SCROLL_STATE_IDLE && pages.computeHorizontalScrollOffset() > pages.width / 2 }
        swipeRight(setup, pages)
        StartApp.until(setup) { pages.scrollState == RecyclerView.SCROLL_STATE_IDLE && pages.computeHorizontalScrollOffset() < pages.width / 2 }
        assertTrue(pages.computeHorizontalScrollOffset() < pages.width / 2)
        Taps.press(next)
        val connectButton = Taps.waitFor { Taps.all(setup, R.id.googleFitConnectButton).firstOrNull { it.isShown && it.width > 0 && it.height > 0 } }
            ?: throw AssertionError("No connect button shown on Google Fit's page")
        Taps.view(connectButton, "Log in with Google")
        // Its press connects Google Fit through the garlerex connector, which fails here (README): the press reaches it.
        val failure = runCatching { Taps.press(connectButton) }.exceptionOrNull()
        assertTrue(failure?.stackTrace.orEmpty().any { it.className == GoogleFitConnector::class.java.name })
    }

    /** The old list fails to load once; Try again shows the sources, and the failure's view goes. */
    @Test
    fun theOldListsTryAgainAfterAFailedLoadShowsTheSources() {
        newTrackerViewOff()
        val connect = openTrackerFromSideMenu(ConnectTrackerActivity::class.java)
        val sources = server.seed.get("dataSources")
        server.seed.addProperty("dataSources", "unavailable")
        Taps.press(connect.findViewById(R.id.connectTrackerButton))
        val screen = StartApp.reach(connect, WearableActivity::class.java)
        val retry = Taps.waitFor { screen.findViewById<View>(R.id.s1)?.takeIf { it.isShown && it.hasOnClickListeners() } }!!
        server.seed.add("dataSources", sources)
        Taps.press(retry)
        Taps.row(screen.findViewById(R.id.list), "Garlerex")
        assertFalse("The failure's view stays over the sources", screen.findViewById<View>(R.id.noData).isShown)
    }

    @Test
    fun theOldListsGoogleFitCardTakesATapOnItsDisconnect() {
        newTrackerViewOff()
        googleFitConnected()
        // The card takes taps once it is laid out and its click set.
        val screen = StartApp.until(openTrackerFromSideMenu(WearableActivity::class.java) { SharedPreferenceManagerImpl.getDataSource() != null }) { s ->
            s.findViewById<View>(R.id.disconnect)?.let { it.isShown && it.width > 0 } == true && s.findViewById<View>(R.id.smartphoneCard).hasOnClickListeners()
        }
        // A finger on Disconnect: the window hands the touch to the views under it.
        val disconnect = screen.findViewById<View>(R.id.disconnect)
        val at = IntArray(2).also { disconnect.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + disconnect.width / 2f, at[1] + disconnect.height / 2f, 0))
        StartApp.reach(screen, WearableSetupActivity::class.java)
    }

    @Test
    fun aConnectedGoogleFitShowsItsStatusAndItsSyncRunsTheWorker() {
        // Connecting needs the garlerex connector: the stand-in holds the connection, and the device what connecting
        // writes (the new environment's connection made, the first historic sync done).
        googleFitConnected()
        SharedPreferenceManagerImpl.setCanCallGarlerex(false)
        SharedPreferenceManagerImpl.setHistoricalDataCompleted()

        var screen: Activity = openTrackerFromSideMenu(WearableActivity::class.java) { SharedPreferenceManagerImpl.getDataSource() != null }
        screen = StartApp.shows(screen, "Google Fit", "Disconnect", "Sync with tracker")
        screen = StartApp.shows(tap(screen, "Sync with tracker"), "Requested")

        // The sync is GoogleFitWorker's periodic work; it runs as WorkManager runs it, through the app's worker factory.
        val workManager = WorkManager.getInstance(screen) as WorkManagerImpl
        val work = workManager.getWorkInfosForUniqueWork("WORKMANAGER").get().single()
        assertTrue(work.tags.contains(GoogleFitWorker::class.java.name))
        val configuration = workManager.configuration
        val parameters = WorkerParameters(work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, configuration.executor,
            workManager.workTaskExecutor, configuration.workerFactory, WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor))
        val worker = configuration.workerFactory.createWorkerWithDefaultFallback(screen, GoogleFitWorker::class.java.name, parameters) as Worker
        val processed = "2026-12-01T06:00:00Z"
        server.user("demo@example.com").d.addProperty("lastProcessDateTime", processed)
        // WorkManager starts the work on the main thread and runs doWork on its executor; when the work reports its
        // result, its sync has kept the stand-in's last processed time. Google Fit's stand-in has no signed-in account,
        // so nothing is read and nothing uploaded.
        val result = worker.startWork()
        val keptAtResult = CompletableFuture<String?>()
        result.addListener({ keptAtResult.complete(SharedPreferenceManagerImpl.getLastProcessedDate()) }, Runnable::run)
        StartApp.until(screen) { keptAtResult.isDone }
        assertEquals(ListenableWorker.Result.success(), result.get())
        assertEquals(processed, keptAtResult.get())
        assertEquals(0, server.user("demo@example.com").arr("units").size())
    }

    /** App settings' connected tracker opens the connected Google Fit's status, as the side menu does. */
    @Test
    fun appSettingsConnectedTrackerShowsTheConnectedGoogleFit() {
        googleFitConnected()
        SharedPreferenceManagerImpl.setCanCallGarlerex(false)
        SharedPreferenceManagerImpl.setHistoricalDataCompleted()
        val dashboard = StartApp.logIn()
        StartApp.until(dashboard) { SharedPreferenceManagerImpl.getDataSource() != null }
        val settings = StartApp.until(Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()) { it.findViewById<View>(R.id.ql).run { isShown && hasOnClickListeners() } }
        Taps.press(settings.findViewById(R.id.ql))
        StartApp.shows(StartApp.reach(settings, WearableActivity::class.java), "Google Fit", "Disconnect", "Sync with tracker")
    }

    @Test
    fun theTrackerInfoPagesOpenOneAnother() {
        val dashboard = StartApp.logIn()
        // Nothing in the app starts TrackerInfoActivity: it is started with its own intent.
        var screen = StartApp.follow(Robolectric.buildActivity(TrackerInfoActivity::class.java, Intent(dashboard, TrackerInfoActivity::class.java)).setup().get())
        Taps.press(screen.findViewById(R.id.txtMoreInformation))
        val moreInfo = StartApp.shows(StartApp.reach(screen, WearableMoreInfoActivity::class.java), "Types of trackers")
        Taps.press(moreInfo.findViewById(R.id.learn_more_google_fit))
        screen = StartApp.reach(moreInfo, LearnMoreGoogleFitActivity::class.java)
        Taps.press(screen.findViewById(R.id.how_to_disconnect))
        StartApp.reach(screen, HowToDisconnectActivity::class.java)
        Taps.press(moreInfo.findViewById(R.id.learn_more_trackers))
        StartApp.shows(StartApp.reach(moreInfo, MoreAboutTrackersActivity::class.java), "Sync your tracker")
    }

    /** The old list opened and closed again, as a user does: once closed, it no longer listens for the broadcast that finishes it. */
    @Test
    fun aClosedTrackerListNoLongerListensForItsFinishBroadcast() {
        val screen = openOldTrackerList()
        val listening = { shadowOf(screen.application).registeredReceivers.count { it.intentFilter.hasAction("finish_activity_connected") } }
        assertEquals(1, listening())
        // closed as Android closes a finished screen
        screen.finish()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(screen)
            instrumentation.callActivityOnStop(screen)
            instrumentation.callActivityOnDestroy(screen)
        }
        assertEquals(0, listening())
    }

    /**
     * The setup's success screens, once a tracker is connected and once disconnected, show their buttons below their
     * text, not over it. Connecting and disconnecting go through the garlerex connector, which fails here (README): the
     * setup is given each success screen as it shows it once the connector has answered.
     */
    @Test
    // a phone's screen, its texts measured as a phone measures them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theSetupsSuccessScreensShowTheirButtonsBelowTheirText() {
        val dashboard = StartApp.logIn()
        val garlerex = DataSource(2, null, "Garlerex", PlatformType.ALL, "GARLEREX", Connector.GARLEREX)
        val setup = Robolectric.buildActivity(WearableSetupActivity::class.java, WearableSetupActivity.createIntent(dashboard, false, garlerex)).setup().get()
        fun shows(success: Fragment, text: String, vararg buttons: String) {
            setup.supportFragmentManager.beginTransaction().replace(R.id.container, success).commit()
            StartApp.shows(setup, text, *buttons)
            // once laid out
            StartApp.until(setup) { (buttons.toList() + text).all { Taps.node(setup, it).size.height > 0 } }
            val textEnd = Taps.node(setup, text).boundsInRoot.bottom
            for (button in buttons) assertTrue("$button is over the text", Taps.node(setup, button).boundsInRoot.top >= textEnd)
        }
        shows(WearableTrackerConnectSuccessFragment.newInstance(setup), "Your activity now reaches SampleApp. New data can take a little while to appear.", "Got it")
        shows(WearableTrackerDisconnectSuccessFragment.newInstance(), "Your tracker no longer sends data. You can enable activity tracking again at any time.", "Enable tracking", "Got it")
    }
}
