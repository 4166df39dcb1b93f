/*
 * Shows a confirmation screen after an appointment is cancelled, with the texts and styling
 * applied when the view is set up. Tapping the button runs navigateBack. That posts an empty
 * fragment result asking for the user's appointments to be refreshed. It then pops the back stack
 * down through the entry named "appointment_flow", which is also the name show() gives this
 * screen's own transaction.
 */
package com.dalnevia.coaches.ui.fragment.session.appointment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentSessionCanceledBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.session.appointment.AppointmentCanceledViewModel

class AppointmentCanceledFragment :
    BaseFragment<FragmentSessionCanceledBinding>(FragmentSessionCanceledBinding::inflate) {

    override val viewModel: AppointmentCanceledViewModel by viewModels()

    override fun onBindingReady(binding: FragmentSessionCanceledBinding) {
        UiOptionManager.applyTextStyles(
            binding.secondaryText to Font.bold,
            binding.primaryText to FontBody.regular
        )
        UiOptionManager.stylePrimaryButton(binding.gotItBtn)
        UiOptionManager.tintConfirmationImage(binding.imageIv)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGotItButton()
        populateTexts()
    }

    private fun setupGotItButton() {
        binding.gotItBtn.setOnClickListener(::onGotItClick)
    }

    override fun navigateBack() {
        // The bundle is empty because only the arrival of this result key carries meaning.
        parentFragmentManager.setFragmentResult("should_update_user_appointments_result", Bundle())

        // Clear appointment flow back stack
        parentFragmentManager.popBackStack("appointment_flow", 1)
    }

    // ============= Private Methods ============= //

    private fun populateTexts() {
        binding.secondaryText.text = binding.getBindingString(R.string.u)
        binding.primaryText.text = binding.getBindingString(R.string.t)
        binding.gotItBtn.text = binding.getBindingString(R.string.v)
        UiOptionManager.formatButtonText(binding.gotItBtn)

    }

    private fun onGotItClick(view: View) {
        navigateBack()
    }

    companion object {
        val TAG: String = AppointmentCanceledFragment::class.java.name

        fun show(fm: FragmentManager) {
            val frag = AppointmentCanceledFragment()
            fm.beginTransaction()
                .replace(R.id.E, frag, TAG)
                .addToBackStack("appointment_flow")
                .commit()
        }
    }
}
