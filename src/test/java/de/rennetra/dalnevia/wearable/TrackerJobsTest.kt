package de.rennetra.dalnevia.wearable

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import de.rennetra.dalnevia.challenge.ui.TrackerInfoActivity
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.wearable.ui.view.activity.HowToDisconnectActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.LearnMoreGoogleFitActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableSetupActivity
import de.rennetra.dalnevia.worker.GoogleFitWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Connecting a tracker, its status and sync, and the tracker info pages, from the side menu. Connecting and
 * disconnecting themselves go through the garlerex connector, whose strings stay hidden (README, "Not working here").
 */
@RunWith(RobolectricTestRunner::class)
class TrackerJobsTest : AppTest() {
    private fun openTrackerFromSideMenu(): Activity {
        val dashboard = StartApp.logIn()
        dashboard.findViewById<View>(R.id.connectedTrackerText).performClick()
        return StartApp.follow(dashboard)
    }

    /** Taps the Compose node showing [text] (or its nearest clickable parent) and follows the screens. */
    private fun tap(activity: Activity, text: String): Activity {
        val node = composeNodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return StartApp.follow(activity)
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text || view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }

    private fun newTrackerViewOff() =
        server.seed.getAsJsonArray("features").map { it.asJsonObject }.first { it["name"].asString == "newGarlerexEnv" }.addProperty("enabled", false)

    @Test
    fun theNewFlowListsTheStandInsSourcesAndOpensTheChosenOnesSetup() {
        var screen = openTrackerFromSideMenu()
        assertEquals(ConnectTrackerActivity::class.java, screen.javaClass)
        screen = tap(screen, "Enable tracking")
        screen = tap(screen, "Use a wearable")
        // Google Fit, the app's own connector, is listed under the generic name of the default source.
        assertTrue(StartApp.screenTexts(screen).containsAll(listOf("Garlerex", "Another fitness wearable")))
        screen = tap(screen, "Garlerex")
        assertEquals(WearableSetupActivity::class.java, screen.javaClass)
        assertTrue(StartApp.screenTexts(screen).contains("How to connect Garlerex"))
    }

    @Test
    fun theOldFlowListsTheSourcesAndOpensTheSetupSteps() {
        newTrackerViewOff()
        var screen = openTrackerFromSideMenu()
        screen.findViewById<View>(R.id.connectTrackerButton).performClick()
        screen = StartApp.follow(screen)
        assertEquals(WearableActivity::class.java, screen.javaClass)
        val texts = StartApp.screenTexts(screen)
        assertTrue(texts.contains("Garlerex"))
        assertFalse(texts.contains("Whoops, something went wrong"))
        val list = screen.findViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, "Garlerex") }.performClick()
        screen = StartApp.follow(screen)
        assertEquals(WearableSetupActivity::class.java, screen.javaClass)
    }

    @Test
    fun theOldListsGoogleFitCardTakesATapOnItsDisconnect() {
        newTrackerViewOff()
        val googleFit = server.seed.getAsJsonArray("dataSources").map { it.asJsonObject }.first { it["id"].asInt == 10001 }
        server.user("demo@example.com").obj("sources").add("10001", JsonObject().apply { addProperty("authToken", "token"); add("source", googleFit) })
        val screen = StartApp.until(openTrackerFromSideMenu(), 60) { it.findViewById<View>(R.id.disconnect)?.isShown == true }
        // A finger on Disconnect: the window hands the touch to the views under it.
        val disconnect = screen.findViewById<View>(R.id.disconnect)
        val at = IntArray(2).also { disconnect.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + disconnect.width / 2f, at[1] + disconnect.height / 2f, 0))
        assertEquals(WearableSetupActivity::class.java, StartApp.until(screen, 60) { it is WearableSetupActivity }.javaClass)
    }

    @Test
    fun aConnectedGoogleFitShowsItsStatusAndItsSyncRunsTheWorker() {
        // Connecting needs the garlerex connector: the stand-in holds the connection, and the device what connecting
        // writes (the new environment's connection made, the first historic sync done).
        val googleFit = server.seed.getAsJsonArray("dataSources").map { it.asJsonObject }.first { it["id"].asInt == 10001 }
        server.user("demo@example.com").obj("sources").add("10001", JsonObject().apply { addProperty("authToken", "token"); add("source", googleFit) })
        SharedPreferenceManagerImpl.setMuted(false)
        SharedPreferenceManagerImpl.setHistoricalDataCompleted()

        var screen = openTrackerFromSideMenu()
        assertEquals(WearableActivity::class.java, screen.javaClass)
        assertTrue(StartApp.screenTexts(screen).containsAll(listOf("Google Fit", "Disconnect", "Sync with tracker")))
        screen = tap(screen, "Sync with tracker")
        assertTrue(StartApp.screenTexts(screen).contains("Requested"))

        // The sync is GoogleFitWorker's periodic work; it runs as WorkManager runs it, through the app's worker factory.
        val workManager = WorkManager.getInstance(screen) as WorkManagerImpl
        val work = workManager.getWorkInfosForUniqueWork("WORKMANAGER").get().single()
        assertTrue(work.tags.contains(GoogleFitWorker::class.java.name))
        val configuration = workManager.configuration
        val parameters = WorkerParameters(work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, configuration.executor,
            workManager.workTaskExecutor, configuration.workerFactory, WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor))
        val worker = configuration.workerFactory.createWorkerWithDefaultFallback(screen, GoogleFitWorker::class.java.name, parameters) as Worker
        // Google Fit's stand-in has no signed-in account, so nothing is read and nothing uploaded.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        StartApp.follow(screen)
        assertEquals(0, server.user("demo@example.com").arr("units").size())
    }

    @Test
    fun theTrackerInfoPagesOpenOneAnother() {
        val dashboard = StartApp.logIn()
        // Nothing in the app starts TrackerInfoActivity: it is started with its own intent.
        var screen = StartApp.follow(Robolectric.buildActivity(TrackerInfoActivity::class.java, Intent(dashboard, TrackerInfoActivity::class.java)).setup().get())
        screen.findViewById<View>(R.id.txtMoreInformation).performClick()
        val moreInfo = StartApp.follow(screen)
        assertTrue(StartApp.screenTexts(moreInfo).contains("Types of trackers"))
        moreInfo.findViewById<View>(R.id.learn_more_google_fit).performClick()
        screen = StartApp.follow(moreInfo)
        assertEquals(LearnMoreGoogleFitActivity::class.java, screen.javaClass)
        screen.findViewById<View>(R.id.how_to_disconnect).performClick()
        assertEquals(HowToDisconnectActivity::class.java, StartApp.follow(screen).javaClass)
        moreInfo.findViewById<View>(R.id.learn_more_trackers).performClick()
        assertTrue(StartApp.screenTexts(StartApp.follow(moreInfo)).contains("Sync your tracker"))
    }
}
