package de.rennetra.dalnevia.onboarding

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.onboarding.ui.view.PersonalInfoFragment
import de.rennetra.dalnevia.onboarding.ui.view.QuestionFragment
import de.rennetra.dalnevia.onboarding.ui.view.SessionRecommendationsActivity
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.utils.NumberPickerDialog
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        val intro = StartApp.launch()
        intro.findViewById<View>(ch.css.active365.R.id.signUpButton).performClick()
        val signUp = StartApp.follow(intro)
        signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtUsername).text = email
        val password = signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtPasswordRegister)
        password.text = "Secret-123"
        StartApp.editText(password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        val terms = StartApp.follow(signUp)
        terms.findViewById<CheckBox>(R.id.d3).isChecked = true
        terms.findViewById<View>(R.id.Y0).performClick()
        val verification = StartApp.follow(terms)
        server.user(email).verified = true
        return StartApp.until(verification) { it !is EmailVerificationActivity }.also { assertEquals(FinalOnBoardingActivity::class.java, it.javaClass) }
    }

    @Test
    fun personalisingAnswersTheSurveyAndPersonalInfoThenRecommendsSessions() {
        val offer = profilingOffer("new@example.com")
        offer.findViewById<View>(R.id.p8).performClick()
        val onboarding = StartApp.follow(offer) as FragmentActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.onboardingViewPager)
        repeat(6) {
            val page = onboarding.supportFragmentManager.fragments.filterIsInstance<QuestionFragment>().first { it.position == pager.currentItem }.requireView()
            page.findViewById<RecyclerView>(R.id.Q).getChildAt(0).performClick()
            page.findViewById<View>(R.id.X1).performClick()
            StartApp.follow(onboarding)
        }
        val personal = onboarding.supportFragmentManager.fragments.filterIsInstance<PersonalInfoFragment>().first().requireView()
        fun pick(field: Int, value: Int) {
            personal.findViewById<View>(field).performClick()
            StartApp.follow(onboarding)
            val picker = onboarding.supportFragmentManager.fragments.filterIsInstance<NumberPickerDialog>().last().requireView()
            picker.findViewById<NumberPicker>(R.id.number_picker).value = value
            picker.findViewById<View>(R.id.ok_button).performClick()
            StartApp.follow(onboarding)
        }
        pick(R.id.K6, 1990)
        pick(R.id.L6, 175)
        pick(R.id.T6, 70)
        personal.findViewById<View>(R.id.v7).performClick()
        personal.findViewById<View>(R.id.o1).performClick()
        val recommendations = StartApp.follow(onboarding)
        assertEquals(SessionRecommendationsActivity::class.java, recommendations.javaClass)
        assertTrue(StartApp.screenTexts(recommendations).containsAll(listOf("Morning mobility", "8 min")))
        val user = server.user("new@example.com")
        assertEquals("[11]", user.d.getAsJsonObject("answers").get("1").toString())
        assertEquals(1990, user.p.get("birthYear").asInt)
        assertEquals("female", user.p.get("gender").asString)
        recommendations.findViewById<View>(R.id.startLater).performClick()
        assertEquals(DashboardActivity::class.java, StartApp.follow(recommendations).javaClass)
    }

    @Test
    fun skippingTheProfilingSavesTheRefusalAndOpensTheDashboard() {
        val offer = profilingOffer("skip@example.com")
        shadowOf(offer).clickMenuItem(android.R.id.home)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(DashboardActivity::class.java, StartApp.follow(offer).javaClass)
        assertFalse(server.user("skip@example.com").p.get("userProfileTrackingOptIn").asBoolean)
    }
}
