package de.rennetra.dalnevia.videocoaching

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.VideoSessionData
import com.dalnevia.coaches.extensions.toTitleCase
import com.dalnevia.coaches.ui.MainCoachesActivity
import com.dalnevia.coaches.ui.adapter.holders.AppointmentViewHolder
import com.dalnevia.coaches.ui.adapter.holders.CoachViewHolder
import com.dalnevia.coaches.ui.adapter.screens.home.HomeAdapter
import com.dalnevia.coaches.ui.custom.SessionDurationView
import com.dalnevia.coaches.ui.fragment.booking.BookingCompletingFragment
import com.dalnevia.coaches.ui.fragment.booking.SearchResultFragment
import com.dalnevia.coaches.ui.fragment.session.appointment.AppointmentFragment
import com.dalnevia.coaches.ui.fragment.session.feedback.FeedbackCallFragment
import com.dalnevia.coaches.ui.fragment.session.feedback.FeedbackCoachFragment
import com.dalnevia.coaches.ui.fragment.session.video.VideoFragment
import com.dalnevia.coaches.utils.DateTimeUtils
import com.getkeepsafe.relinker.MissingLibraryException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.presentation.settings.AppSettingsImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.net.ServerSocket
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Date

/** Video coaching from the discover teaser: language, topics, a coach, booking, the appointment, the call and its feedback. */
@RunWith(RobolectricTestRunner::class)
class VideoCoachingTest : AppTest() {
    companion object {
        /** Video coaching builds its Retrofit once a process, on the host it is first opened with (ApiClient). */
        private val port by lazy { ServerSocket(0).use { it.localPort } }
    }

    @Before
    fun onePortForAllTests() {
        server.stop()
        server = Server.start(port)
        AppSettingsImpl.baseUrl = server.base()
    }

    private fun texts(activity: Activity) = StartApp.screenTexts(activity)

    /** The last [T] the screen shows, once it shows one. */
    private inline fun <reified T : Fragment> shown(coaching: Activity): T =
        Taps.waitFor { (coaching as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull() }
            ?: throw AssertionError("No ${T::class.java.simpleName} on ${coaching.javaClass.simpleName}")

    private fun openCoaching(language: String): Activity {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Video coaching")
        val coaching = StartApp.reach(dashboard, MainCoachesActivity::class.java)
        Taps.tap(coaching, language)
        Taps.tap(coaching, "CONFIRM")
        return coaching
    }

    private fun tap(coaching: Activity, text: String) = Taps.tap(coaching, text)

    /** Taps [text] in the screen's list, once the list, scrolled down as a user swipes, shows it. */
    private fun tapInList(coaching: Activity, text: String) {
        Taps.waitFor {
            true.takeIf { text in texts(coaching) }
                ?: null.also { Taps.views(coaching.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.isShown }?.let { it.scrollBy(0, it.height / 2) } }
        }
        tap(coaching, text)
    }

    /** An accepted appointment with Luca Moser whose session starts in two minutes. */
    private fun appointmentStartingSoon(): JsonObject {
        val coach = server.seed.getAsJsonArray("coaches")[1].asJsonObject.deepCopy().apply { remove("hours") }
        val start = Instant.now().plusSeconds(120).truncatedTo(ChronoUnit.SECONDS)
        val appointment = JsonParser.parseString(
            """{"id": 1, "userId": ${server.user("demo@example.com").id}, "status": "accepted", "client_email": "demo@example.com",
               "client_full_name": "Demo", "comment": "", "areas": [], "coach": $coach, "coach_feedback": null, "app_feedback": null,
               "session": {"id": 1, "start": "$start", "end": "${start.plusSeconds(3600)}", "duration_minutes": 60, "coach_id": 2,
                           "status": "accepted", "is_available": false}}"""
        ).asJsonObject
        server.shared.add("appointments", JsonArray().apply { add(appointment) })
        return appointment
    }

    @Test
    fun opensOnTheLanguagesThenFindsACoachByTopicOfThatLanguageAndShowsTheirProfile() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Video coaching")
        val coaching = StartApp.shows(dashboard, "Coaching language", "Deutsch", "English")

        Taps.tap(coaching, "Deutsch")
        tap(coaching, "CONFIRM")
        // The German-speaking coaches all coach Movement: that topic alone is offered.
        StartApp.shows(coaching, "Movement")
        assertFalse(texts(coaching).contains("Sleep"))
        Taps.tap(coaching, "Movement")
        tap(coaching, "SEARCH")
        StartApp.shows(coaching, "Coaches for you", "Anna Berg")
        // Scrolled through, each coach row (also one bound into a recycled row) has the top margin of its place: the
        // small one right after the area tag, else the default.
        val results = Taps.views(shown<SearchResultFragment>(coaching).requireView()).filterIsInstance<RecyclerView>().single()
        val wrong = mutableSetOf<Int>()
        while (true) {
            for (row in (0 until results.childCount).map { results.getChildAt(it) }.filter { results.getChildViewHolder(it) is CoachViewHolder }) {
                val position = results.getChildAdapterPosition(row)
                val margin = coaching.resources.getDimensionPixelSize(if (position == 2) com.dalnevia.coaches.R.dimen.e else com.dalnevia.coaches.R.dimen.i)
                if ((row.layoutParams as ViewGroup.MarginLayoutParams).topMargin != margin) wrong += position
            }
            if (!results.canScrollVertically(1)) break
            results.scrollBy(0, 40)
        }
        assertEquals(emptySet<Int>(), wrong)
        results.scrollToPosition(0)

        tap(coaching, "Anna Berg")
        StartApp.shows(coaching, "Anna Berg", "Certified sports therapist", "Movement and back health.", "SEE AVAILABILITY")
    }

    @Test
    fun booksAFreeSlotThenSeesAndCancelsTheAppointment() {
        // Luca Moser's 11:00 (UTC) session on the next weekday, which the four days shown always hold.
        var day = LocalDate.now().plusDays(1)
        while (day.dayOfWeek.value > 5) day = day.plusDays(1)
        val start = day.atTime(11, 0).toInstant(ZoneOffset.UTC)
        // Anna has taken his 16:00 session that day (the stand-in's session id: epoch hour * 100 + coach id).
        val taken = day.atTime(16, 0).toInstant(ZoneOffset.UTC)
        server.shared.add("appointments", JsonArray().apply { add(JsonParser.parseString(
            """{"id": 1, "userId": ${server.user("anna@anonymous").id}, "status": "accepted", "session": {"id": ${taken.epochSecond / 3600 * 100 + 2}, "start": "$taken"}}""").asJsonObject) })
        val coaching = openCoaching("English")
        tap(coaching, "Skip")
        tapInList(coaching, "Luca Moser")
        tap(coaching, "SEE AVAILABILITY")
        // the session's title with its duration under it
        val session = Taps.waitFor { Taps.views(coaching.window.decorView).filterIsInstance<SessionDurationView>().firstOrNull { it.isShown && it.height > 0 } }!!
        assertTrue(session.findViewById<View>(ch.css.active365.R.id.h1).bottom <= session.findViewById<View>(ch.css.active365.R.id.u0).top)
        tapInList(coaching, DateTimeUtils.formatDate(Date.from(start)))
        assertFalse(Taps.view(coaching.window.decorView, DateTimeUtils.formatTime(Date.from(taken))).isEnabled)
        tapInList(coaching, DateTimeUtils.formatTime(Date.from(start)))
        Taps.tap(coaching, "Sleep")
        tap(coaching, "NEXT")

        val form = shown<BookingCompletingFragment>(coaching).binding
        // The form reads down the screen: each field under its label, the phone after the e-mails, each with a size.
        val fields = listOf(form.noteLabel, form.nameInput, form.passwordLabel, form.noteInput, form.phoneLabel, form.passwordInput,
            form.emailLabel, form.emailInput, form.nameLabel, form.confirmPasswordInput, form.phoneInput)
        StartApp.until(coaching) { fields.all { it.width > 0 && it.height > 0 } }
        val tops = fields.map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
        assertTrue(tops.toString(), fields.all { it.width > 0 && it.height > 0 } && tops.zipWithNext().all { (above, below) -> above < below })
        form.nameInput.setText("Ana")
        form.noteInput.setText("Lee")
        form.emailInput.setText("ana@example.org")
        form.confirmPasswordInput.setText("ana@example.org")
        form.phoneInput.setText("151 234 567")
        // The country is picked after the number is typed.
        Taps.press(form.countryCodePicker.findViewById(com.hbb20.R.id.rlClickConsumer))
        val countries = Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(com.hbb20.R.id.editText_search) != null } }!!
        countries.findViewById<EditText>(com.hbb20.R.id.editText_search).setText("Switzerland")
        Taps.press(Taps.view(countries.window!!.decorView, "Switzerland (CH)").parent as View)
        form.termsCheckBox.isChecked = true
        // The date of birth is picked by a tap on its field.
        Taps.press(form.passwordInput)
        val datePicker = Taps.waitFor { (coaching as FragmentActivity).supportFragmentManager.findFragmentByTag("tag.date.picker") as DialogFragment? }
            ?: throw AssertionError("No date picker after a tap on the date of birth")
        Taps.press(datePicker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button))
        StartApp.until(coaching) { form.confirmButton.isEnabled }
        assertTrue(form.confirmButton.isEnabled)
        Taps.press(form.confirmButton)
        StartApp.shows(coaching, "GOT IT")
        val booked = server.shared.getAsJsonArray("appointments")[1].asJsonObject
        assertEquals("accepted", booked["status"].asString)
        assertEquals("Ana Lee", booked["client_full_name"].asString)
        assertEquals("+41151234567", booked["client_phone"].asString)
        assertEquals(start.toString(), booked.getAsJsonObject("session")["start"].asString)
        assertEquals("Sleep", booked.getAsJsonArray("areas")[0].asJsonObject["name"].asString)

        tap(coaching, "GOT IT")
        tap(coaching, "Your next appointment")
        StartApp.shows(coaching, "Your upcoming coaching session", "Sleep", "JOIN SESSION")
        tap(coaching, "Cancel session")
        tap(coaching, "CANCEL SESSION")
        StartApp.shows(coaching, "Session cancelled")
        assertEquals("canceled_by_client", booked["status"].asString)
    }

    @Test
    fun theHomeListShowsTheAppointmentsTimeAlsoWhenItsCoachHasNoFreeSession() {
        val start = Instant.parse(appointmentStartingSoon().getAsJsonObject("session")["start"].asString)
        val coaching = openCoaching("English")
        tap(coaching, "Skip")
        StartApp.shows(coaching, "Your next appointment", DateTimeUtils.formatTime(Date.from(start)))
    }

    @Test
    fun anAppointmentWithoutCoachBoundIntoARecycledRowShowsNoneOfTheRowBefore() {
        val start = Date.from(Instant.parse(appointmentStartingSoon().getAsJsonObject("session")["start"].asString))
        val coaching = openCoaching("English")
        tap(coaching, "Skip")
        StartApp.shows(coaching, "Your next appointment", "Luca Moser", DateTimeUtils.formatTime(start))
        val list = Taps.views(coaching.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
        val holder = list.getChildViewHolder(Taps.row(list, "Luca Moser")) as AppointmentViewHolder
        val appointment = (holder.bindingAdapter as HomeAdapter).differ.currentList.filterIsInstance<Appointment>().single()
        // The list binds its next appointment, one with no coach, into this row, as it does with a recycled row.
        holder.bind(appointment.copy(id = 2, coach = null))
        val texts = Taps.texts(holder.itemView)
        assertFalse(texts.toString(), texts.any { it in listOf("Luca Moser", DateTimeUtils.formatDate(start), DateTimeUtils.formatTime(start)) })
    }

    @Test
    fun joiningTheCallFetchesTheRoomAndItsToken() {
        appointmentStartingSoon()
        val coaching = openCoaching("English")
        tap(coaching, "Skip")
        tap(coaching, "Your next appointment")
        tap(coaching, "JOIN SESSION")
        Taps.tap(coaching, "Join session")
        // The call screen opens with the room; Twilio's native library can't load on the JVM (README), so the call stops there:
        // the app runs until that failure.
        assertThrows(MissingLibraryException::class.java) { StartApp.until(coaching) { false } }
        val call = shown<VideoFragment>(coaching).requireArguments().getParcelable<VideoSessionData>("video_session_data")!!
        assertEquals("room-1", call.roomConfig.roomId)
        assertTrue(call.roomConfig.accessToken.startsWith("room-token-"))
    }

    @Test
    fun titleCaseButtonTextsStartWithACapital() {
        // The case other than upper case that a style's settings may choose for the buttons.
        assertEquals("Book A Session", "book a session".toTitleCase())
    }

    @Test
    fun theFeedbackAfterTheCallRatesTheCoachAndTheCall() {
        val stored = appointmentStartingSoon()
        val coaching = openCoaching("English")
        tap(coaching, "Skip")
        tap(coaching, "Your next appointment")
        val appointment = shown<AppointmentFragment>(coaching).requireArguments().getParcelable<Appointment>("appointment_key")!!
        // The call screen opens this when the call ends; it can't run here (Twilio's native library), so it is opened as it does.
        FeedbackCoachFragment.show((coaching as FragmentActivity).supportFragmentManager, appointment)

        val coachForm = shown<FeedbackCoachFragment>(coaching).binding
        Taps.press(coachForm.rateView.getChildAt(3))
        coachForm.textInput.setText("Very helpful")
        tap(coaching, "NEXT")
        Taps.press(shown<FeedbackCallFragment>(coaching).binding.rateView.getChildAt(4))
        tap(coaching, "Next")
        StartApp.shows(coaching, "FINISH")
        assertEquals(4, stored.getAsJsonObject("coach_feedback")["rate"].asInt)
        assertEquals("Very helpful", stored.getAsJsonObject("coach_feedback")["note"].asString)
        assertEquals(5, stored.getAsJsonObject("app_feedback")["rate"].asInt)
    }
}
