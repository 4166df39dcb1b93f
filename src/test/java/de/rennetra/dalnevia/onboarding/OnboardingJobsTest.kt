/*
 * Takes a new account from the introduction screen through sign-up, terms and e-mail verification
 * to the profiling offer. The tests then take the offer, skip it, recreate the onboarding from
 * saved state, and list the recommendations. profilingOffer sets the server's verified flag so
 * that the verification screen moves on by itself, and it asserts that the next screen is
 * FinalOnBoardingActivity. The survey test answers six questions in a ViewPager, fills three
 * number pickers and a gender choice, and checks what the server stored. The other tests log in
 * through StartApp and then build their screens with Robolectric.
 */
package de.rennetra.dalnevia.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingFragment
import de.rennetra.dalnevia.onboarding.ui.view.PersonalInfoFragment
import de.rennetra.dalnevia.onboarding.ui.view.QuestionFragment
import de.rennetra.dalnevia.onboarding.ui.view.SessionRecommendationsActivity
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.signup.ui.NewAccountActivity
import de.rennetra.dalnevia.signup.ui.view.TermsActivity
import de.rennetra.dalnevia.utils.NumberPickerDialog
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After sign-up: the profiling offer, taken (survey, personal info, recommendations) or skipped. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : AppTest() {
    /** Signs up [email] through the screens; the address is verified (the mailed link) and the offer is shown. */
    private fun profilingOffer(email: String): Activity {
        val intro = StartApp.reach(StartApp.launch(), IntroductionActivity::class.java)
        Taps.tap(intro, "Sign up")
        val signUp = StartApp.reach(intro, NewAccountActivity::class.java)
        signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtUsername).text = email
        val password = signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtPasswordRegister)
        password.text = "Secret-123"
        StartApp.editText(password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        val terms = StartApp.reach(signUp, TermsActivity::class.java)
        Taps.press(terms.findViewById<CheckBox>(R.id.d3))
        Taps.press(terms.findViewById(R.id.Y0))
        val verification = StartApp.reach(terms, EmailVerificationActivity::class.java)
        // Marking the user verified on the server takes the place of following the mailed link.
        server.user(email).verified = true
        // Waits until the verification screen gives way, which follows the flag set above, and
        // requires the screen reached to be the offer.
        return StartApp.until(verification) { it !is EmailVerificationActivity }.also { assertEquals(FinalOnBoardingActivity::class.java, it.javaClass) }
    }

    @Test
    fun personalisingAnswersTheSurveyAndPersonalInfoThenRecommendsSessions() {
        val offer = profilingOffer("new@example.com")
        Taps.press(offer.findViewById(R.id.p8))
        val onboarding = StartApp.reach(offer, OnboardingActivity::class.java)
        fun fragments() = onboarding.supportFragmentManager.fragments
        // The pager is waited for, since it may appear only after the activity has set up.
        val pager = Taps.waitFor { onboarding.findViewById<ViewPager>(R.id.onboardingViewPager) }!!
        // each question once it is the current page and its answers show
        for (question in 0 until 6) {
            // A page counts only once the pager shows it and its answer list has rows, so presses
            // never land on a page that is still loading or off screen.
            val page = Taps.waitFor {
                fragments().filterIsInstance<QuestionFragment>().firstOrNull { question == pager.currentItem && it.position == question }?.view
                    ?.takeIf { it.findViewById<RecyclerView>(R.id.Q).childCount > 0 }
            }!!
            // Chooses the first answer, then R.id.X1 moves on; six rounds cover pages 0 to 5.
            Taps.press(page.findViewById<RecyclerView>(R.id.Q).getChildAt(0))
            Taps.press(page.findViewById(R.id.X1))
        }
        // After the sixth answer the pager reaches page 6, which holds the personal info.
        StartApp.until(onboarding) { pager.currentItem == 6 }
        val personal = fragments().filterIsInstance<PersonalInfoFragment>().first().requireView()
        // Each field under its label.
        val labelled = listOf(R.id.Rj to R.id.K6, R.id.Wj to R.id.L6, R.id.dk to R.id.T6).map { (label, field) -> personal.findViewById<View>(label) to personal.findViewById<View>(field) }
        // Positions are only compared once the last field has height, since they read as zero
        // before layout.
        StartApp.until(onboarding) { labelled.last().second.height > 0 }
        assertTrue(labelled.all { (label, field) -> label.bottom <= field.top })
        // Opens a field's number picker, sets the value, confirms with OK and waits until no
        // picker dialog remains, so that lastOrNull in the next call cannot find the previous
        // dialog.
        fun pick(field: Int, value: Int) {
            Taps.press(personal.findViewById(field))
            val picker = Taps.waitFor { fragments().filterIsInstance<NumberPickerDialog>().lastOrNull()?.view }!!
            picker.findViewById<NumberPicker>(R.id.number_picker).value = value
            Taps.press(picker.findViewById(R.id.ok_button))
            StartApp.until(onboarding) { fragments().none { it is NumberPickerDialog } }
        }
        // 1990 is read back from the server below as birthYear.
        pick(R.id.K6, 1990)
        pick(R.id.L6, 175)
        pick(R.id.T6, 70)
        Taps.tap(onboarding, "Female")
        Taps.press(personal.findViewById(R.id.o1))
        val recommendations = StartApp.shows(StartApp.reach(onboarding, SessionRecommendationsActivity::class.java), "Morning mobility", "8 min")
        val user = server.user("new@example.com")
        // The server keeps the first question's answer as a one-element list.
        assertEquals("[11]", user.d.getAsJsonObject("answers").get("1").toString())
        assertEquals(1990, user.p.get("birthYear").asInt)
        // The Female tap is stored in lower case.
        assertEquals("female", user.p.get("gender").asString)
        Taps.tap(recommendations, "Start later")
        StartApp.reach(recommendations, DashboardActivity::class.java)
    }

    @Test
    fun skippingTheProfilingSavesTheRefusalAndOpensTheDashboard() {
        val offer = profilingOffer("skip@example.com")
        // The up arrow is found by its content description among all the window's views; pressing
        // it and confirming the dialog declines the offer.
        Taps.press(Taps.views(offer.window.decorView).first { it.contentDescription == "Navigate up" })
        Taps.dialog()
        StartApp.reach(offer, DashboardActivity::class.java)
        // Declining is saved on the server as userProfileTrackingOptIn false.
        assertFalse(server.user("skip@example.com").p.get("userProfileTrackingOptIn").asBoolean)
    }

    @Test
    fun onboardingRecreatedAfterARotationRunsOneFlow() {
        val intent = OnboardingActivity.createIntent(StartApp.logIn())
        val first = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
        // Waiting for the adapter gives the pager its pages before the state is saved.
        Taps.waitFor { first.get().findViewById<ViewPager>(R.id.onboardingViewPager)?.adapter }
        val state = Bundle()
        first.saveInstanceState(state).pause().stop().destroy()
        // The new activity is set up from the bundle the destroyed one saved, and it must hold
        // exactly one OnboardingFragment.
        val again = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup(state).get()
        Taps.waitFor { again.findViewById<ViewPager>(R.id.onboardingViewPager)?.adapter }
        assertEquals(1, again.supportFragmentManager.fragments.count { it is OnboardingFragment })
    }

    @Test
    fun theRecommendationsShowEachSessionOnce() {
        StartApp.logIn()
        val recommendations = Robolectric.buildActivity(SessionRecommendationsActivity::class.java).setup().get()
        StartApp.shows(recommendations, "Morning mobility", "Breathing break", "Back strength")
        // An adapter count of 3 matches the three titles shown, so no session is listed twice.
        assertEquals(3, recommendations.adapter!!.count)
    }
}
