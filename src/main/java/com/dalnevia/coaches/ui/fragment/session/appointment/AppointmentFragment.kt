/*
 * Shows one coaching appointment: the session time, the coach's avatar, name, expertise and
 * languages, optional notes and focus areas, with join and cancel actions. The fragment's
 * arguments go to the view model factory, and the view model publishes the appointment plus join,
 * cancel and back events as observables. Taps are only forwarded to the view model, and the
 * fragment reacts to the events it emits by opening the waiting room or the cancel screen, or by
 * navigating back. Static labels are set once when the view is created, and appointment data then
 * fills only the variable fields.
 */
package com.dalnevia.coaches.ui.fragment.session.appointment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentSessionBinding
import com.dalnevia.coaches.extensions.addAreaTagChips
import com.dalnevia.coaches.extensions.addLanguageFlags
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.session.waiting.WaitingRoomFragment
import com.dalnevia.coaches.utils.GlobalLayoutListener
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.session.appointment.AppointmentViewModel

class AppointmentFragment :
    BaseFragment<FragmentSessionBinding>(
        FragmentSessionBinding::inflate
    ) {

    /**
     * Created on first access from this fragment's arguments, which showAppointment fills with the
     * appointment, and from the analytics manager.
     */
    override val viewModel: AppointmentViewModel by viewModels {
        AppointmentViewModel.produceFactory(this, arguments, analyticsManager)
    }
    /**
     * One listener per fragment instance, attached in onViewCreated to the join button and scroll
     * view.
     */
    private val layoutListener by lazy { GlobalLayoutListener() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are set and listeners wired before observing, so the first appointment emission
        // lands on an initialised view.
        bindTexts()

        initListeners()

        observeViewModel()

        layoutListener.attach(binding.joinBtn, binding.scrollView)
    }

    /**
     * Titles, the secondary text and the subtitle use the bold font, while notes and footer use
     * the regular body font.
     */
    override fun onBindingReady(binding: FragmentSessionBinding) {
        val uiOptionManager = UiOptionManager
        setupToolbar(binding.toolbar)

        uiOptionManager.applyTextStyles(
            binding.headerText to Font.bold,
            binding.focusAreaTitleTv to Font.bold,
            binding.notesTitleTv to Font.bold,
            binding.notesTv to FontBody.regular,
            binding.subtitleText to Font.bold,
            binding.secondaryText to Font.bold,
            binding.footerText to FontBody.regular
        )
        uiOptionManager.stylePrimaryButton(binding.joinBtn)

        uiOptionManager.styleToolbar(binding.toolbar)

    }


    /**
     * Navigation is not done here. The view model answers with joinClicks or cancelClicks, handled
     * in observeViewModel.
     */
    private fun initListeners() {
        binding.sessionTimeView.setCancelButton {
            viewModel.onCancelClick()
        }
        binding.joinBtn.setOnClickListener {
            viewModel.onJoinClick()
        }
    }

    private fun observeViewModel() {

        // Tied to viewLifecycleOwner, so observers end with the view and are not duplicated when
        // the view is recreated.
        viewModel.appointmentData.observe(this.viewLifecycleOwner) { data ->
            bindAppointment(data)
        }

        // Shown on parentFragmentManager, the same manager that hosts this fragment.
        viewModel.joinClicks.observe(this.viewLifecycleOwner) { appointment ->
            WaitingRoomFragment.show(parentFragmentManager, appointment)
        }

        viewModel.cancelClicks.observe(this.viewLifecycleOwner) { appointment ->
            CancelAppointmentFragment.show(parentFragmentManager, appointment)
        }

        viewModel.backClicks.observe(this.viewLifecycleOwner) {
            // super is required: this class overrides navigateBack to call onBackPressed, so
            // calling its own version would send the event back to the view model instead of
            // leaving.
            super.navigateBack()
        }
    }



    private fun bindTexts() = with(binding) {
        with (headerText) {
            setText(getBindingString(R.string.appointment_title))
        }
        with (focusAreaTitleTv) {
            setText(getBindingString(R.string.focus_areas_title))
        }
        with (notesTitleTv) {
            setText(getBindingString(R.string.notes_title))
        }
        with (subtitleText) {
            setText(getBindingString(R.string.appointment_subtitle))
        }
        with (joinBtn) {
            setText(getBindingString(R.string.join_session))
        }
        // Runs after setText so the formatting applies to the final label.
        UiOptionManager.formatButtonText(joinBtn)
    }




    /**
     * Null parts are skipped and keep their previous values. For example, with a null session the
     * time view is left unchanged.
     */
    private fun bindAppointment(appointment: Appointment) {

        with(binding) {
            appointment.session?.let {
                sessionTimeView.date = it.start
                sessionTimeView.durationMinutes = it.durationMinutes
            }

            appointment.coach?.let { coach ->
                // Load image
                avatarIv.loadImageWithBlurHash(
                    imageUrl = coach.avatarUrl,
                    blurHash = coach.avatarBlurHash
                )
                // Set coach name and expertise
                secondaryText.setText(coach.name)
                footerText.setText(coach.expertise)
                // Set languages
                coach.languages?.let { languages ->
                    languagesFlexBox.addLanguageFlags(languages)
                }
            }


            // Null and empty notes both hide the title and text. With notes = "" the text is still
            // set to "", while null leaves it untouched.
            notesTitleTv.isVisible = !appointment.notes.isNullOrEmpty()
            notesTv.isVisible = !appointment.notes.isNullOrEmpty()


            // Set notes
            appointment.notes?.let {
                notesTv.setText(it)
            }

            // Set focus areas
            focusAreaTitleTv.isVisible = !appointment.areas.isNullOrEmpty()
            // An empty area list hides the title and chip group, but addAreaTagChips is still
            // called with that empty list.
            areaTagsChipGroup.isVisible = !appointment.areas.isNullOrEmpty()

            appointment.areas?.let { areas ->
                areaTagsChipGroup.addAreaTagChips(areas)
            }
        }
    }

    // Back navigation is routed through the view model
    override fun navigateBack() {
        viewModel.onBackPressed()
    }

    companion object {
        /**
         * The fully qualified class name, used as this fragment's transaction tag.
         */
        private val TAG = AppointmentFragment::class.java.name

        fun getTag(): String {
            return TAG
        }

        /**
         * Replaces the content of R.id.E and adds the transaction to the "appointment_flow" back
         * stack, so back pops this screen. commit only schedules the change.
         */
        fun showAppointment(fm: FragmentManager, appointment: Appointment) {
            val fragment = AppointmentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("appointment_key", appointment)
                }
            }

            fm.beginTransaction()
                .replace(R.id.E, fragment, AppointmentFragment.getTag())
                .addToBackStack("appointment_flow")
                .commit()
        }
    }
}
