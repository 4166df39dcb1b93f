package com.dalnevia.coaches

import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.networking.adapter.GsonDateAdapter
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.vm.session.feedback.FeedbackCoachViewModel
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** J32: the rating and note given after the call are sent as the coach feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun sendsTheCoachRating() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CoachingApi.reset()
        CoachingApi.answer("POST /coaching/appointments/90/feedback/coach", "", 204)
        val appointment = GsonBuilder().registerTypeAdapter(Date::class.java, GsonDateAdapter()).create()
            .fromJson(CoachingApi.APPOINTMENT, Appointment::class.java)
        val vm = FeedbackCoachViewModel(SavedStateHandle(mapOf("appointment_key" to appointment)), AnalyticsManager())

        vm.setCoachRate(4)
        vm.setNotes("Very helpful")
        vm.onCoachRateNextClick()

        assertEquals(90, vm.appointmentResult.await().id)
        assertEquals("""{"rate":4,"note":"Very helpful"}""", CoachingApi.call("POST /coaching/appointments/90/feedback/coach").body)
    }
}
