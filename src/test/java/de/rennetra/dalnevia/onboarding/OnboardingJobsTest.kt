package de.rennetra.dalnevia.onboarding

import android.app.Activity
import android.content.DialogInterface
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        terms.findViewById<CheckBox>(R.id.d3).isChecked = true
        terms.findViewById<View>(R.id.Y0).performClick()
        val verification = StartApp.reach(terms, EmailVerificationActivity::class.java)
        server.user(email).verified = true
        return StartApp.until(verification) { it !is EmailVerificationActivity }.also { assertEquals(FinalOnBoardingActivity::class.java, it.javaClass) }
    }

    @Test
    fun personalisingAnswersTheSurveyAndPersonalInfoThenRecommendsSessions() {
        val offer = profilingOffer("new@example.com")
        offer.findViewById<View>(R.id.p8).performClick()
        val onboarding = StartApp.reach(offer, OnboardingActivity::class.java)
        fun fragments() = onboarding.supportFragmentManager.fragments
        val pager = Taps.waitFor { onboarding.findViewById<ViewPager>(R.id.onboardingViewPager) }!!
        // each question once it is the current page and its answers show
        for (question in 0 until 6) {
            val page = Taps.waitFor {
                fragments().filterIsInstance<QuestionFragment>().firstOrNull { question == pager.currentItem && it.position == question }?.view
                    ?.takeIf { it.findViewById<RecyclerView>(R.id.Q).childCount > 0 }
            }!!
            page.findViewById<RecyclerView>(R.id.Q).getChildAt(0).performClick()
            page.findViewById<View>(R.id.X1).performClick()
        }
        StartApp.until(onboarding) { pager.currentItem == 6 }
        val personal = fragments().filterIsInstance<PersonalInfoFragment>().first().requireView()
        fun pick(field: Int, value: Int) {
            personal.findViewById<View>(field).performClick()
            val picker = Taps.waitFor { fragments().filterIsInstance<NumberPickerDialog>().lastOrNull()?.view }!!
            picker.findViewById<NumberPicker>(R.id.number_picker).value = value
            picker.findViewById<View>(R.id.ok_button).performClick()
            StartApp.until(onboarding) { fragments().none { it is NumberPickerDialog } }
        }
        pick(R.id.K6, 1990)
        pick(R.id.L6, 175)
        pick(R.id.T6, 70)
        personal.findViewById<View>(R.id.v7).performClick()
        personal.findViewById<View>(R.id.o1).performClick()
        val recommendations = StartApp.shows(StartApp.reach(onboarding, SessionRecommendationsActivity::class.java), "Morning mobility", "8 min")
        val user = server.user("new@example.com")
        assertEquals("[11]", user.d.getAsJsonObject("answers").get("1").toString())
        assertEquals(1990, user.p.get("birthYear").asInt)
        assertEquals("female", user.p.get("gender").asString)
        recommendations.findViewById<View>(R.id.startLater).performClick()
        StartApp.reach(recommendations, DashboardActivity::class.java)
    }

    @Test
    fun skippingTheProfilingSavesTheRefusalAndOpensTheDashboard() {
        val offer = profilingOffer("skip@example.com")
        shadowOf(offer).clickMenuItem(android.R.id.home)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.reach(offer, DashboardActivity::class.java)
        assertFalse(server.user("skip@example.com").p.get("userProfileTrackingOptIn").asBoolean)
    }
}
