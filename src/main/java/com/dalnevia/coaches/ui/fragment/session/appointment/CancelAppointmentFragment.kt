/*
 * Shows a confirmation screen for cancelling an appointment. It styles the views, fills in fixed
 * texts and then binds the session time and coach name from the view model's appointment data. A
 * confirm click is passed to the view model, and when cancelClicks emits, the fragment opens
 * AppointmentCanceledFragment through the parent fragment manager. show() puts the appointment in
 * the fragment's arguments under "appointment_key" and replaces container E with the fragment. The
 * view model factory reads those arguments.
 */
package com.dalnevia.coaches.ui.fragment.session.appointment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentSessionCancelBinding
import com.dalnevia.coaches.extensions.getBindingFormattedString
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.GlobalLayoutListener
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.session.appointment.CancelAppointmentViewModel

class CancelAppointmentFragment :
    BaseFragment<FragmentSessionCancelBinding>(FragmentSessionCancelBinding::inflate) {

    /**
     * Lazy, so one listener exists per fragment instance, and each new view attaches it again in
     * onViewCreated.
     */
    private val layoutListener by lazy { GlobalLayoutListener() }

    override val viewModel: CancelAppointmentViewModel by viewModels {
        // The factory receives the fragment, its arguments bundle (the appointment stored by
        // show()) and analyticsManager.
        CancelAppointmentViewModel.produceFactory(this, arguments, analyticsManager)
    }

    override fun onBindingReady(binding: FragmentSessionCancelBinding) {
        UiOptionManager.apply {
            applyTextStyles(
                binding.secondaryText to Font.bold,
                binding.primaryText to FontBody.bold,
                binding.captionText to FontBody.regular
            )
            stylePrimaryButton(binding.confirmCancelSessionBtn)
            tintCancelAppointmentImage(binding.imageView)
            styleToolbar(binding.toolbar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupConfirmButton()
        observeViewModel()
        // Attached last, after the texts and button styling are set.
        layoutListener.attach(binding.confirmCancelSessionBtn, binding.scrollView)
    }

    private fun setupConfirmButton() {
        binding.confirmCancelSessionBtn.setOnClickListener { viewModel.onConfirmCancelClick() }
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even while the fragment stays on the back stack.
        viewModel.appointmentData.observe(viewLifecycleOwner) { appointment ->
            bindAppointment(appointment)
        }
        viewModel.cancelClicks.observe(viewLifecycleOwner) {
            AppointmentCanceledFragment.show(parentFragmentManager)
        }
    }

    private fun initViews() {
        setupToolbarNavigation(binding.toolbar) { navigateBack() }
        binding.primaryText.text = binding.getBindingString(R.string.w)
        binding.captionText.text = binding.getBindingString(R.string.x)
        binding.confirmCancelSessionBtn.text = binding.getBindingString(R.string.s)
        UiOptionManager.formatButtonText(binding.confirmCancelSessionBtn)
    }

    private fun bindAppointment(appointment: Appointment) {
        // Each block runs only for a non-null part, so a missing session or coach leaves that
        // view's content as it was.
        appointment.session?.let { session ->
            binding.sessionTimeView.date = session.start
            binding.sessionTimeView.durationMinutes = session.durationMinutes
        }

        appointment.coach?.let { coach ->
            binding.secondaryText.text =
                binding.getBindingFormattedString(R.string.y, "${coach.name}")
        }

    }

    companion object {
        /**
         * The fully qualified class name, used as the transaction tag in show().
         */
        private val TAG = CancelAppointmentFragment::class.java.name

        fun getTag(): String {
            return TAG
        }

        fun show(fm: FragmentManager, appointment: Appointment) {
            val fragment = CancelAppointmentFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("appointment_key", appointment)
            }

            // The transaction is added to the back stack under "appointment_flow", so back
            // navigation restores the fragment that was in E before.
            fm.beginTransaction()
                .replace(R.id.E, fragment, getTag())
                .addToBackStack("appointment_flow")
                .commit()
        }
    }
}
