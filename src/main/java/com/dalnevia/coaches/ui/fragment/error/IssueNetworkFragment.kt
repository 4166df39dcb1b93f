/*
 * Shows a network error screen with one retry button, a fixed body text and a title whose string
 * resource id comes from the view model. The retry callback is optional: when it is present, it
 * runs once, is cleared, and the screen is popped by its tag; when it is absent, a snackbar
 * appears and the screen stays open. navigateBack is a no-op, so back navigation through the base
 * class leaves the screen open, and only those pops close it.
 */
package com.dalnevia.coaches.ui.fragment.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentIssueNetworkBinding
import com.dalnevia.coaches.extensions.getFragmentString
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.utils.showSnack
import com.dalnevia.coaches.vm.error.IssueNetworkViewModel

class IssueNetworkFragment :
        BaseFragment<FragmentIssueNetworkBinding>(FragmentIssueNetworkBinding::inflate) {

    /**
     * Cleared after its first run, so a second tap before the asynchronous pop completes finds
     * null and shows the snackbar instead of running the action twice.
     */
    private var tryAgainAction: (() -> Unit)? = null
    override val viewModel by viewModels<IssueNetworkViewModel>()

    companion object {
        private val fragmentTag = IssueNetworkFragment::class.java.name

        fun getTag() = fragmentTag

        // No arguments are set; a null tryAgain makes the retry button show only a snackbar.
        fun show(fm: FragmentManager, tryAgain: (() -> Unit)?) {
            val fragment = IssueNetworkFragment().apply {
                this.tryAgainAction = tryAgain
            }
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

    private fun bindClickListeners() {
        binding.retryButton.setOnClickListener {
            onTryAgainClick(it)
        }
    }

    private fun observeError() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            onErrorTextChanged(it)
        }
    }

    /**
     * textRes is a string resource id, resolved here each time the view model emits one.
     */
    private fun onErrorTextChanged(textRes: Int) {
        binding.titleText.text = getFragmentString(textRes)
    }

    private fun bindTexts() {
        binding.bodyText.text = getFragmentString(R.string.K)
        binding.retryButton.text = getFragmentString(R.string.E0)
        UiOptionManager.formatButtonText(binding.retryButton)
    }

    private fun onTryAgainClick(view: View) {
        trackEvent("hum_coach_tryagain")
        if (tryAgainAction == null) {
            binding.showSnack(getFragmentString(R.string.l0))
        }else{
            tryAgainAction?.invoke()
            tryAgainAction = null
            // POP_BACK_STACK_INCLUSIVE removes the entry named by the tag and every entry added
            // above it.
            parentFragmentManager.popBackStack(IssueNetworkFragment.getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    // Runs the pending action once and closes this screen unless the state is already saved
    fun retry() {
        tryAgainAction?.invoke()
        tryAgainAction = null
        // popBackStack throws IllegalStateException once the manager's state is saved, so in that
        // case the pop is skipped: the action still runs, but the screen stays open.
        if (!parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack(IssueNetworkFragment.getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onBindingReady(binding: FragmentIssueNetworkBinding) {
        UiOptionManager.stylePrimaryButton(binding.retryButton)
        UiOptionManager.applyTextStyles(
            Pair(binding.titleText, FontBody.regular),
            Pair(binding.bodyText, Font.bold)
        )
        UiOptionManager.tintIssueImage(binding.iconView)
    }

    override fun navigateBack() {
        //do nothing
    }

}
