/*
 * Collects a coach rating and optional notes after a session, keeping the chosen rate in
 * FeedbackCoachViewModel and mirroring it back into the RateView and submit button. Submitting
 * trims and stores the notes, then asks the view model to proceed. An emitted appointment moves
 * the flow on to FeedbackCallFragment. An emitted submit result posts a rejoin_request fragment
 * result and leaves the screen, and back presses are routed through the view model's rejoin action
 * instead of popping directly.
 */
package com.dalnevia.coaches.ui.fragment.session.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentFeedbackCoachBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.getTrimmedText
import com.dalnevia.coaches.ui.custom.RateView
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.session.feedback.FeedbackCoachViewModel

class FeedbackCoachFragment : BaseFragment<FragmentFeedbackCoachBinding>(FragmentFeedbackCoachBinding::inflate) {

    /**
     * The factory receives the fragment's arguments, so the appointment that show stores under
     * appointment_key reaches the view model this way.
     */
    override val viewModel: FeedbackCoachViewModel by viewModels {
        FeedbackCoachViewModel.produceFactory(this, arguments, analyticsManager)
    }

    override fun onBindingReady(binding: FragmentFeedbackCoachBinding) {
        val ui = UiOptionManager

        // Setup toolbar
        setupToolbar(binding.toolbar)
        
        // Apply UiOptions styles
        ui.applyTextStyles(
            binding.messageText to Font.bold,
            binding.subtitleText to FontBody.regular,
            binding.titleText to Font.bold
        )

        ui.styleEnabledButton(binding.button)

        ui.styleInputFields(binding.textInput)

        ui.styleSecondaryButton(binding.secondaryButton)
        
        ui.styleToolbar(binding.toolbar)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        setTexts()
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener(this::onSubmitClick)
        binding.secondaryButton.setOnClickListener(this::onRejoinClick)

        // Each change enables submit only for a rate above zero (rate 3 enables it, 0 disables it)
        // and records the rate in the view model; the max argument is not used.
        binding.rateView.setListener(object : RateView.RateListener {
            override fun onRateChanged(rate: Int, max: Int) {
                binding.button.isEnabled = rate > 0
                viewModel.setCoachRate(rate)
            }
        })
    }

    /**
     * Observers are bound to viewLifecycleOwner, so a rebuilt view gets the latest stored rate
     * again, restoring both the RateView and the button state.
     */
    private fun observeViewModel() = with(viewModel) {
        loading.observe(viewLifecycleOwner, this@FeedbackCoachFragment::onLoadingChanged)
        rate.observe(viewLifecycleOwner, this@FeedbackCoachFragment::onRateChanged)
        appointmentResult.observe(viewLifecycleOwner, this@FeedbackCoachFragment::onAppointmentFeedback)
        submitResult.observe(viewLifecycleOwner, this@FeedbackCoachFragment::onRejoinRequested)
    }

    private fun setTexts() = with(binding){
        messageText.text = getBindingString(R.string.feedback_coach_message)
        subtitleText.text = getBindingString(R.string.feedback_coach_subtitle)
        titleText.text   = getBindingString(R.string.feedback_coach_title)
        secondaryButton.text = getBindingString(R.string.feedback_coach_rejoin)
        button.text = getBindingString(R.string.feedback_coach_next)
        textInput.hint = getBindingString(R.string.feedback_coach_notes_hint)

        // Apply UiOptions formatting
        val ui = UiOptionManager
        ui.formatButtonText(button)
        ui.setEditTextTypefaces(arrayOf(textInput), FontBody.regular)
    }

    /**
     * Notes are stored before onCoachRateNextClick so the view model already holds them when it
     * proceeds; an empty field gives trimmed, possibly empty text.
     */
    private fun onSubmitClick(view: View) = with(viewModel) {
        setNotes(binding.textInput.getTrimmedText())
        onCoachRateNextClick()
    }

    private fun onRejoinClick(view: View) = viewModel.rejoinClick()

    /**
     * Both buttons follow the same loading flag, so neither looks idle while the other is busy.
     */
    private fun onLoadingChanged(loading: Boolean) {
        binding.button.loading = loading
        binding.secondaryButton.loading = loading
    }

    private fun onRateChanged(rate: Int) {
        binding.rateView.rate = rate
        binding.button.isEnabled = rate > 0
    }

    private fun onAppointmentFeedback(appointment: Appointment) {
        FeedbackCallFragment.show(parentFragmentManager, appointment)
    }

    /**
     * Calls super.navigateBack because this class overrides navigateBack to call rejoinClick;
     * using the override here would request another rejoin instead of leaving.
     */
    private fun onRejoinRequested(nothing: Unit?) {
        // Notify the parent about the rejoin request
        parentFragmentManager.setFragmentResult("rejoin_request", Bundle())
        super.navigateBack()
    }

    /**
     * Back navigation takes the same path as the secondary button, so actually leaving happens in
     * onRejoinRequested rather than here.
     */
    override fun navigateBack() {
        viewModel.rejoinClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val className: String = FeedbackCoachFragment::class.java.name
        /**
         * The appointment travels as a parcelable under appointment_key; the transaction replaces
         * the current fragment in container E, tags it with className and adds it under the
         * appointment_flow entry name that FeedbackThanksFragment later pops.
         */
        fun show(fm: androidx.fragment.app.FragmentManager, appointment: Appointment) {
            // Create the fragment
            val fragment = FeedbackCoachFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("appointment_key", appointment)
                }
            }
            
            // Replace the current content of the container
            fm.beginTransaction()
                .replace(R.id.E, fragment, className)
                .addToBackStack("appointment_flow")
                .commit()
        }
    }

}
