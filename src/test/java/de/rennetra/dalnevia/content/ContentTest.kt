/*
 * Drives the content screens end to end under Robolectric. Each test logs in through StartApp and
 * taps its way from the dashboard to the screen under test, or builds that screen directly. It
 * then checks both the texts shown and what the test server's user record holds afterwards. That
 * user record is shared state: tests seed it before logging in and read it back to confirm that a
 * tap reached the server. Waiting goes through StartApp.until and Taps.waitFor, so each step acts
 * only once the screen has loaded what the previous step asked for. The private helpers flip, back
 * and tapBody wrap the body screen's animation, lifecycle and touch handling.
 */
package de.rennetra.dalnevia.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.acute.ui.AcuteBodyActivity
import de.rennetra.dalnevia.acute.ui.AcuteTutorialActivity
import de.rennetra.dalnevia.events.ui.view.EventDetailsActivity
import de.rennetra.dalnevia.events.ui.view.EventsActivity
import de.rennetra.dalnevia.favourites.ui.view.FavouritesActivity
import de.rennetra.dalnevia.messages.ui.view.MessageDetailActivity
import de.rennetra.dalnevia.messages.ui.view.MessagesActivity
import de.rennetra.dalnevia.news.ui.view.NewsActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.survey.ui.SurveyActivity
import de.rennetra.dalnevia.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.security.MessageDigest

/** Favourites, news, messages, events, the survey and pain relief, each run from the start. */
@RunWith(RobolectricTestRunner::class)
class ContentTest : AppTest() {
    /**
     * A getter, so every read calls server.user afresh instead of holding a value fetched before
     * the test acted.
     */
    private val user get() = server.user("demo@example.com")

    private fun texts(activity: Activity) = StartApp.screenTexts(activity)

    @Test
    fun favouritesOpenFilteredFromTheirCardEachFilterSelectsItsTypeAndOneIsOpenedAndOneRemoved() {
        // Seeded before logIn so that the first load already holds all four favourites. Removing
        // Back strength below deletes the key 0/103, so each key names one favourite.
        listOf("0/101", "1/301", "0/103", "2/401").forEach { user.obj("favourites").addProperty(it, true) }
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Favourite recipes")
        val favourites = StartApp.shows(StartApp.reach(dashboard, FavouritesActivity::class.java), "Green bowl")
        assertFalse(texts(favourites).contains("Morning mobility"))
        // the filters show in one row, without the arrow that expands a filter
        assertFalse(favourites.findViewById<View>(R.id.arrow).isShown)

        // A tap selects or clears a filter; the list follows the selection (each list loaded before the next tap).
        val all = listOf("Morning mobility", "Back strength", "Green bowl")
        // Only Green bowl shows at first, and this tap then shows all three, so the screen opens
        // with Recipes selected and this tap clears it.
        Taps.tap(favourites, "Recipes")
        StartApp.shows(favourites, *all.toTypedArray())
        // Each favourite is headed by its type, named as the filters name it.
        val list = favourites.findViewById<RecyclerView>(R.id.recyclerView)
        // Taps.view looks for the text inside the row, here the type label heading each favourite.
        Taps.view(Taps.row(list, "Morning mobility"), "Sessions")
        Taps.view(Taps.row(list, "Green bowl"), "Recipes")
        Taps.tap(favourites, "Sessions")
        // The list reloads after a tap, so the test waits for both conditions together; asserting
        // straight after the tap could still see the old list.
        StartApp.until(favourites) { texts(it).containsAll(listOf("Morning mobility", "Back strength")) && "Green bowl" !in texts(it) }
        assertTrue(texts(favourites).containsAll(listOf("Morning mobility", "Back strength")))
        assertFalse(texts(favourites).contains("Green bowl"))
        // A second tap clears Sessions, and with no filter selected all three show again.
        Taps.tap(favourites, "Sessions")
        StartApp.shows(favourites, *all.toTypedArray())
        // The only article, removed in the Articles filter, leaves nothing that matches.
        Taps.tap(favourites, "Articles")
        // With Articles selected, only the single article remains, and Green bowl must have gone.
        StartApp.until(favourites) { "Sleep well" in texts(it) && "Green bowl" !in texts(it) }
        Taps.view(Taps.row(list, "Sleep well"), "Articles")
        // Removing the only article leaves the filtered list empty, which brings up the
        // empty-state texts.
        Taps.press(Taps.row(list, "Sleep well").findViewById(R.id.ibAddRemove))
        StartApp.shows(favourites, "Whoops", "Nothing matches your filters. Try other filters.")
        // all + "Sleep well" is a list of four titles, and none of them may still show.
        assertFalse(texts(favourites).any { it in all + "Sleep well" })
        Taps.tap(favourites, "Articles")
        StartApp.shows(favourites, *all.toTypedArray())

        // Removed with no filter selected, so the row disappears from the full list.
        Taps.press(Taps.row(list, "Back strength").findViewById(R.id.ibAddRemove))
        // Waits for the server record and the screen together, since the removal reaches each on
        // its own.
        StartApp.until(favourites) { !user.obj("favourites").has("0/103") && "Back strength" !in texts(it) }
        assertFalse(user.obj("favourites").has("0/103"))
        assertFalse(texts(favourites).contains("Back strength"))

        // Tapping a favourite session opens its overview, which shows the session's description.
        Taps.tap(favourites, "Morning mobility")
        StartApp.shows(StartApp.reach(favourites, SessionOverviewActivity::class.java), "Loosen up in 8 minutes.")
    }

    /** An unseen article shows its mark; opened, it loads at its source, and Back marks it seen. */
    @Test
    fun theNewsTeaserListsTheArticlesAndOneOpensAtItsSource() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "News")
        val news = StartApp.shows(StartApp.reach(dashboard, NewsActivity::class.java), "Sleep well", "New gym")
        val list = news.findViewById<RecyclerView>(R.id.newsRecyclerView)
        // A local function rather than a value: each call looks the row up again, so the check
        // reads whatever row the list currently binds to that title.
        fun unseenMark() = Taps.row(list, "Sleep well").findViewById<View>(R.id.newsUnseenIndicator)
        // isShown alone would pass for a view of zero size, so width and height are checked too.
        assertTrue(unseenMark().run { isShown && width > 0 && height > 0 })

        Taps.tap(news, "Sleep well")
        // Destructured into the request code and the started activity; both are needed to hand a
        // result back below.
        val (request, article) = Taps.started(news)
        assertEquals(WebActivity::class.java, article.javaClass)
        val page = shadowOf(article.findViewById<WebView>(R.id.webView))
        // The WebView loads asynchronously, so the test waits for any URL before comparing it.
        StartApp.until(article) { page.lastLoadedUrl != null }
        // The article's image source is resolved against the test server's base URL.
        assertEquals(server.base() + "static/img/a401.png", page.lastLoadedUrl)
        // Back hands the article's id to the list, which started it for a result (Android names the list as its caller)
        shadowOf(article).setCallingActivity(news.componentName)
        article.onBackPressed()
        // Delivers the article's result to the list under the same request code, the way the list
        // receives it after Back.
        Taps.returnResult(news, request, article)
        StartApp.until(news) { !unseenMark().isShown }
        assertFalse(unseenMark().isShown)
        // seen at the next visit too
        assertTrue(user.obj("seenArticles").has("401"))
    }

    @Test
    fun theInboxListsTheMessagesAndOpeningOneMarksItSeen() {
        val dashboard = StartApp.logIn()
        // The inbox is opened through the dashboard's options menu item, not by a tap on a card.
        shadowOf(dashboard).clickMenuItem(R.id.action_message)
        val inbox = StartApp.shows(StartApp.reach(dashboard, MessagesActivity::class.java), "Team run", "Welcome", "How are you?")

        Taps.tap(inbox, "Welcome")
        val message = StartApp.shows(StartApp.reach(inbox, MessageDetailActivity::class.java), "Welcome")
        // Opening a message records its id in the user's seenEvents array on the server.
        StartApp.until(message) { user.arr("seenEvents").contains(JsonPrimitive("msg1")) }
        assertTrue(user.arr("seenEvents").contains(JsonPrimitive("msg1")))
    }

    /** The inbox opened for one message opens it, and once only: turned round, it opens it no second time. */
    @Test
    fun anInboxOpenedForAMessageOpensItOnceAlsoWhenTurnedRound() {
        val dashboard = StartApp.logIn()
        // Drains the intents that the activity started: generateSequence stops at the first null
        // from Taps.nextIntent. It counts those aimed at MessageDetailActivity, so a second call
        // sees only newer starts.
        fun detailsStarted(from: Activity) = generateSequence { Taps.nextIntent(from, 2) }.count { it.component?.className == MessageDetailActivity::class.java.name }
        // setup runs create, start and resume, so the intent's message id is acted on at once.
        val inbox = Robolectric.buildActivity(MessagesActivity::class.java, MessagesActivity.createIntent(dashboard, "msg1")).setup()
        assertEquals(1, detailsStarted(inbox.get()))
        // Saving the state into a Bundle mirrors what Android keeps across a rotation.
        val state = Bundle().also { inbox.saveInstanceState(it) }
        // Rebuilt from the same intent and the saved state; the message id is still in the intent,
        // so only the saved state can keep the details from opening again.
        val turned = Robolectric.buildActivity(MessagesActivity::class.java, inbox.intent).setup(state)
        assertEquals(0, detailsStarted(turned.get()))
    }

    @Test
    fun anEventsDetailsChangeItsParticipationStatus() {
        val dashboard = StartApp.logIn()
        // Built directly from an intent, skipping the dashboard navigation.
        val events = StartApp.shows(Robolectric.buildActivity(EventsActivity::class.java, Intent(dashboard, EventsActivity::class.java)).setup().get(), "Team run")

        Taps.tap(events, "Team run")
        val details = StartApp.shows(StartApp.reach(events, EventDetailsActivity::class.java), "Team run", "BS CH Basel Rheinweg 1")
        // The description as the message screen renders it, and the status as the events list names it.
        assertTrue(texts(details).toString(), texts(details).any { it.trim() == "A relaxed 5 km run." })
        // The raw status name must never reach the screen; it shows only under its display label.
        assertFalse(texts(details).contains("NONE"))
        // an event without a link shows no link button
        assertFalse(details.findViewById<View>(R.id.linkButton).isShown)
        // The Going press updates the status label at once, and the server then stores GOING under
        // the event id.
        Taps.press(details.findViewById(R.id.goingButton))
        Taps.view(details.findViewById(R.id.eventStatus), "Going")
        StartApp.until(details) { user.obj("eventStatus").has("ev1") }
        assertEquals("GOING", user.obj("eventStatus").get("ev1").asString)
        // with a link but no button text, the link button says the generic "go", as a message's does
        server.seed.getAsJsonArray("events")[0].asJsonObject.add("linkTo", JsonParser.parseString("""{"type": "EXTERNAL", "absoluteUrl": "https://example.com/run"}"""))
        // The details are finished so that the next tap opens a fresh screen that loads the
        // changed event.
        details.finish()
        Taps.tap(events, "Team run")
        Taps.view(StartApp.reach(events, EventDetailsActivity::class.java).findViewById(R.id.linkButton), "Go")
    }

    @Test
    fun theSurveyOfAMessageOpensWithTheHashedCodeAndSendsTheAnswer() {
        val dashboard = StartApp.logIn()
        shadowOf(dashboard).clickMenuItem(R.id.action_message)
        val inbox = StartApp.reach(dashboard, MessagesActivity::class.java)
        Taps.tap(inbox, "How are you?")
        val message = StartApp.reach(inbox, MessageDetailActivity::class.java)
        Taps.tap(message, "Take the survey")
        val survey = StartApp.reach(message, SurveyActivity::class.java)
        val page = shadowOf(survey.findViewById<WebView>(R.id.webView))
        // SHA-256 of the code as lowercase hex. %02x gives two digits per byte, also for negative
        // bytes (byte -1 gives ff), so 32 bytes make 64 characters.
        val code = MessageDigest.getInstance("SHA-256").digest("DEMO-2026".toByteArray()).joinToString("") { "%02x".format(it) }
        // The trailing & checks that the code is followed by further query parameters, not cut
        // short.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("qs?id=S-2026&code=$code&"))

        // The survey page answers through the app's JavaScript bridge.
        (page.getJavascriptInterface("DalneviaApp") as SurveyActivity.WebViewInterface).callAppActionFromWebView("submitResponseId", 7)
        // The survey screen closes itself once the answer is sent.
        StartApp.until(survey) { it.isFinishing }
        assertTrue(user.arr("surveys").contains(JsonPrimitive(7)))
    }

    @Test
    fun painReliefGivesEachTappedBodyPartItsOwnSession() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Pain relief")
        val body = StartApp.reach(dashboard, AcuteBodyActivity::class.java)

        // The front colour map: the neck (1) in the top row's second block, the hip (11) in the second row's third.
        tapBody(body, 5f, 1f)
        val neck = StartApp.shows(body, "Morning mobility")
        neck.finish()
        // The hip's block gives a different session from the neck's, so each part has its own.
        tapBody(body, 9f, 5f)
        StartApp.shows(body, "Back strength").finish()

        // Flipped, the back colour map: the upper back (3) in the top row's fourth block. Back from its session, the
        // body shows its front again, and one flip shows the back.
        flip(body)
        tapBody(body, 13f, 1f)
        // back is used instead of finish so that the body goes through pause and resume, after
        // which it shows its front again.
        back(StartApp.shows(body, "Back strength"), body)
        // A single flip must bring back the back side; a second flip would show the front.
        flip(body)
        tapBody(body, 13f, 1f)
        StartApp.shows(body, "Back strength").finish()

        // The category card opens the tutorial first; with "Don't show again" ticked, the next visit opens the body.
        body.finish()
        Taps.tapNode(dashboard, "Acute pain")
        val tutorial = StartApp.reach(dashboard, AcuteTutorialActivity::class.java)
        // Ticking the box before finishing makes the next visit skip the tutorial.
        Taps.press(tutorial.findViewById(R.id.cb_dont_show_again))
        tutorial.finish()
        Taps.tapNode(dashboard, "Acute pain")
        // until returns the first activity that is not the dashboard, which must be the body
        // screen itself.
        assertEquals(AcuteBodyActivity::class.java, StartApp.until(dashboard) { it !== dashboard }.javaClass)
    }

    /** Flips the body with its button, once the other side shows (its fade out and in have run). */
    private fun flip(body: Activity) {
        val image = body.findViewById<View>(R.id.body_image)
        Taps.press(body.findViewById(R.id.flip_button))
        // takeIf returns null until the image is visible and its animation has ended; with no
        // animation set, the ?. gives null, which fails the == true check.
        Taps.waitFor { image.takeIf { it.visibility == View.VISIBLE && it.animation?.hasEnded() == true } }
    }

    /**
     * Back from [screen] to [below], as Android does: [below] paused while [screen] shows, then resumed with its
     * fragments (performResume, which Instrumentation has no call for).
     */
    private fun back(screen: Activity, below: Activity) {
        // Pausing the screen below first matches Android's order; resuming it afterwards then runs
        // its fragments' resume too.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(below)
        screen.finish()
        // performResume is not public, so it is reached by reflection with its boolean and reason
        // arguments.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, below, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
    }

    /**
     * Taps the body image where the colour map has its pixel [x], [y] (the two lie on one another), once the colour map
     * that the tap is looked up in has loaded.
     */
    private fun tapBody(body: Activity, x: Float, y: Float) {
        // waitFor gives back a nullable value, hence the !!; without a loaded drawable there would
        // be no colour map to look the tap up in.
        val map = Taps.waitFor { body.findViewById<ImageView>(R.id.color_map_image)?.takeIf { it.drawable != null } }!!
        // The image matrix maps drawable pixels to view coordinates; the colour map and the body
        // image lie on one another, so the mapped point is also the spot to tap on the body.
        val at = floatArrayOf(x, y).also { map.imageMatrix.mapPoints(it) }
        val image = body.findViewById<View>(R.id.body_image)
        // The body shows across the screen's width, to be tapped where it hurts.
        assertEquals(image.rootView.width, image.width)
        val time = SystemClock.uptimeMillis()
        // A down and an up event at the same point 50 ms apart make one tap.
        image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
        image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at[0], at[1], 0))
    }
}
