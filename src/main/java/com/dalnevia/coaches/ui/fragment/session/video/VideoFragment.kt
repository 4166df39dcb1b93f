/*
 * Runs the video call screen: it attaches the local and remote video views to a shared
 * VideoSessionManager, wires four control buttons to the view model, and mirrors the view model's
 * LiveData (mic, camera, coach, participants, tracks and navigation events) onto the layout. The
 * local preview can be long-pressed and dragged, and dropping it inside the video frame snaps it
 * to a corner. Camera state is kept across restarts through videoEnabled, which is saved in
 * onSaveInstanceState, restored in onViewStateRestored and re-applied in onResume, while onStop
 * turns video off. Connection quality arrives through a static callback on the activity, set in
 * onViewCreated and cleared in onDestroy.
 */
package com.dalnevia.coaches.ui.fragment.session.video

import android.content.ClipData
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.ConnectionQuality
import com.dalnevia.coaches.data.entity.VideoSessionData
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentVideoBinding
import com.dalnevia.coaches.extensions.hasAudioPermission
import com.dalnevia.coaches.extensions.hasCameraPermission
import com.dalnevia.coaches.extensions.getFragmentFormattedString
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.ui.MainCoachesActivity
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.home.HomeFragment
import com.dalnevia.coaches.ui.fragment.session.feedback.FeedbackCoachFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.utils.VideoSessionManager
import com.dalnevia.coaches.utils.showSnack
import com.dalnevia.coaches.vm.session.video.VideoViewModel
import com.dalnevia.coaches.vm.session.video.VideoViewModelFactory
import com.twilio.video.VideoScaleType

class VideoFragment : BaseFragment<FragmentVideoBinding>(FragmentVideoBinding::inflate), MainCoachesActivity.ConnectionQualityCallback {

    /**
     * The factory lambda runs lazily on the first read of viewModel, which happens in
     * observeViewModel after the view is inflated, so binding is valid here; the views are
     * attached to the singleton manager before the factory receives it, and the fragment arguments
     * carry the session data put there by show.
     */
    override val viewModel: VideoViewModel by viewModels {
        val vsm = VideoSessionManager.getInstance(requireContext()).apply {
            localView = binding.localVideoView
            remoteView = binding.remoteVideView
        }
        VideoViewModelFactory(this, vsm, analyticsManager, arguments)
    }

    /**
     * Whether onResume should turn the camera back on; it starts false and stays false when
     * nothing was saved.
     */
    private var videoEnabled = false

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle or a missing key both give false, so a fresh screen starts with video off.
        videoEnabled = savedInstanceState?.getBoolean("video_enabled") ?: false
    }

    override fun onBindingReady(binding: FragmentVideoBinding) {
        UiOptionManager.applyTextStyles(
            binding.waitingForLabelTv to FontBody.bold,
            binding.poorConnectionTv to Font.regular,
        )
        UiOptionManager.setTextViewTypeface(binding.videoDisabledTv, FontBody.regular)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVideoViews()
        setupControls()
        observeViewModel()
        setupLocalDrag()
        registerRejoinListener()
        // The callback slot is a single static field on the activity, so only one listener is
        // registered at a time; it is cleared in onDestroy.
        MainCoachesActivity.connectionQualityCallback = this
    }

    private fun setupVideoViews() = with(binding) {
        root.keepScreenOn = true
        localVideoView.apply {
            // The local preview is placed above the remote surface in z-order, and the remote one
            // is not, so the small preview is not hidden behind the full-screen remote video.
            setZOrderOnTop(true)
            setZOrderMediaOverlay(true)
            setEnableHardwareScaler(true)
            videoScaleType = VideoScaleType.ASPECT_FILL
        }
        remoteVideView.apply {
            setZOrderOnTop(false)
            setZOrderMediaOverlay(false)
            setEnableHardwareScaler(true)
            videoScaleType = VideoScaleType.ASPECT_FILL
        }
        binding.videoDisabledTv.text = getBindingString(R.string.video_disabled)
        binding.poorConnectionTv.text = getBindingString(R.string.poor_connection)
    }

    private fun setupLocalDrag() = with(binding) {
        // Returning true for ACTION_DRAG_STARTED is what keeps this listener receiving the later
        // events of the same drag, including the drop.
        val dragListener = View.OnDragListener { v, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> true
                DragEvent.ACTION_DRAG_LOCATION -> true
                DragEvent.ACTION_DROP -> {
                    // Snap the local preview to the quadrant it was dropped in
                    val lp = binding.previewCard.layoutParams as FrameLayout.LayoutParams
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // Example: on a 1000x2000 frame, a drop at (300, 1500) fails the first check
                    // because y is not in 0..1000, then matches the second, giving BOTTOM or
                    // START. The ranges are inclusive, so a drop exactly on a midline takes the
                    // earlier branch. Any point outside all four ranges falls back to BOTTOM.
                    val newGravity = when {
                        (x in 0..v.width / 2 && y in 0..v.height / 2) -> Gravity.TOP or Gravity.START
                        (x in 0..v.width / 2 && y in v.height / 2..v.height) -> Gravity.BOTTOM or Gravity.START
                        (x in v.width / 2..v.width && y in 0..v.height / 2) -> Gravity.TOP or Gravity.END
                        (x in v.width / 2..v.width && y in v.height / 2..v.height) -> Gravity.BOTTOM or Gravity.END
                        else -> Gravity.BOTTOM
                    }
                    lp.gravity = newGravity
                    // Assigning the params back is what makes the card lay out again with its new
                    // gravity.
                    binding.previewCard.layoutParams = lp
                    v.invalidate()
                    true
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    v.invalidate()
                    true
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    v.invalidate()
                    true
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    v.invalidate()
                    true
                }
                else -> false
            }
        }

        previewCard.apply {
            // The tag becomes the clip label and item text; the drop handler ignores the clip and
            // uses only the event coordinates.
            tag = "local_video_container_view"
            setOnLongClickListener {
                val item = ClipData.Item(tag as? CharSequence)
                val data = ClipData(tag as? CharSequence, arrayOf("text/plain"), item)
                val dragShadowBuilder = MyDragShadowBuilder(this)
                // startDragAndDrop exists from API 24; older devices use startDrag with the same
                // arguments, no local state and no flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.startDragAndDrop(data, dragShadowBuilder, null, 0)
                } else {
                    this.startDrag(data, dragShadowBuilder, null, 0)
                }
                true
            }
        }

        videoFrame.setOnDragListener(dragListener)
    }

    /**
     * Draws the drag shadow as a light grey rectangle the size of the dragged view, with the touch
     * point at its centre so the rectangle stays centred under the finger.
     */
    inner class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
        val shadow = ColorDrawable(Color.LTGRAY)
        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            val width = view.width
            val height = view.height
            shadow.setBounds(0, 0, width, height)
            size.set(width, height)
            touch.set(width / 2, height / 2)
        }

        override fun onDrawShadow(canvas: Canvas) {
            shadow.draw(canvas)
        }
    }

    private fun setupControls() = with(binding) {
        // Each toggle sends the inverse of the button's current selection; the selection itself
        // only changes when micStateLive or cameraStateLive emits, so the button shows the state
        // the view model reports.
        thirdButton.setOnClickListener {
            if (requireContext().hasAudioPermission())
                viewModel.onMicClick(!thirdButton.isSelected)
            else
                showSnack(R.string.permission_required)
        }

        firstButton.setOnClickListener { viewModel.onEndCallClick() }

        fourthButton.setOnClickListener {
            if (requireContext().hasCameraPermission())
                viewModel.onVideoClick(!fourthButton.isSelected)
            else
                showSnack(R.string.permission_required)
        }

        secondButton.setOnClickListener {
            // Switching camera is ignored without camera permission or while the camera button is
            // not selected; no message is shown in that case.
            if (requireContext().hasCameraPermission() && fourthButton.isSelected) {
                viewModel.onSwitchCameraClick()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.micStateLive.observe(viewLifecycleOwner) { binding.thirdButton.isSelected = it }
        // The preview and its disabled overlay always take opposite visibility, so exactly one of
        // them is shown.
        viewModel.cameraStateLive.observe(viewLifecycleOwner) { enabled ->
            binding.fourthButton.isSelected = enabled
            binding.localVideoView.visibility = if (enabled) View.VISIBLE else View.GONE
            binding.localVideoDisabledOverlay.visibility = if (enabled) View.GONE else View.VISIBLE
        }

        viewModel.coachStateLive.observe(viewLifecycleOwner) { coach ->
            binding.waitingForLabelTv.text = getFragmentFormattedString(R.string.waiting_for_coach, coach.name.toString())
            binding.coachAvatarIv.loadImageWithBlurHash(
                coach.avatarUrl,
                coach.avatarBlurHash
            )
        }

        viewModel.participantsEmptyLive.observe(viewLifecycleOwner) { binding.waitingForLabelTv.isVisible = it }
        viewModel.trackDisabledLive.observe(viewLifecycleOwner) { binding.coachAvatarIv.isVisible = it }
        viewModel.trackEnabledLive.observe(viewLifecycleOwner) {
            binding.remoteVideView.isVisible = it
        }

        viewModel.reminderEventLive.observe(
            viewLifecycleOwner,
        ) {
            // Before leaving, the current mic and video button states are posted under
            // "control_buttons_state" for the previous screen; super.navigateBack is used because
            // this class's own override ends the call instead.
            parentFragmentManager.setFragmentResult(
                "control_buttons_state",
                bundleOf(
                    "mic_enabled" to binding.thirdButton.isSelected,
                    "video_enabled" to binding.fourthButton.isSelected
                )
            )
            super.navigateBack()
        }

        viewModel.feedbackEventLive.observe(
            viewLifecycleOwner,
        ) {
            FeedbackCoachFragment.show(parentFragmentManager, it)
        }

        viewModel.timeoutEventLive.observe(
            viewLifecycleOwner
        ) {
            // The whole back stack is cleared before home is shown, so back from home cannot
            // return into the call flow.
            popAllFragments()
            HomeFragment.show(parentFragmentManager)
        }
    }

    override fun onConnectionQualityChanged(connectionQuality: ConnectionQuality) {
        // Callbacks that arrive while the fragment is not added or not resumed are dropped;
        // posting to the banner applies the visibility change on the UI thread.
        if (!isAdded || !isResumed) return
        val banner = binding.poorConnectionTv
        banner.post {
            banner.isVisible = connectionQuality == ConnectionQuality.POOR
        }
    }

    private fun registerRejoinListener() {
        // When another screen posts "rejoin_request", the singleton manager gets this fragment's
        // current views reattached and is handed to the view model again; the listener is bound to
        // this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("rejoin_request", this) { requestKey, result ->
            when (requestKey) {
                "rejoin_request" -> {
                    val vsm = VideoSessionManager.getInstance(requireContext()).apply {
                        localView = binding.localVideoView
                        remoteView = binding.remoteVideView
                    }
                    viewModel.setSessionManager(vsm)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only turns the camera on here; onStop always turns it off, so a resume after a stop
        // restores it just when videoEnabled was true.
        if (videoEnabled) {
            viewModel.onVideoClick(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Every stop, including going to the background or being covered by another screen,
        // switches video off.
        viewModel.onVideoClick(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // videoEnabled is refreshed only here, from the button's selected state at save time, while
        // the view exists (on the back stack under the feedback screen it is gone).
        if (view != null) videoEnabled = binding.fourthButton.isSelected
        outState.putBoolean("video_enabled", videoEnabled)
    }

    override fun onDestroy() {
        super.onDestroy()
        MainCoachesActivity.connectionQualityCallback = null
    }

    /**
     * Back presses end the call rather than popping the fragment; any navigation then follows from
     * the view model's events.
     */
    override fun navigateBack() {
        viewModel.onEndCallClick()
    }

    companion object {
        /**
         * The class name serves as the transaction tag for this fragment.
         */
        val tag: String = VideoFragment::class.java.name

        fun show(fragmentManager: FragmentManager, videoSessionData: VideoSessionData) {
            // Replaces the content of R.id.E and pushes the transaction onto the back stack under
            // "appointment_flow"; the session data travels in the arguments under
            // "video_session_data" and reaches the view model through the factory.
            fragmentManager
                .beginTransaction()
                .replace(
                    R.id.E, VideoFragment().apply {
                        arguments = bundleOf("video_session_data" to videoSessionData)
                    }, tag
                )
                .addToBackStack("appointment_flow")
                .commit()
        }
    }
}
