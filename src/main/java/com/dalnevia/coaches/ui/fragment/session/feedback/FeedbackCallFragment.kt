/*
 * Shows a call feedback screen where the user rates the call, adds optional notes and continues.
 * show() replaces the fragment in a container and puts the appointment in its arguments, and those
 * arguments feed the FeedbackCallViewModel factory. The rating and notes go into the view model as
 * the user acts. The view model's loading, rate and appointmentResult LiveData drive the button
 * and rate view, and once a result arrives they open FeedbackThanksFragment. Styling is applied in
 * onBindingReady, while texts, listeners and observers are set up in onViewCreated.
 */
package com.dalnevia.coaches.ui.fragment.session.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentFeedbackCallBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.getTrimmedText
import com.dalnevia.coaches.ui.custom.RateView
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.session.feedback.FeedbackCallViewModel

class FeedbackCallFragment : BaseFragment<FragmentFeedbackCallBinding>(FragmentFeedbackCallBinding::inflate) {

    companion object {
        private val TAG = FeedbackCallFragment::class.java.name
        fun getFragmentTag() = TAG
        fun show(fm: FragmentManager, appointment: Appointment) {
            // Replace, not add, so this screen takes the container's place, and the back-stack
            // entry lets back navigation restore the previous screen.
            fm.beginTransaction().replace(R.id.E, FeedbackCallFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("appointment_key", appointment)
                }
            }, getFragmentTag())
                .addToBackStack("appointment_flow")
                .commit()
        }
    }

    /**
     * The factory gets the fragment's arguments, so the appointment that show() put there reaches
     * the view model.
     */
    override val viewModel by viewModels<FeedbackCallViewModel> {
        FeedbackCallViewModel.produceFactory(
            this, arguments, analyticsManager  // Pass arguments from Fragment
        )
    }

    override fun onBindingReady(binding: FragmentFeedbackCallBinding) {
        binding.apply {
            UiOptionManager.let {
                setupToolbar(toolbar)
                it.applyTextStyles(
                    messageText to Font.bold,
                    subtitleText to FontBody.regular,
                    titleText to Font.bold
                )
                it.styleEnabledButton(button)
                it.styleInputFields(textInput)
                it.styleToolbar(toolbar)
                it.formatButtonText(button)

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        bindTexts()
    }

    private fun bindTexts() {
        binding.apply {
            messageText.text = getBindingString(R.string.w0)
            subtitleText.text = getBindingString(R.string.v0)
            titleText.text = getBindingString(R.string.o0)
            button.text = getBindingString(R.string.i0)
            textInput.hint = getBindingString(R.string.m0)
        }
    }

    private fun setupListeners() {
        binding.apply {
            button.setOnClickListener {
                // Notes are pushed before the click is signalled, so the view model already holds
                // the trimmed text when it handles the next step.
                viewModel.setNotes(textInput.getTrimmedText())
                viewModel.onCallRateNextClick()
            }

            rateView.setListener(object : RateView.RateListener {
                override fun onRateChanged(rating: Int, index: Int) {
                    // The button is enabled only for a rating above zero, so a rating of 0
                    // disables it again.
                    button.isEnabled = rating > 0
                    viewModel.setCallRate(rateView.rate)
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.button.loading = it
        }
        // This re-applies the view model's rating to the view, for example when the view is
        // recreated, and keeps the button's enabled state in step with it.
        viewModel.rate.observe(viewLifecycleOwner) {
            binding.rateView.rate = it
            binding.button.isEnabled = it > 0
        }
        // Each emitted appointment opens the thanks screen through the same parent fragment
        // manager.
        viewModel.appointmentResult.observe(viewLifecycleOwner) {
            FeedbackThanksFragment.show(parentFragmentManager, it)
        }
    }
}
