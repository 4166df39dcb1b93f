/*
 * Runs the waiting room shown before a video session for one appointment. It previews the local
 * camera, offers mic, camera, flip-camera and primary buttons, and passes each press to
 * WaitingRoomViewModel. LiveData from the view model then drives the button states, the title and
 * session time, the availability status, and the move to VideoFragment. Camera and microphone
 * permissions are requested once the view exists, and again when a toggle is pressed without them.
 * A granted permission toggles its control at once. Mic and video state can also be set from
 * outside through the "control_buttons_state" fragment result.
 */
package com.dalnevia.coaches.ui.fragment.session.waiting

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.VideoSessionData
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentWaitingRoomBinding
import com.dalnevia.coaches.extensions.getBindingFormattedString
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.hasAudioPermission
import com.dalnevia.coaches.extensions.hasCameraPermission
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.session.video.VideoFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.utils.VideoSessionManager
import com.dalnevia.coaches.utils.showSnack
import com.dalnevia.coaches.vm.session.waiting.WaitingRoomViewModel
import com.dalnevia.coaches.vm.session.waiting.WaitingRoomViewModelFactory

class WaitingRoomFragment : BaseFragment<FragmentWaitingRoomBinding>(
    FragmentWaitingRoomBinding::inflate
) {
    companion object {
        val className: String = WaitingRoomFragment::class.java.name

        /**
         * Puts the appointment in the arguments under "appointment_key", and those arguments reach
         * the view model factory as defaultArgs. Replaces the contents of R.id.E, tags the
         * fragment with className and adds the change to the "appointment_flow" back stack entry.
         */
        fun show(fm: FragmentManager, appointment: Appointment) {
            val fragment = WaitingRoomFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("appointment_key", appointment)
            }
            fm.beginTransaction()
                .replace(R.id.E, fragment, className)
                .addToBackStack("appointment_flow")
                .commit()
        }
    }

    /**
     * The factory lambda only runs on first access to viewModel, so requireContext() is called
     * while the fragment is attached.
     */
    override val viewModel: WaitingRoomViewModel by viewModels(
        factoryProducer = {
            val context = requireContext()
            val sessionManager = VideoSessionManager.getInstance(context)

            WaitingRoomViewModelFactory(
                owner = this,
                videoSessionManager = sessionManager,
                analyticsManager = analyticsManager,
                defaultArgs = arguments
            )
        }
    )

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created. The startup request and the per-button requests all share
     * this launcher, so every result goes through onPermissionsResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        onPermissionsResult(results)
    }

    /**
     * Observers and click listeners are set up before the permission prompt, so a grant that
     * toggles a control finds its observers already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupControls()
        observeViewModel()
        requestMissingPermissions()
        setupResultListener()
    }

    override fun onBindingReady(binding: FragmentWaitingRoomBinding) {
        UiOptionManager.applyTextStyles(
            Pair(binding.timerText, Font.bold),
            Pair(binding.statusText, FontBody.regular)
        )

        UiOptionManager.tintSelectedButtons(
            binding.actionButton,
            binding.endButton
        )

        UiOptionManager.styleToolbar(binding.toolbar)
    }

    /**
     * Releases the shared video session manager before the base class performs the back
     * navigation.
     */
    override fun navigateBack() {
        VideoSessionManager.release()
        super.navigateBack()
    }

    /**
     * Attaching in onStart and detaching in onStop keep the preview bound only while the fragment
     * is visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.attachLocalVideo(binding.videoView)
    }

    override fun onStop() {
        viewModel.detachLocalVideo(binding.videoView)
        super.onStop()
    }

    private fun initViews() {
        setupToolbarNavigation(binding.toolbar) { navigateBack() }

        // Keeps the display awake while the user waits.
        binding.root.keepScreenOn = true
        binding.infoText.text = binding.getBindingString(R.string.waiting_room_info)
        binding.statusText.text = binding.getBindingString(R.string.waiting_room_status)
    }

    private fun setupControls() {
        // Button roles by id: actionButton is mic, primaryButton calls onCallClick, endButton is
        // video and secondaryButton flips the camera.
        binding.actionButton.setOnClickListener { onMicClick(binding, it) }
        binding.primaryButton.setOnClickListener { onLeaveClick(it) }
        binding.endButton.setOnClickListener { onVideoClick(binding, it) }
        binding.secondaryButton.setOnClickListener { onFlipCameraClick(binding, it) }
    }

    private fun observeViewModel() {

        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }

        viewModel.audioEnabledData.observe(viewLifecycleOwner) { onMicStateChanged(it) }

        viewModel.videoEnabledData.observe(viewLifecycleOwner) { onVideoStateChanged(it) }

        viewModel.videoSessionEventData.observe(viewLifecycleOwner) { onVideoSessionEvent(it) }

        viewModel.appointmentData.observe(viewLifecycleOwner) { onAppointmentLoaded(it) }

        viewModel.sessionAvailabilityData.observe(viewLifecycleOwner) {
            onSessionAvailabilityChanged(
                it
            )
        }
    }

    private fun setupResultListener() {
        // Registered on the parent manager with this fragment as lifecycle owner, so results
        // posted there arrive only while this fragment is at least started.
        parentFragmentManager.setFragmentResultListener(
            "control_buttons_state",
            this
        ) { requestKey, bundle ->
            onControlButtonsState(requestKey, bundle)
        }
    }

    private fun requestMissingPermissions() {
        val missingPermissions = mutableListOf<String>()

        // Only permissions not yet held are collected. If both are granted, no prompt is launched.
        if (!requireContext().hasCameraPermission()) missingPermissions.add(Manifest.permission.CAMERA)
        if (!requireContext().hasAudioPermission()) missingPermissions.add(Manifest.permission.RECORD_AUDIO)

        if (missingPermissions.isNotEmpty()) permissionLauncher.launch(missingPermissions.toTypedArray())
    }

    private fun onMicClick(binding: FragmentWaitingRoomBinding, view: View) {
        // Sends the inverse of the current selection. The button itself changes only when
        // audioEnabledData emits and onMicStateChanged runs.
        if (requireContext().hasAudioPermission()) viewModel.onMicClick(!binding.actionButton.isSelected)
        else permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    private fun onMicStateChanged(audioEnabled: Boolean) {
        binding.actionButton.isSelected = audioEnabled
    }

    private fun onLeaveClick(view: View) {
        viewModel.onCallClick()
    }

    private fun onVideoClick(binding: FragmentWaitingRoomBinding, view: View) {
        if (requireContext().hasCameraPermission()) viewModel.onVideoClick(!binding.endButton.isSelected)
        else permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun onVideoStateChanged(videoEnabled: Boolean) {
        binding.endButton.isSelected = videoEnabled
        // The participants layout shows only while video is off.
        binding.participantsLayout.visibility = if (videoEnabled) View.GONE else View.VISIBLE
    }

    private fun onFlipCameraClick(binding: FragmentWaitingRoomBinding, view: View) {
        // Flipping does nothing unless the camera is permitted and video is currently on.
        if (requireContext().hasCameraPermission() && binding.endButton.isSelected) {
            viewModel.onFlipCameraClick()
        }
    }

    /**
     * Each returned permission is handled on its own. For example, if both were requested at
     * startup with both buttons unselected and both were granted, this calls onVideoClick(true)
     * and then onMicClick(true). Each denied permission triggers its own snackbar call.
     */
    private fun onPermissionsResult(results: Map<String, Boolean>) {
        results.forEach { (permission, granted) ->
            when (permission) {
                Manifest.permission.CAMERA -> {
                    if (granted) {
                        viewModel.onVideoClick(!binding.endButton.isSelected)
                    } else {
                        binding.showSnack(R.string.permission_denied)
                    }
                }

                Manifest.permission.RECORD_AUDIO -> {
                    if (granted) {
                        viewModel.onMicClick(!binding.actionButton.isSelected)
                    } else {
                        binding.showSnack(R.string.permission_denied)
                    }
                }
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding.primaryButton.loading = loading
    }

    private fun onVideoSessionEvent(videoSessionData: VideoSessionData) {
        // Every emitted session event opens VideoFragment on the same parent manager.
        VideoFragment.show(parentFragmentManager, videoSessionData)
    }

    private fun onAppointmentLoaded(appointment: Appointment) {
        binding.timerText.text = binding.getBindingFormattedString(
            R.string.waiting_room_title,
            appointment.coach?.name.toString()
        )
        binding.sessionTimeView.date = appointment.session?.start
        // A missing session or duration gives 0 minutes.
        binding.sessionTimeView.durationMinutes = appointment.session?.durationMinutes ?: 0
    }

    private fun onSessionAvailabilityChanged(available: Boolean) {
        binding.primaryButton.isEnabled = available
        // The primary button is enabled only when the session is available. Otherwise the status
        // uses the format string with the fixed argument "5".
        binding.statusText.text = if (available) binding.getBindingString(R.string.waiting_room_status)
        else binding.getBindingFormattedString(
            R.string.waiting_room_status_format,
            "5"
        )
    }

    private fun onControlButtonsState(requestKey: String, result: Bundle) {
        // getBoolean returns false for absent keys, so a bundle without "mic_enabled" or
        // "video_enabled" turns that control off.
        if (requestKey == "control_buttons_state") {
            val micEnabled = result.getBoolean("mic_enabled")
            val videoEnabled = result.getBoolean("video_enabled")

            viewModel.onMicClick(micEnabled)
            viewModel.onVideoClick(videoEnabled)
        }
    }
}
