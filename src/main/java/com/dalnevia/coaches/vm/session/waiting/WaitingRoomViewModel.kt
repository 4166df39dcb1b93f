/*
 * Backs a pre-call waiting room. It reads the appointment from saved state and polls once per
 * second on the main thread until the session can be joined. It mirrors microphone and camera
 * toggles into LiveData, analytics and the shared video session manager. Joining fetches the room
 * config and emits a VideoSessionData that bundles the appointment with the current audio and
 * video flags.
 */
package com.dalnevia.coaches.vm.session.waiting

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.VideoSessionData
import com.dalnevia.coaches.repo.SessionsRepository
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.utils.VideoSessionManager
import com.dalnevia.coaches.vm.BaseViewModel
import com.twilio.video.VideoView
import java.util.concurrent.TimeUnit

class WaitingRoomViewModel(
    savedStateHandle: SavedStateHandle,
    private val videoSessionManager: VideoSessionManager,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Read once at construction. When the key is absent this is null, so the availability check
     * always reports false and onCallClick stops after its analytics event.
     */
    val appointment: Appointment? = savedStateHandle[ARG_APPOINTMENT]

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A single shared Runnable instance is needed so that removeCallbacks in onCleared can cancel
     * whatever delayed post is still pending.
     */
    private val availabilityRunnable by lazy {
        Runnable { runAvailabilityCheck() }
    }

    private val appointmentLiveData = MutableLiveData<Appointment>()
    val appointmentData: LiveData<Appointment> = appointmentLiveData

    private val sessionAvailabilityLiveData = MutableLiveData<Boolean>()
    val sessionAvailabilityData: LiveData<Boolean> = sessionAvailabilityLiveData

    private val audioEnabledLiveData = MutableLiveData<Boolean>()
    val audioEnabledData: LiveData<Boolean> = audioEnabledLiveData

    private val videoEnabledLiveData = MutableLiveData<Boolean>()
    val videoEnabledData: LiveData<Boolean> = videoEnabledLiveData

    private val videoSessionEvent = SingleLiveEvent<VideoSessionData>()
    val videoSessionEventData: LiveData<VideoSessionData> = videoSessionEvent


    /**
     * Both start off. onCallClick reads them when the room config arrives, not when the button is
     * pressed, so a toggle made during the request is included.
     */
    var audioEnabled: Boolean = false
    var videoEnabled: Boolean = false

    init {
        appointment?.let { appointmentLiveData.value = it }
        // Posted rather than called directly, so the first check runs on a later main-loop pass
        // after construction finishes.
        handler.post(availabilityRunnable)
        audioEnabledLiveData.value = audioEnabled
        videoEnabledLiveData.value = videoEnabled
    }

    /**
     * Reschedules itself one second later while unavailable and stops at the first true result, so
     * this loop never sets availability back to false.
     */
    private fun runAvailabilityCheck() {
        val isAvailable = isSessionAvailable()
        sessionAvailabilityLiveData.value = isAvailable
        if (!isAvailable) {
            handler.postDelayed(availabilityRunnable, TimeUnit.SECONDS.toMillis(1))
        }
    }

    // Joinable from five minutes before the session start onward.
    fun isSessionAvailable(): Boolean {
        val sessionStart = appointment?.session?.start ?: return false
        val difference = sessionStart.time - System.currentTimeMillis()
        // Example: a start 3 minutes away gives 180000 ms, inside 0..300000, so true. A start 10
        // minutes away gives 600000, so false. A start 2 minutes ago is negative, so true.
        return (difference in 0..TimeUnit.MINUTES.toMillis(5))
                || difference < 0
    }

    fun onCallClick() {
        analyticsManager.trackEvent("hum_coach_join_now") {
            putString("section", "Video call preview")
            appointment?.coach?.id?.let { coachId ->
                putInt("coach_id", coachId)
            }
        }
        // The join event is tracked before this check, so it is sent even when there is no
        // appointment to join.
        val appointmentId = appointment?.id ?: return
        launchWithErrorHandle(
            apiCall = { SessionsRepository.getAppointmentRoomConfig(appointmentId) },
            onResultCallback = { roomConfig ->
                videoSessionEvent.value =
                    VideoSessionData(appointment, audioEnabled, videoEnabled, roomConfig)
            },
        )
    }

    fun onMicClick(enabled: Boolean) {
        val event = if (enabled) "hum_coach_audio_on" else "hum_coach_audio_off"
        analyticsManager.trackEvent(event) {
            putString("section", "Video call preview")
            appointment?.coach?.id?.let { coachId ->
                putInt("coach_id", coachId)
            }
        }
        // The flag, the LiveData and the session manager are updated together so the UI and the
        // later VideoSessionData agree with the live audio state.
        audioEnabled = enabled
        audioEnabledLiveData.value = audioEnabled
        videoSessionManager.setAudioEnabled(audioEnabled)
    }

    fun onFlipCameraClick() {
        videoSessionManager.switchCamera()
    }

    fun onVideoClick(enabled: Boolean) {
        val event = if (enabled) "hum_coach_camera_on" else "hum_coach_camera_off"
        analyticsManager.trackEvent(event) {
            putString("section", "Video call preview")
            appointment?.coach?.id?.let { coachId ->
                putInt("coach_id", coachId)
            }
        }
        videoEnabled = enabled
        videoEnabledLiveData.value = videoEnabled

        videoSessionManager.updateVideoEnabled(enabled)
    }

    fun attachLocalVideo(localVideoView: VideoView) {
        videoSessionManager.localView = localVideoView
    }

    fun detachLocalVideo(localVideoView: VideoView) {
        // Clears only when this exact view is still the attached one, so a view registered later
        // by another screen is not dropped.
        if (videoSessionManager.localView == localVideoView) videoSessionManager.localView = null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending delayed check so the polling stops together with the ViewModel.
        handler.removeCallbacks(availabilityRunnable)
    }

    companion object {
        /**
         * Must match the key under which the appointment is placed in the arguments that seed the
         * SavedStateHandle.
         */
        private const val ARG_APPOINTMENT = "appointment_key"
    }
}
