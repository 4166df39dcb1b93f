package com.dalnevia.coaches

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.ui.MainCoachesActivity
import com.dalnevia.coaches.ui.fragment.error.IssueNetworkFragment
import com.dalnevia.coaches.ui.fragment.onboard.LanguageFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J25/J26 on screen: the coaching activity opens on the language list, or on the network screen. */
@RunWith(RobolectricTestRunner::class)
class CoachingScreenTest {
    @Before
    fun setUp() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CoachingApi.reset()
        CoachingApi.answer("POST /coaching/auth/login", """{"data":{"id":7},"token":{"access_token":"coach-token"}}""")
        CoachingApi.answer("GET /coaching/languages", """[{"id":1,"name":"English"},{"id":2,"name":"Deutsch"}]""")
    }

    private fun open() = Robolectric.buildActivity(MainCoachesActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainCoachesActivity::class.java).putExtra("api_key", "app-token")).setup().get().also { act = it }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    var act: MainCoachesActivity? = null
    fun debug(): String = act!!.supportFragmentManager.fragments.joinToString { it.javaClass.simpleName + "=" + (it.view?.let { v -> texts(v) }) } + " calls=" + CoachingApi.calls.map { it.path }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "screen did not appear: " + debug() }
            Thread.sleep(5)
        }
    }

    @Test
    fun opensOnTheLanguageList() {
        val activity = open()
        waitFor { activity.supportFragmentManager.findFragmentByTag(LanguageFragment.TAG)?.view?.let { "Deutsch" in texts(it) } == true }
        val shown = texts(activity.supportFragmentManager.findFragmentByTag(LanguageFragment.TAG)!!.requireView())
        assertTrue(shown.containsAll(listOf("Coaching language", "English", "Deutsch", "Confirm")))
    }

    @Test
    fun aLostNetworkShowsTheNetworkScreenWhoseRetryGoesOn() {
        CoachingApi.answer("POST /coaching/auth/login", "", CoachingApi.DROP)
        val activity = open()
        val fm = activity.supportFragmentManager
        waitFor { fm.findFragmentByTag(IssueNetworkFragment.getTag())?.view != null }
        val screen = fm.findFragmentByTag(IssueNetworkFragment.getTag())!!.requireView()
        assertTrue(debug(), texts(screen).containsAll(listOf("Please check your internet connection and try again.", "Try Again")))

        CoachingApi.answer("POST /coaching/auth/login", """{"data":{"id":7},"token":{"access_token":"coach-token"}}""")
        (fm.findFragmentByTag(IssueNetworkFragment.getTag()) as IssueNetworkFragment).binding.retryButton.performClick()
        waitFor { fm.findFragmentByTag(LanguageFragment.TAG)?.view != null }
        assertNull(fm.findFragmentByTag(IssueNetworkFragment.getTag()))
    }
}
