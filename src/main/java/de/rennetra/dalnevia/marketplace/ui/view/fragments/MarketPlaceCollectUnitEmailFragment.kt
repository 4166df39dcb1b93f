/*
 * Collects an email address, validates it through the shared item-detail view model and submits a
 * unit-collecting request through a redeem view model owned by this fragment. User data arriving
 * on the shared LiveData rebuilds the email field's send listener, so the request carries the
 * stored course id and names. The redeem view model's collecting state switches between the
 * progress and no-data views. It also records an analytics event for success or error, and on
 * success asks the shared view model to finish.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.databinding.MarketPlaceCollectUnitNameFragmentBinding
import de.rennetra.dalnevia.marketplace.model.UserData
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.marketplace.viewmodel.MarketRedeemViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.views.InputEditText
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class MarketPlaceCollectUnitEmailFragment :
    DataBindingBaseFragment<MarketPlaceCollectUnitNameFragmentBinding>() {

    /**
     * Koin creates this one per fragment, while the item-detail view model below is shared with
     * the host activity and so carries data between the pager pages.
     */
    private val redeemViewModel: MarketRedeemViewModel by viewModel()

    private val itemDetailViewModel: MarketItemDetailViewModel by sharedViewModel()

    override val layout: Int get() = R.layout.market_place_collect_unit_email_fragment

    override fun setupViews() {
        setHasOptionsMenu(true)
        var userData = UserData()
        setTexts()
        // Shows a done action on the keyboard for the email field, and submitting it reaches the
        // listener set in setupEmailInput.
        view?.findViewById<InputEditText>(R.id.v6)?.also { it.setImeOptions(EditorInfo.IME_ACTION_DONE) }
        // The latest user data replaces the input listener each time, so a submit always sends the
        // newest name and course; a null emission keeps the previous userData.
        itemDetailViewModel.userDataLiveData.observe(this, Observer {
            // Called even for a null emission, in which case a later submit sends course id "0"
            // and empty names.
            setupEmailInput(it)
            if (it != null) userData = it
        })
        // Loading and NoData are matched by equality, Success and Error by type, and any other
        // state changes nothing.
        redeemViewModel.collectingState.observe(this, Observer { screenState ->
            when {
                screenState == ScreenState.Loading -> {
                    showLoading()
                }
                screenState == ScreenState.NoData -> {
                    showNoData()
                }
                screenState is ScreenState.Success -> {
                    // The course id falls back to "0" in the event, the same default the request
                    // uses.
                    itemDetailViewModel.trackEvent(
                        FirebaseEventNameEnum.BonusProgramEmailInput.eventName, listOf(
                            "course_id" to (userData?.courseId ?: "0"),
                            "success" to "true",
                            "error_id" to ""
                        )
                    )
                    hideLoading()
                    // Navigation happens only after a Success state, so a failed request keeps the
                    // user on this page.
                    itemDetailViewModel.goToFinish()
                }
                screenState is ScreenState.Error -> {
                    print(screenState.errorMessage)
                    print(screenState.errorCode)
                    // The error code is sent as text, so a code of 42 is reported as error_id
                    // "42".
                    itemDetailViewModel.trackEvent(
                        FirebaseEventNameEnum.BonusProgramEmailInput.eventName, listOf(
                            "course_id" to (userData?.courseId ?: "0"),
                            "success" to "false",
                            "error_id" to screenState.errorCode.toString()
                        )
                    )
                    // Errors reuse the no-data view rather than a separate error view.
                    showNoData()
                }
            }
        })
    }

    /**
     * Missing user data maps to course id "0" and empty first and last names, so every argument
     * passed is a non-null string.
     */
    private fun redeemVoucher(email: String, userData: UserData?) {
        redeemViewModel.requestUnitCollecting(
            userData?.courseId ?: "0",
            userData?.userName ?: "",
            userData?.userLastName ?: "",
            email
        )
    }

    /**
     * Replaces the listener on every call, so only the most recently observed user data is
     * captured for the next submit.
     */
    private fun setupEmailInput(userData: UserData?) {
        view?.findViewById<InputEditText>(R.id.v6)?.enableAction = true
        view?.findViewById<InputEditText>(R.id.v6)?.actionListener = (object :
            InputEditText.OnInputSentListener {
            override fun onInputSent(typedValue: String) {
                val act = activity
                if (act != null) {
                    act.hideKeyboard()
                }
                // Validation belongs to the shared view model, and only a valid address triggers
                // the request.
                if (itemDetailViewModel.isValidEmail(typedValue)) {
                    redeemVoucher(typedValue, userData)
                } else {
                    // Leaves the action enabled and shows an invalid-email snackbar, which appears
                    // only when the host activity is a BaseActivity.
                    view?.findViewById<InputEditText>(R.id.v6)?.enableAction = true
                    (activity as? BaseActivity)?.showErrorSnackBarInLayout(R.string.email_error_invalid)
                }
            }
        })
    }

    /**
     * Each lookup is null-safe, so nothing is set if the fragment has no view yet.
     */
    private fun setTexts() {
        val titleView = view?.findViewById<TextView>(R.id.S3)
        titleView?.text = titleView?.getPhraseString(R.string.collect_your_diamonds)
        val descriptionView = view?.findViewById<TextView>(R.id.Q3)
        descriptionView?.text = descriptionView?.getPhraseString(R.string.check_email)
        val instructionView = view?.findViewById<TextView>(R.id.R3)
        instructionView?.text = instructionView?.getPhraseString(R.string.enter_email)

        val emailInput = view?.findViewById<InputEditText>(R.id.v6)
        emailInput?.let { it.setHint(it.getPhraseString(R.string.email_generic)) }
    }

    /**
     * These three helpers keep the progress bar and no-data view from showing together: loading
     * shows only the progress bar, no data shows only the no-data view, and this one hides both.
     */
    private fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
        view?.findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
    }

    private fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.Pd)?.visibility = View.VISIBLE
        view?.findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
    }

    private fun showNoData() {
        view?.findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
        view?.findViewById<NoDataView>(R.id.ac)?.visibility = View.VISIBLE
    }

}
