/*
 * Drives a video call screen from session data held in saved state, which gives the call settings,
 * the appointment and the room credentials. Init connects through the session manager and starts a
 * background check of whether feedback was already given. The manager then calls back into the
 * listener methods below. The button handlers keep micEnabled and videoEnabled in step with the UI
 * and the manager, so a reconnect reuses them. When the call drops, onDisconnected requests
 * exactly one of feedback, timeout or reminder.
 */
package com.dalnevia.coaches.vm.session.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.VideoSessionData
import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.repo.SessionsRepository
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.utils.VideoSessionManager
import com.dalnevia.coaches.vm.BaseViewModel
import com.twilio.video.Room
import com.twilio.video.TwilioException
import kotlinx.coroutines.launch

class VideoViewModel(
    savedStateHandle: SavedStateHandle,
    private var sessionManager: VideoSessionManager,
    private val analytics: AnalyticsManager
) : BaseViewModel(), VideoSessionManager.SessionListener {

    private val sessionData: VideoSessionData? = savedStateHandle["video_session_data"]
    /**
     * Without session data, both the microphone and the camera start off.
     */
    private var micEnabled = sessionData?.micEnabled ?: false
    private var videoEnabled = sessionData?.videoEnabled ?: false
    /**
     * Written asynchronously by updateHasFeedbackStatus, so a disconnect that arrives before the
     * check finishes still sees false and asks for feedback.
     */
    private var hasFeedback = false

    private val micState = MutableLiveData<Boolean>()
    val micStateLive: LiveData<Boolean> = micState

    private val cameraState = MutableLiveData<Boolean>()
    val cameraStateLive: LiveData<Boolean> = cameraState

    private val coachState = MutableLiveData<Coach>()
    val coachStateLive: LiveData<Coach> = coachState

    private val participantsEmpty = MutableLiveData<Boolean>()
    val participantsEmptyLive: LiveData<Boolean> = participantsEmpty

    private val trackDisabled = MutableLiveData<Boolean>()
    val trackDisabledLive: LiveData<Boolean> = trackDisabled

    private val trackEnabled = MutableLiveData<Boolean>()
    val trackEnabledLive: LiveData<Boolean> = trackEnabled

    private val reminderEvent = SingleLiveEvent<Unit>()
    val reminderEventLive: LiveData<Unit> = reminderEvent

    private val feedbackEvent = SingleLiveEvent<Appointment>()
    val feedbackEventLive: LiveData<Appointment> = feedbackEvent

    private val timeoutEvent = SingleLiveEvent<Unit>()
    val timeoutEventLive: LiveData<Unit> = timeoutEvent

    init {
        connectToRoom()
        updateHasFeedbackStatus()
    }

    // True only when both the coach and the call feedback have been given.
    private suspend fun isHasFeedback(appointmentId: Int): Boolean {
        return when (val response = SessionsRepository.getAppointment(appointmentId)) {
            is ApiResult.Success -> {
                val appointment = response.data
                appointment.coachFeedback != null && appointment.callFeedback != null
            }
            is ApiResult.Error -> {
                // A failed request counts as no feedback, so the user is asked rather than
                // skipped.
                handleError(response.apiError)
                false
            }
        }
    }

    fun connectToRoom() {
        // Published before the null check, so the toggles show a state even when there is nothing
        // to connect to.
        micState.value = micEnabled
        cameraState.value = videoEnabled

        sessionData?.let { sessionData ->
            val accessToken = sessionData.roomConfig.accessToken
            val roomId = sessionData.roomConfig.roomId
            sessionData.appointment.coach?.let { coach ->
                coachState.value = coach
            }

            // Registered before connect so that callbacks produced while connecting reach this
            // view model.
            sessionManager.setSessionListener(this)
            sessionManager.connect(roomId, accessToken, micEnabled, videoEnabled)
        }
    }

    fun onEndCallClick() {
        analytics.trackEvent("hum_coach_leave_call") {
            sessionData?.appointment?.coach?.let { putInt("coach_id", it.id) }
        }
        sessionManager.disconnect()
    }

    fun onMicClick(enabled: Boolean) {
        analytics.trackEvent(if (enabled) "hum_coach_audio_on" else "hum_coach_audio_off") {
            putString("section", "Video call")
            sessionData?.appointment?.coach?.let { putInt("coach_id", it.id) }
        }
        // Stored so that a later connectToRoom, for example from setSessionManager, rejoins with
        // the same microphone state.
        micEnabled = enabled
        micState.value = enabled
        sessionManager.setAudioEnabled(enabled)
    }

    fun onSwitchCameraClick() {
        sessionManager.switchCamera()
    }

    fun onVideoClick(enabled: Boolean) {
        analytics.trackEvent(if (enabled) "hum_coach_camera_on" else "hum_coach_camera_off") {
            putString("section", "Video call")
            sessionData?.appointment?.coach?.let { putInt("coach_id", it.id) }
        }
        videoEnabled = enabled
        cameraState.value = enabled
        sessionManager.setVideoEnabled(enabled)
    }

    /**
     * Swaps in the new manager, then reconnects with the stored flags and reruns the feedback
     * check.
     */
    fun setSessionManager(sessionManager: VideoSessionManager) {
        this.sessionManager = sessionManager
        connectToRoom()
        updateHasFeedbackStatus()
    }

    fun updateHasFeedbackStatus() {
        sessionData?.appointment?.id?.let { appointmentId ->
            viewModelScope.launch {
                hasFeedback = isHasFeedback(appointmentId)
            }
        }
    }

    override fun onDisconnected() {
        // Ask for feedback first if it has not been given yet.
        if (!hasFeedback) {
            // With no appointment the block is skipped and the time check below runs instead.
            sessionData?.appointment?.let { appointment ->
                feedbackEvent.value = appointment
                // Leaves onDisconnected, so neither the timeout nor the reminder fires.
                return
            }
        }

        // A missing end time compares against 0, so it counts as a timeout. For example, with the
        // end at 1000 ms, a disconnect at 1500 raises the timeout and one at 900 raises the
        // reminder.
        if (System.currentTimeMillis() > sessionData?.appointment?.session?.end?.time ?: 0L) {
            timeoutEvent.value = Unit
        } else {
            reminderEvent.value = Unit
        }
    }

    override fun onCameraError(message: String?) {
        // A null message is dropped without posting anything.
        message?.let(::postErrorMessage)
    }

    override fun onRoomUpdated(room: Room?) {
        // A null room counts as empty. Only the first participant's first video track is checked,
        // so an empty room gives trackOn false. As a result, trackDisabled and trackEnabled are
        // always opposites.
        val isEmpty = room?.remoteParticipants?.isEmpty() ?: true
        val trackOn = room?.remoteParticipants?.firstOrNull()?.remoteVideoTracks?.firstOrNull()?.isTrackEnabled ?: false
        participantsEmpty.value = isEmpty
        trackDisabled.value = isEmpty || !trackOn
        trackEnabled.value = trackOn
    }

    override fun onSessionError(exception: TwilioException?) {
        // Exceptions without a message post nothing.
        exception?.message?.let(::postErrorMessage)
    }
}
