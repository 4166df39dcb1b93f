/*
 * Collects an email address, checks it as the user types and submits it through the
 * activity-scoped item detail view model, then moves on to checkout once that view model reports
 * success. The submit button is only enabled while the latest input passes isValidEmail. The
 * outcome of the change request comes back through screenStateLiveData, which drives the loading
 * indicator, the clearing of the input and the error snackbars.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import de.rennetra.dalnevia.views.InputEditText
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.databinding.MarketPlaceEmailEnrtyFragmentBinding
import de.rennetra.dalnevia.marketplace.model.UserData
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.marketplace.viewmodel.MarketRedeemViewModel
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.model.Account
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.market_place_email_enrty_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class MarketPlaceEmailEntryFragment : DataBindingBaseFragment<MarketPlaceEmailEnrtyFragmentBinding>() {

    /**
     * sharedViewModel takes the instance scoped to the hosting activity, so the email change and
     * its screen state are shared with other screens of that activity.
     */
    private val itemDetailViewModel by sharedViewModel<MarketItemDetailViewModel>()

    private val redeemViewModel by viewModel<MarketRedeemViewModel>()

    override val layout: Int
        get() = R.layout.market_place_email_enrty_fragment

    override fun setupViews() {

        setHasOptionsMenu(true)
        var userInfo = UserData()
        setupTexts()
        // Gives the keyboard a Done action rather than a move to another field.
        email_input?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        setupInputListeners()
        itemDetailViewModel.userDataLiveData.observe(this, Observer {
            if (it != null) {
                userInfo = it
            }
        })
        // The result of changeEmail arrives here, not as a return value of the submit call.
        // A success already held before this view was created is not handled again.
        val staleState = itemDetailViewModel.screenStateLiveData.value
        itemDetailViewModel.screenStateLiveData.observe(viewLifecycleOwner, Observer {
            // The check is by identity, so only that exact held Success instance is skipped. A
            // later Success, even with equal content, is still handled, and so is any held Loading
            // or Error.
            if (it is ScreenState.Success && it === staleState) return@Observer
            onScreenStateChanged(it)
        })
    }

    private fun onScreenStateChanged(state: ScreenState<Account>?) {
        // A null state is ignored, so the screen keeps whatever it was showing.
        state ?: return
        handleState(state)
    }

    private fun onSubmitClicked(view: View) {
        // The keyboard is hidden and the old error is removed before the request starts, so the
        // next result shows on a clean field.
        activity?.hideKeyboard()
        submit_button?.isEnabled = true
        email_input?.clearError()
        itemDetailViewModel.changeEmail(email_input.text)
    }

    private fun handleState(state: ScreenState<Account>) {
        when (state) {
            ScreenState.Loading -> {
                showLoading()
            }
            is ScreenState.Success -> {
                // Navigation runs first, and then the field is emptied so the submitted address
                // does not stay in it.
                itemDetailViewModel.goToCheckout()
                email_input?.text = ""
                hideLoading()
            }

            is ScreenState.Error -> {
                hideLoading()
                // USR_423 and USR_424 both get the email-already-exists message, and every other
                // error code gets the generic try-again message. Both snackbar actions have empty
                // callbacks.
                if (state.errorCode == HThrowable.ErrorCode.USR_423 || state.errorCode == HThrowable.ErrorCode.USR_424) {
                    (activity as? BaseActivity)?.apply {
                        showErrorSnackBarWithAction(
                            R.string.email_already_exists_description,
                            R.string.ok_generic
                        ) {
                        }
                    }
                } else {
                    (activity as? BaseActivity)?.apply {
                        showErrorSnackBarWithAction(
                            R.string.something_wrong_try_again,
                            R.string.ok_generic
                        ) {
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun setupInputListeners() {
        // The button starts disabled. Each input change then re-decides it: input that
        // isValidEmail rejects keeps it off and shows enter_email_error, and accepted input turns
        // it on.
        submit_button?.isEnabled = false
        email_input?.setButtonVisibility(View.GONE)
        email_input?.changeListener = object : InputEditText.OnInputChangeListener { override fun onInputChanged(input: String): Boolean {
            if (itemDetailViewModel.isValidEmail(input)) {
                submit_button?.isEnabled = true
            } else {
                submit_button?.isEnabled = false
                email_input?.setError(ch.css.active365.R.string.enter_email_error)
            }
            return true
        } }

        submit_button?.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun setupTexts() {
        // Each text is resolved through phrase on its own view, and any view that is absent is
        // skipped.
        email_title?.let { it.text = it.phrase(R.string.enter_email) }
        email_description?.let { it.text = it.phrase(R.string.enter_email_descr) }
        email_input?.let { it.setHint(it.phrase(R.string.email_address)) }
        submit_button?.let { it.text = it.phrase(R.string.submit_generic) }
    }

    private fun hideLoading() {
        progress_bar?.visibility = View.GONE
        no_data_view?.visibility = View.GONE
    }

    /**
     * Loading and idle both keep no_data_view hidden and differ only in the progress bar.
     */
    private fun showLoading() {
        progress_bar?.visibility = View.VISIBLE
        no_data_view?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Clears any error still shown from before the screen was last paused.
        email_input?.clearError()
    }
}
