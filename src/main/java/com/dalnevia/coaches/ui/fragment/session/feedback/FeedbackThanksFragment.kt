/*
 * Shows the closing thank-you screen of the session feedback flow, with a title built from the
 * coach name that FeedbackThanksViewModel publishes. Both the finish button and back navigation
 * call the view model's onFinishClick. When its finish event fires, the fragment posts
 * should_update_user_appointments_result to the parent fragment manager and unwinds the
 * appointment_flow back stack entries.
 */
package com.dalnevia.coaches.ui.fragment.session.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentFeedbackThanksBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.getFragmentFormattedString
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.session.feedback.FeedbackThanksViewModel

class FeedbackThanksFragment : BaseFragment<FragmentFeedbackThanksBinding>(FragmentFeedbackThanksBinding::inflate) {

    /**
     * The factory receives the fragment's arguments, which carry the appointment stored by show.
     */
    override val viewModel: FeedbackThanksViewModel by viewModels {
        FeedbackThanksViewModel.produceFactory(this, arguments, analyticsManager)
    }

    override fun onBindingReady(binding: FragmentFeedbackThanksBinding) {
        val ui = UiOptionManager

        // Apply UiOptions styles
        ui.applyTextStyles(
            binding.messageText to Font.bold,
            binding.titleText to FontBody.regular
        )

        ui.stylePrimaryButton(binding.button)

        ui.tintConfirmationImage(binding.imageView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTexts()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener(this::onFinishClick)
    }

    private fun observeViewModel() = with(viewModel) {
        coachName.observe(viewLifecycleOwner, this@FeedbackThanksFragment::showThanksMessage)
        finish.observe(viewLifecycleOwner, this@FeedbackThanksFragment::onFinishedResult)
    }

    /**
     * titleText is not set here; it is filled only by showThanksMessage once coachName emits.
     */
    private fun setTexts() = with(binding){
        messageText.text = getBindingString(R.string.feedback_thanks_message)
        button.text = getBindingString(R.string.feedback_thanks_finish)

        // Apply UiOptions formatting
        val ui = UiOptionManager
        ui.formatButtonText(button)
    }

    private fun onFinishClick(view: View) {
        viewModel.onFinishClick()
    }

    /**
     * The coach name is inserted into the feedback_thanks_text format string.
     */
    private fun showThanksMessage(message: String) {
        binding.titleText.text = getFragmentFormattedString(R.string.feedback_thanks_text, message)
    }

    /**
     * The empty bundle is only a signal to refresh appointments and is posted before popping; with
     * the inclusive flag the topmost appointment_flow entry and any consecutive entries below it
     * with that name are removed together.
     */
    private fun onFinishedResult(nothing: Unit?) {
        parentFragmentManager.setFragmentResult("should_update_user_appointments_result", Bundle())
        parentFragmentManager.popBackStack("appointment_flow", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Back goes through the same finish path as the button, so a back press also posts the refresh
     * result before the stack is popped.
     */
    override fun navigateBack() {
        viewModel.onFinishClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val className: String = FeedbackThanksFragment::class.java.name
        /**
         * Mirrors FeedbackCoachFragment.show: the appointment goes under appointment_key,
         * container E is replaced and the entry joins appointment_flow so onFinishedResult can pop
         * it.
         */
        fun show(fm: androidx.fragment.app.FragmentManager, appointment: Appointment) {
            // Create the fragment
            val fragment = FeedbackThanksFragment().apply {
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
