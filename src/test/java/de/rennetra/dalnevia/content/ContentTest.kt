package de.rennetra.dalnevia.content

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.google.gson.JsonPrimitive
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.acute.ui.AcuteBodyActivity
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
import java.security.MessageDigest

/** Favourites, news, messages, events, the survey and pain relief, each run from the start. */
@RunWith(RobolectricTestRunner::class)
class ContentTest : AppTest() {
    private val user get() = server.user("demo@example.com")

    private fun texts(activity: Activity) = StartApp.screenTexts(activity)

    @Test
    fun favouritesOpenFilteredFromTheirCardEachFilterSelectsItsTypeAndOneIsOpenedAndOneRemoved() {
        listOf("0/101", "1/301", "0/103").forEach { user.obj("favourites").addProperty(it, true) }
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Favourite recipes")
        val favourites = StartApp.follow(dashboard)
        assertEquals(FavouritesActivity::class.java, favourites.javaClass)
        assertTrue(texts(favourites).contains("Green bowl"))
        assertFalse(texts(favourites).contains("Morning mobility"))

        // A tap selects or clears a filter; the list follows the selection.
        select(favourites, "Recipes")
        assertTrue(texts(favourites).containsAll(listOf("Morning mobility", "Back strength", "Green bowl")))
        // Each favourite is headed by its type, named as the filters name it.
        assertTrue(Taps.texts(Taps.row(favourites.findViewById(R.id.recyclerView), "Morning mobility")).contains("Sessions"))
        assertTrue(Taps.texts(Taps.row(favourites.findViewById(R.id.recyclerView), "Green bowl")).contains("Recipes"))
        select(favourites, "Sessions")
        assertTrue(texts(favourites).containsAll(listOf("Morning mobility", "Back strength")))
        assertFalse(texts(favourites).contains("Green bowl"))
        select(favourites, "Sessions")
        select(favourites, "Articles")
        assertFalse(texts(favourites).any { it in listOf("Morning mobility", "Back strength", "Green bowl") })
        select(favourites, "Articles")

        Taps.row(favourites.findViewById(R.id.recyclerView), "Back strength").findViewById<View>(R.id.ibAddRemove).performClick()
        StartApp.follow(favourites)
        assertFalse(user.obj("favourites").has("0/103"))
        assertFalse(texts(favourites).contains("Back strength"))

        Taps.tap(favourites, "Morning mobility")
        val session = StartApp.follow(favourites)
        assertEquals(SessionOverviewActivity::class.java, session.javaClass)
        assertTrue(texts(session).contains("Loosen up in 8 minutes."))
    }

    private fun select(favourites: Activity, filter: String) {
        Taps.tap(favourites, filter)
        StartApp.follow(favourites)
    }

    @Test
    fun theNewsTeaserListsTheArticlesAndOneOpensAtItsSource() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "News")
        val news = StartApp.follow(dashboard)
        assertEquals(NewsActivity::class.java, news.javaClass)
        assertTrue(texts(news).containsAll(listOf("Sleep well", "New gym")))

        Taps.tap(news, "Sleep well")
        val article = StartApp.follow(news)
        assertEquals(WebActivity::class.java, article.javaClass)
        assertEquals(server.base() + "static/img/a401.png", shadowOf(article.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun theInboxListsTheMessagesAndOpeningOneMarksItSeen() {
        val dashboard = StartApp.logIn()
        shadowOf(dashboard).clickMenuItem(R.id.action_message)
        val inbox = StartApp.follow(dashboard)
        assertEquals(MessagesActivity::class.java, inbox.javaClass)
        assertTrue(texts(inbox).containsAll(listOf("Team run", "Welcome", "How are you?")))

        Taps.tap(inbox, "Welcome")
        val message = StartApp.follow(inbox)
        assertEquals(MessageDetailActivity::class.java, message.javaClass)
        assertTrue(texts(message).contains("Welcome"))
        assertTrue(user.arr("seenEvents").contains(JsonPrimitive("msg1")))
    }

    @Test
    fun anEventsDetailsChangeItsParticipationStatus() {
        val dashboard = StartApp.logIn()
        val events = StartApp.follow(Robolectric.buildActivity(EventsActivity::class.java, Intent(dashboard, EventsActivity::class.java)).setup().get())
        assertTrue(texts(events).contains("Team run"))

        Taps.tap(events, "Team run")
        val details = StartApp.follow(events)
        assertEquals(EventDetailsActivity::class.java, details.javaClass)
        assertTrue(texts(details).containsAll(listOf("Team run", "BS CH Basel Rheinweg 1")))
        details.findViewById<View>(R.id.goingButton).performClick()
        StartApp.until(details) { "GOING" in texts(it) }
        assertEquals("GOING", user.obj("eventStatus").get("ev1").asString)
    }

    @Test
    fun theSurveyOfAMessageOpensWithTheHashedCodeAndSendsTheAnswer() {
        val dashboard = StartApp.logIn()
        shadowOf(dashboard).clickMenuItem(R.id.action_message)
        val inbox = StartApp.follow(dashboard)
        Taps.tap(inbox, "How are you?")
        val message = StartApp.follow(inbox)
        Taps.tap(message, "Take the survey")
        val survey = StartApp.follow(message)
        assertEquals(SurveyActivity::class.java, survey.javaClass)
        val page = shadowOf(survey.findViewById<WebView>(R.id.webView))
        val code = MessageDigest.getInstance("SHA-256").digest("DEMO-2026".toByteArray()).joinToString("") { "%02x".format(it) }
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("qs?id=S-2026&code=$code&"))

        // The survey page answers through the app's JavaScript bridge.
        (page.getJavascriptInterface("DalneviaApp") as SurveyActivity.WebViewInterface).callAppActionFromWebView("submitResponseId", 7)
        StartApp.until(survey) { it.isFinishing }
        assertTrue(user.arr("surveys").contains(JsonPrimitive(7)))
    }

    @Test
    fun painReliefGivesEachTappedBodyPartItsOwnSession() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Pain relief")
        val body = StartApp.follow(dashboard)
        assertEquals(AcuteBodyActivity::class.java, body.javaClass)

        // The front colour map: the neck (1) in the top row's second block, the hip (11) in the second row's third.
        tapBody(body, 5f, 1f)
        val neck = StartApp.follow(body)
        assertTrue(texts(neck).contains("Morning mobility"))
        neck.finish()
        tapBody(body, 9f, 5f)
        val hip = StartApp.follow(body)
        assertTrue(texts(hip).contains("Back strength"))
    }

    private fun tapBody(body: Activity, x: Float, y: Float) {
        val image = body.findViewById<View>(R.id.body_image)
        val time = SystemClock.uptimeMillis()
        image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
