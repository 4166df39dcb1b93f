package com.dalnevia.coaches.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.extensions.addOnBackPressedAction
import com.dalnevia.coaches.networking.error.ApiError
import com.dalnevia.coaches.networking.error.ErrorType
import com.dalnevia.coaches.ui.BaseActivity
import com.dalnevia.coaches.ui.MainCoachesActivity
import com.dalnevia.coaches.ui.fragment.onboard.LanguageFragment
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.showErrorSnack
import com.dalnevia.coaches.utils.showSnack
import com.dalnevia.coaches.utils.showToast
import com.dalnevia.coaches.vm.BaseViewModel

/**
 * Base fragment class that provides common functionality for all fragments.
 *
 * This class:
 * - Binds data to UI components using data binding
 * - Provides utility methods for fragment navigation
 * - Handles ViewModel observations
 *
 * @property bindingFactory A function that creates a ViewDataBinding instance
 */
abstract class BaseFragment<T : ViewDataBinding>(open val bindingFactory: (LayoutInflater) -> T) : Fragment() {
    private var _binding: T? = null

    /**
     * The binding instance for this fragment.
     * This property is only valid between onCreateView and onDestroyView.
     */
    val binding: T get() = _binding!!

    /**
     * The ViewModel associated with this fragment.
     * Must be implemented by subclasses.
     */
    abstract val viewModel: BaseViewModel

    /**
     * Called when the fragment's view is created.
     * Starts observing the ViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again on each view creation without duplicating.
        observeBaseViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against this fragment as owner, so the back press is handled through
        // navigateBack only while this fragment's lifecycle allows it; subclasses change back
        // behaviour by overriding navigateBack.
        requireActivity().addOnBackPressedAction(this) {
            navigateBack()
        }
    }

    /**
     * Creates the view for this fragment.
     * Initializes data binding and returns the root view.
     */
    @MainThread
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without the container, so layout params from the parent are not
        // applied to the root view here.
        _binding = bindingFactory(layoutInflater)

        // Subclass-specific initialization after binding is created.
        onBindingReady(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is already cleared in onDestroyView, so it is not kept while the view is
        // torn down and recreated from the back stack; a new binding is created in the next
        // onCreateView.
        _binding = null
    }

    abstract fun onBindingReady(binding: T)

    open fun navigateBack() {
        popBackStackOrFinish()
    }

    fun popBackStackOrFinish() {
        // With exactly one entry left, popping would only reveal the container's empty base state,
        // so the whole activity is finished instead; at zero entries the pop branch runs and does
        // nothing.
        if (parentFragmentManager.backStackEntryCount == 1) {
            requireActivity().finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Falls back to a fresh AnalyticsManager when not attached to a BaseActivity, so tracking
     * calls never fail on a null activity.
     */
    val analyticsManager: AnalyticsManager
        get() = (activity as? BaseActivity)?.analyticsManager
            ?: AnalyticsManager()

    /**
     * Pops all fragments from the back stack.
     */
    fun popAllFragments() {
        // The count is read once before the loop; popBackStack is asynchronous, so reading it
        // inside the loop would not shrink as pops are queued.
        repeat(parentFragmentManager.backStackEntryCount) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Sets up the toolbar with navigation back button, a close action and the shared language menu action.
     */
    fun setupToolbarNavigation(toolbar: Toolbar, onCloseClick: () -> Unit) {
        toolbar.setNavigationOnClickListener { navigateBack() }
        // Returning true marks the item as consumed; unknown items return false so other handlers
        // can still see them.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_close -> {
                    onCloseClick()
                    true
                }

                R.id.action_language -> {
                    LanguageFragment.show(parentFragmentManager)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Sets up the toolbar with a custom navigation icon and the shared language menu action.
     */
    fun setupToolbar(
        toolbar: Toolbar,
        @DrawableRes iconRes: Int = R.drawable.ic_toolbar_navigation,
        onLanguageItemClick: () -> Unit = {},
    ) {
        toolbar.setNavigationIcon(iconRes)
        toolbar.setNavigationOnClickListener { navigateBack() }
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_language -> {
                    onLanguageItemClick()
                    // The caller's hook runs before the language screen is shown, so any state it
                    // saves is in place first.
                    LanguageFragment.show(parentFragmentManager)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Listens for successful language confirmation from the language screen.
     */
    fun observeLanguageConfirmed(onResult: (CoachLanguage) -> Unit) {
        parentFragmentManager.setFragmentResultListener(
            "language_confirmed_result",
            this,
        ) { requestKey, result ->
            if (requestKey == "language_confirmed_result") {
                // Only the matching key is handled; a missing or absent parcelable result is
                // ignored and onResult is not called.
                result.getParcelable<CoachLanguage>("selected_language_result")?.let(onResult)
            }
        }
    }

    /**
     * Binds an integer value to the appropriate UI component
     */
    private fun bindIntegerValue(value: Int) {
        // Resource-id values are sent to the message helper, while the plain-string value goes to
        // the notice helper.
        binding.showSnack(value)
    }

    /**
     * Binds a string value to the appropriate UI component
     */
    private fun bindStringValue(value: String) {
        binding.showToast(value)
    }

    /**
     * Binds an integer option to the appropriate UI component
     */
    private fun bindIntegerOption(option: Int) {
        binding.showToast(option)
    }

    /**
     * Binds a string option to the appropriate UI component
     */
    private fun bindStringOption(option: String) {
        binding.showErrorSnack(option)
    }

    private fun bindIntegerAction(action: Int) {
        binding.showErrorSnack(action)
    }

    /**
     * Displays a string message to the user
     */
    private fun showStringMessage(message: String) {
        binding.showSnack(message)
    }

    fun trackEvent(eventName: String, extra: (Bundle.() -> Unit) = {}) {
        analyticsManager.trackEvent(eventName, extra)
    }

    /**
     * Handle API errors from ViewModel by showing the matching error screen with a retry action
     */
    private fun handleApiError(error: Triple<ApiError, (() -> Unit)?, (() -> Unit)?>) {
        // The second and third elements are optional retry callbacks; both are passed to the
        // ViewModel, which decides how to run them.
        val (apiError, primaryRetryAction, secondaryRetryAction) = error

        // Connectivity problems get the generic network screen; every other error type shows a
        // screen built from the ApiError itself.
        when (apiError.type) {
            ErrorType.NO_NETWORK,
            ErrorType.NETWORK_TIMEOUT -> {
                (requireActivity() as? MainCoachesActivity)?.showNetworkErrorFragment {
                    viewModel.retry(
                        primaryRetryAction,
                        secondaryRetryAction
                    )
                }
            }

            else -> {
                (requireActivity() as? MainCoachesActivity)?.showApiErrorFragment(apiError) {
                    viewModel.retry(
                        primaryRetryAction,
                        secondaryRetryAction
                    )
                }
            }
        }
    }

    private fun onResetRequested() {
        (requireActivity() as? MainCoachesActivity)?.reset()
    }

    /**
     * Sets up observation of ViewModel LiveData properties
     */
    fun observeBaseViewModel() {
        viewModel.stringMessage.observe(viewLifecycleOwner) { showStringMessage(it) }
        viewModel.integerValue.observe(viewLifecycleOwner) { bindIntegerValue(it) }
        viewModel.stringValue.observe(viewLifecycleOwner) { bindStringValue(it) }
        viewModel.integerOption.observe(viewLifecycleOwner) { bindIntegerOption(it) }
        viewModel.stringOption.observe(viewLifecycleOwner) { bindStringOption(it) }
        viewModel.integerAction.observe(viewLifecycleOwner) { bindIntegerAction(it) }
        viewModel.apiCall.observe(viewLifecycleOwner) { handleApiError(it) }
        viewModel.resetRequested.observe(viewLifecycleOwner) { onResetRequested() }
    }

}
