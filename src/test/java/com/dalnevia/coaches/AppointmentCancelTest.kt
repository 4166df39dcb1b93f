package com.dalnevia.coaches

import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.networking.adapter.GsonDateAdapter
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.vm.session.appointment.CancelAppointmentViewModel
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** J30: confirming the cancel screen cancels the appointment at the coaching API. */
@RunWith(RobolectricTestRunner::class)
class AppointmentCancelTest {
    @Test
    fun cancelsTheAppointment() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CoachingApi.reset()
        CoachingApi.answer("POST /coaching/appointments/90/cancel", CoachingApi.APPOINTMENT.replace("\"accepted\"", "\"canceled_by_client\""))
        val appointment = GsonBuilder().registerTypeAdapter(Date::class.java, GsonDateAdapter()).create()
            .fromJson(CoachingApi.APPOINTMENT, Appointment::class.java)
        val vm = CancelAppointmentViewModel(SavedStateHandle(mapOf("appointment_key" to appointment)), AnalyticsManager())

        assertEquals(90, vm.appointmentData.value!!.id)
        vm.onConfirmCancelClick()
        assertNotNull(vm.cancelClicks.await())
        assertEquals(1, CoachingApi.calls.count { it.path == "/coaching/appointments/90/cancel" })
    }
}
