/*
 * Last booking step: shows the booked session's time, its duration and a masked email, then clears
 * the stack and opens home once acknowledged. The session and email from show reach the view model
 * as arguments. The view model emits sessionAndEmail to bindSession and finishEvent to onDone. The
 * confirm button and system back both call onGotItButtonClick, so both leave through the same
 * finish path instead of stepping back through earlier booking screens. Styling is set in
 * onBindingReady and texts in initViews.
 */
package com.dalnevia.coaches.ui.fragment.booking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentBokingConfirmBinding
import com.dalnevia.coaches.extensions.getBindingFormattedString
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.home.HomeFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.booking.BookingConfirmViewModel

class BookingConfirmFragment : BaseFragment<FragmentBokingConfirmBinding>(
    bindingFactory = FragmentBokingConfirmBinding::inflate,
) {
    override val viewModel: BookingConfirmViewModel by viewModels {
        BookingConfirmViewModel.produceFactory(this, arguments, this.analyticsManager)
    }

    companion object {
        private val TAG: String = BookingConfirmFragment::class.java.name

        fun getTag() = TAG

        /**
         * Both values may be null and are stored in the bundle unchanged; this screen is pushed
         * under the "booking_flow" name.
         */
        fun show(fm: FragmentManager, session: Session?, email: String?) {
            Bundle().apply {
                putParcelable("session", session)
                putString("email", email)
            }.also { args ->
                BookingConfirmFragment().apply { arguments = args }.also {
                    fm.beginTransaction()
                        .replace(R.id.E, it, TAG)
                        .addToBackStack("booking_flow")
                        .commit()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupButton()
        observeViewModel()
    }

    override fun onBindingReady(binding: FragmentBokingConfirmBinding) {
        UiOptionManager.applyTextStyles(
            binding.descriptionText to Font.bold,
            binding.titleText to FontBody.regular,
        )
        UiOptionManager.stylePrimaryButton(binding.confirmButton)
        UiOptionManager.tintConfirmationImage(binding.iconImage)
    }

    // Replaces the characters from half the local part up to '@' with asterisks.
    fun maskEmail(email: String): String {
        // Expects the string to contain an '@'; its index is also the length of the local part.
        val atIndex = email.indexOf('@')
        val start = atIndex / 2
        val stars = "*".repeat(atIndex - start)
        return email.replaceRange(start, atIndex, stars)
    }

    private fun setupButton() {
        binding.confirmButton.setOnClickListener(::onGotItClicked)
    }

    private fun observeViewModel() {
        viewModel.sessionAndEmail.observe(viewLifecycleOwner, ::bindSession)
        viewModel.finishEvent.observe(viewLifecycleOwner, ::onDone)
    }

    private fun onGotItClicked(view: View) {
        viewModel.onGotItButtonClick()
    }

    private fun bindSession(pair: Pair<Session, String>) {
        val session = pair.first
        val email = pair.second

        binding.apply {
            sessionTime.date = session.start
            sessionTime.durationMinutes = session.durationMinutes

            // The email is masked before it is formatted into the title string.
            titleText.text = getBindingFormattedString(R.string.o, maskEmail(email))
        }
    }

    private fun onDone(unit: Unit?) {
        // The fragments are cleared first, then HomeFragment is opened on the same parent manager.
        popAllFragments()
        HomeFragment.show(parentFragmentManager)
    }

    private fun initViews() {
        binding.apply {
            descriptionText.text = getBindingString(R.string.p)

            confirmButton.apply {
                text = getBindingString(R.string.T)
                // Called after the label is set, so it works on the final button text.
                UiOptionManager.formatButtonText(this)
            }
        }
    }

    /**
     * System back reuses the button's handler, so back ends the flow the same way as "got it".
     */
    override fun navigateBack() {
        viewModel.onGotItButtonClick()
    }
}
