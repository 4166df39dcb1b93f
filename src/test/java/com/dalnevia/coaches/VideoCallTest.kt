package com.dalnevia.coaches

import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.data.entity.RoomConfig
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.SessionStatus
import com.dalnevia.coaches.networking.adapter.GsonDateAdapter
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.VideoSessionManager
import com.dalnevia.coaches.vm.session.waiting.WaitingRoomViewModel
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** J31: joining from the waiting room fetches the Twilio room and token for the video call. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val appointment: Appointment = GsonBuilder().registerTypeAdapter(Date::class.java, GsonDateAdapter()).create()
        .fromJson(CoachingApi.APPOINTMENT, Appointment::class.java)

    private fun waitingRoom(appointment: Appointment) = WaitingRoomViewModel(
        SavedStateHandle(mapOf("appointment_key" to appointment)),
        VideoSessionManager.getInstance(RuntimeEnvironment.getApplication()), AnalyticsManager()
    )

    @Test
    fun joiningGetsTheRoomOfTheAppointment() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CoachingApi.reset()
        CoachingApi.answer("GET /coaching/appointments/90/room", """{"access_token":"twilio-token","room_id":"room-90"}""")
        val vm = waitingRoom(appointment)
        vm.onMicClick(true)
        vm.onCallClick()

        val data = vm.videoSessionEventData.await()
        assertEquals(RoomConfig("twilio-token", "room-90"), data.roomConfig)
        assertEquals(90, data.appointment.id)
        assertTrue(data.micEnabled)
        assertFalse(data.videoEnabled)
    }

    @Test
    fun theRoomOpensFiveMinutesBeforeTheStart() {
        fun startingIn(minutes: Int) = appointment.copy(session = Session(40, Date(System.currentTimeMillis() + minutes * 60_000L), null, 45, 3, SessionStatus.ACCEPTED))
        assertTrue(waitingRoom(startingIn(4)).isSessionAvailable())
        assertFalse(waitingRoom(startingIn(6)).isSessionAvailable())
    }
}
