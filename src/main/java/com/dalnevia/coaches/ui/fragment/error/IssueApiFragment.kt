/*
 * Shows an API error screen over the current content, with the error passed in as a parcelable
 * argument under "api_error_key". Copy asks the view model to publish the error text, and the
 * observer registered in onViewCreated puts each published text on the clipboard. Try again runs
 * the caller's callback and then navigates back, while dismiss only navigates back. The callback
 * is held in a field, not in the arguments, so an instance the system recreates from saved state
 * has none, and try again then only navigates back.
 */
package com.dalnevia.coaches.ui.fragment.error

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentIssueApiBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.networking.error.ApiError
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.error.IssueApiViewModel

class IssueApiFragment : BaseFragment<FragmentIssueApiBinding>(FragmentIssueApiBinding::inflate) {

    /**
     * Set by show before the transaction is committed; when it is null, try again only navigates
     * back.
     */
    private var tryAgainAction: (() -> Unit)? = null
    override val viewModel by viewModels<IssueApiViewModel>()


    companion object {
        private val fragmentTag = IssueApiFragment::class.java.name

        fun getTag() = fragmentTag

        // The class name serves as both the fragment tag and the back stack name, so back or a pop
        // by that name removes this screen; commit is scheduled, so the view and its listeners
        // exist only after the transaction runs.
        fun show(fm: FragmentManager, apiError: ApiError, tryAgain: () -> Unit) {
            val fragment = IssueApiFragment().apply {
                this.tryAgainAction = tryAgain
            }
            val bundle = Bundle().apply {
                putParcelable("api_error_key", apiError)
            }
            fragment.arguments = bundle

            fm.beginTransaction()
                .add(R.id.E, fragment, getTag())
                .addToBackStack(getTag())
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeError()
        bindTexts()
    }

    /**
     * The try-again button (secondaryButton) gets the primary button style, and the copy button is
     * styled as a link.
     */
    override fun onBindingReady(binding: FragmentIssueApiBinding) {
        UiOptionManager.stylePrimaryButton(binding.secondaryButton)
        UiOptionManager.applyTextStyles(
            Pair(binding.titleText, FontBody.regular),
            Pair(binding.messageText, Font.bold)
        )
        UiOptionManager.styleLinkText(binding.tertiaryButton)
        UiOptionManager.tintIssueImage(binding.iconView)
    }

    /**
     * Copying happens indirectly: the view model publishes the text, and the observer set up in
     * observeError writes it to the clipboard.
     */
    private fun onCopyClick(view: View) {
        viewModel.showApiError()
    }

    private fun onTryAgainClick(view: View) {
        trackEvent("hum_coach_tryagain")
        // The callback runs before this screen is removed and is not cleared afterwards, so each
        // tap runs it again.
        tryAgainAction?.invoke()
        navigateBack()
    }

    private fun onDismissClick(view: View) {
        navigateBack()
    }

    private fun copyErrorText(text: String) {
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        // The label only describes the clip; the copied content is the text argument.
        val clip = ClipData.newPlainText("error text", text)
        clipboard.setPrimaryClip(clip)
    }

    private fun bindClickListeners() {
        binding.tertiaryButton.setOnClickListener {
            onCopyClick(it)
        }

        binding.secondaryButton.setOnClickListener {
            onTryAgainClick(it)
        }

        binding.primaryButton.setOnClickListener {
            onDismissClick(it)
        }
    }

    // Error text published by the view model is put on the clipboard
    private fun observeError() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            copyErrorText(it)
        }
    }

    private fun bindTexts() {
        // Texts are set after the listeners and observer, and secondaryButton is formatted only once
        // its text is in place.
        binding.messageText.text = binding.getBindingString(R.string.K)
        binding.titleText.text = binding.getBindingString(R.string.J)
        binding.tertiaryButton.text = binding.getBindingString(R.string.H)
        binding.secondaryButton.text = binding.getBindingString(R.string.E0)
        binding.primaryButton.text = binding.getBindingString(R.string.q)
        UiOptionManager.formatButtonText(binding.secondaryButton)
    }

}
