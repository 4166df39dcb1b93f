/*
 * Tests the coaching video call through WaitingRoomViewModel and the VideoSessionManager
 * singleton, under Robolectric shadows for the camera and audio services. The view model is built
 * from a SavedStateHandle holding the appointment, the application's VideoSessionManager and an
 * AnalyticsManager. The camera and audio tests release the singleton first and last, so each works
 * on a fresh manager and leaves none behind. Connecting always throws MissingLibraryException
 * here, so the audio tests check only what connect sets up before that throw and what disconnect
 * or release gives back afterwards.
 */
package com.dalnevia.coaches

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.SessionStatus
import com.dalnevia.coaches.networking.adapter.GsonDateAdapter
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.VideoSessionManager
import com.dalnevia.coaches.vm.session.waiting.WaitingRoomViewModel
import com.getkeepsafe.relinker.MissingLibraryException
import com.google.gson.GsonBuilder
import com.twilio.video.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.util.Date

/** The waiting room's rule (joining runs from the start in VideoCoachingTest): the call opens five minutes before the start. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    /**
     * Parsed from JSON with GsonDateAdapter registered for Date, so the session's start string is
     * read by that adapter; tests needing another start replace the session through copy.
     */
    private val appointment: Appointment = GsonBuilder().registerTypeAdapter(Date::class.java, GsonDateAdapter()).create().fromJson(
        """{"id":90,"status":"accepted","session":{"id":40,"start":"2030-05-01T09:30:00Z","duration_minutes":45,"coach_id":3,"status":"accepted"}}""",
        Appointment::class.java
    )

    /**
     * The view model reads the appointment from the handle under "appointment_key", so this key
     * must match the one it looks up.
     */
    private fun waitingRoom(appointment: Appointment) = WaitingRoomViewModel(
        SavedStateHandle(mapOf("appointment_key" to appointment)),
        VideoSessionManager.getInstance(RuntimeEnvironment.getApplication()), AnalyticsManager()
    )

    @Test
    fun theRoomOpensFiveMinutesBeforeTheStart() {
        // Shifts the start relative to now: startingIn(4) is System.currentTimeMillis() + 240,000
        // ms.
        fun startingIn(minutes: Int) = appointment.copy(session = Session(40, Date(System.currentTimeMillis() + minutes * 60_000L), null, 45, 3, SessionStatus.ACCEPTED))
        // Four minutes ahead falls inside the five-minute window and six falls outside it, so the
        // boundary lies between the two.
        assertTrue(waitingRoom(startingIn(4)).isSessionAvailable())
        assertFalse(waitingRoom(startingIn(6)).isSessionAvailable())
    }

    @Test
    fun theFrontCameraIsMirroredAfterAFlipFromTheBackOne() {
        // Drops any manager left by an earlier test before the cameras it should see are
        // registered.
        VideoSessionManager.release()
        val context = RuntimeEnvironment.getApplication()
        // Registers camera "0" facing back and camera "1" facing front with the shadow
        // CameraManager.
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(context.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
        }
        val room = waitingRoom(appointment)
        val preview = VideoView(context)
        // The first flip comes before a preview is attached, and the attached preview is then
        // unmirrored.
        room.onFlipCameraClick()
        room.attachLocalVideo(preview)
        assertFalse(preview.mirror)
        // The second flip, followed by turning the video on, leaves the same preview mirrored.
        room.onFlipCameraClick()
        room.onVideoClick(true)
        assertTrue(preview.mirror)
        VideoSessionManager.release()
    }

    @Test
    fun aCallStartedWithABluetoothHeadsetKeepsTheSpeakerOff() {
        VideoSessionManager.release()
        val context = RuntimeEnvironment.getApplication()
        val audio = context.getSystemService(AudioManager::class.java)
        // The only output device reported is a Bluetooth SCO headset.
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()))
        // The room itself can't be joined here (Twilio's native library, README); the speaker is set before that.
        assertThrows(MissingLibraryException::class.java) { VideoSessionManager.getInstance(context).connect("room-1", "room-token-1", true, true) }
        assertFalse(audio.isSpeakerphoneOn)
        VideoSessionManager.release()
    }

    @Test
    fun endingACallGivesBackTheAudioFocusAndModeAndUnregistersTheHeadsetReceiver() {
        VideoSessionManager.release()
        val context = RuntimeEnvironment.getApplication()
        val audio = context.getSystemService(AudioManager::class.java)
        // Runs the same checks twice, once ending the call with disconnect and once with release.
        for (end in listOf({ VideoSessionManager.getInstance(context).disconnect() }, { VideoSessionManager.release() })) {
            assertThrows(MissingLibraryException::class.java) { VideoSessionManager.getInstance(context).connect("room-1", "room-token-1", true, true) }
            end()
            assertEquals(AudioManager.MODE_NORMAL, audio.mode)
            // The focus request given up is the very object last requested, not merely an equal
            // one.
            assertSame(shadowOf(audio).lastAudioFocusRequest.audioFocusRequest, shadowOf(audio).lastAbandonedAudioFocusRequest)
            assertFalse(shadowOf(context).hasReceiverForIntent(Intent(Intent.ACTION_HEADSET_PLUG)))
        }
    }
}
