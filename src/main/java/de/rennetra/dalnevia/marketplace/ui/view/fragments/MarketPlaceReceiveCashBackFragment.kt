/*
 * Collects a payout name, an IBAN and, in the "css" flavor, a postal code, and passes them to the
 * shared item-detail view model. setupViews binds the item data, sets translated texts and then
 * calls setupInputs, which wires one of two field layouts chosen by build flavor. In each layout,
 * change listeners enable or disable the submit action, and submitPayoutDetails checks the name,
 * tracks an event, validates the IBAN, and on success requests checkout and stores the user data.
 * The redeem view model's state switches the progress and placeholder views, and on success it
 * calls goToFinish.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import ch.css.active365.BuildConfig
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.databinding.MarketPlaceReceiveCashbackFragmentBinding
import de.rennetra.dalnevia.marketplace.model.UserData
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.marketplace.viewmodel.MarketRedeemViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.InputEditText
import kotlinx.android.synthetic.main.market_place_receive_cashback_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class MarketPlaceReceiveCashBackFragment :
    DataBindingBaseFragment<MarketPlaceReceiveCashbackFragmentBinding>() {

    /**
     * sharedViewModel scopes this view model to the host activity, so item data and navigation
     * calls are shared with other fragments. The redeem view model below is scoped to this
     * fragment only.
     */
    private val marketItemDetailViewModel by sharedViewModel<MarketItemDetailViewModel>()
    private val marketRedeemViewModel by viewModel<MarketRedeemViewModel>()

    override val layout: Int
        get() = R.layout.market_place_receive_cashback_fragment

    override fun setupViews() {
        setHasOptionsMenu(true)
        // Only one pair of binding variables is set, chosen by isEditable; the other pair is left
        // unassigned.
        if (marketItemDetailViewModel.isEditable) {
            binding.marketplaceItem = marketItemDetailViewModel.marketplaceItem
            binding.itemV2 = marketItemDetailViewModel.marketItemV2
        } else {
            binding.item = marketItemDetailViewModel.marketItem
            binding.product = marketItemDetailViewModel.marketProducts
        }
        // Runs before setupInputs, so the flavor setup can replace hints set here. For example,
        // cssDesign overwrites the IBAN hint with the css placeholder.
        applyTranslatedTexts()
        setupInputs()
        marketRedeemViewModel.redeemState.observe(this) { state ->
            handleScreenState(state)
        }
    }

    /**
     * "css" layout: the IBAN is capped at 26 characters and the postal code at 4 digits. Submit is
     * enabled only when the IBAN has at least 26 characters, the name has 3 to 70, and the postal
     * code has at least 4. Each listener takes its own field from input and reads the other two
     * from their views, so editing any field rechecks all three. Example: with a full IBAN and
     * postal code, a 2-letter name keeps the button disabled.
     */
    private fun cssDesign() {
        iban?.setHint(phrase(iban, R.string.css_iban_placeholder))
        iban?.setMaxLength(26)
        postCode?.setMaxLength(4)
        postCode?.setMaxLines(1)
        postCode?.setSingleLineMode()
        postCode?.setInputType(InputType.TYPE_CLASS_NUMBER)

        fullName.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        fullName?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                btnSubmit?.isEnabled = iban?.text?.length!! >= 26 && input.length in 3..70 && postCode?.text?.length!! >= 4
                return true
            }
        })

        iban?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                btnSubmit?.isEnabled = fullName?.text?.length!! in 3..70 && input.length >= 26 && postCode?.text?.length!! >= 4
                return true
            }

        })

        postCode?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                btnSubmit?.isEnabled = fullName?.text?.length in 3..70 && iban?.text?.length!! >= 26 && input.length >= 4
                return true
            }
        })

        // Ignores repeated taps until the button is re-enabled after the delay
        btnSubmit?.let { button ->
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!button.isClickable) {
                        return
                    }

                    // Clickability is cleared before submitting, so a second tap within 300 ms
                    // returns early. Taps at 0 ms and 150 ms submit once, and a tap at 350 ms
                    // submits again.
                    button.isClickable = false
                    submitPayoutDetails()

                    button.postDelayed(
                        { button.isClickable = true },
                        300L
                    )
                }
            })
        }
    }

    /**
     * Non-css layout: the postal code and the submit button are hidden, and the IBAN field's own
     * button acts as the submit action. The IBAN allows up to 27 characters, and IME_ACTION_NEXT
     * makes the keyboard action advance.
     */
    private fun configureIbanFields() {
        postCodeLabel?.visibility = View.GONE
        postCode?.visibility = View.GONE
        iban?.setMaxLength(27)
        iban?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        btnSubmit?.visibility = View.GONE
        iban?.setButtonVisibility(View.VISIBLE)
        fullName?.enableAction = true
        fullName.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

        fullName?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                // Only name edits recheck the button, against the IBAN length read at that moment;
                // IBAN edits install no change listener here.
                iban?.setButtonEnable(iban?.text?.length!! >= 26 && input.length in 3..70)
                return true
            }
        })

        // Sending from the IBAN field submits only when the name length is in 3..70. The IBAN is
        // not length-checked here and is left to validateIban.
        iban?.actionListener = (object : InputEditText.OnInputSentListener {
            override fun onInputSent(input: String) {
                activity?.hideKeyboard()
                if (fullName?.text?.length in 3..70) {
                    submitPayoutDetails()
                }
            }
        })
    }

    /**
     * The "css" flavor uses the Swiss IBAN check; every other flavor uses the generic check.
     */
    private fun validateIban(ibanValue: String): Boolean {
        return if (BuildConfig.FLAVOR == "css") {
            marketItemDetailViewModel.isSwissIBANValid(ibanValue)
        } else {
            marketItemDetailViewModel.isValidIban(ibanValue)
        }
    }

    private fun submitPayoutDetails() {
        activity?.hideKeyboard()
        // Inside the character class, ".-?" is a range from '.' to '?', and that range includes
        // '<' and '>'. The two contains checks are what reject those characters. On rejection, the
        // method returns before any tracking or IBAN check.
        if (!"^[ A-Za-z0-9.-?+,:'()]*$".toRegex().matches(fullName.text) ||
            fullName.text.contains(">") ||
            fullName.text.contains("<")
        ) {
            fullName.setError(R.string.payout_fullname_error)
            btnSubmit?.isEnabled = false
            return
        }

        // Tracked before IBAN validation, so the event records every attempt that passes the name
        // check, valid or not.
        marketItemDetailViewModel.trackEvent(
            FirebaseEventNameEnum.HumRewardsMarketIBAN.eventName,
            listOf(
                Pair(first = "item_id", second = marketItemDetailViewModel.marketProducts?.id.toString()),
                Pair(first = "object_type", second = marketItemDetailViewModel.marketProducts?.type.toString())
            )
        )

        // A wrong postal-code length only shows a snackbar; there is no return, so IBAN validation
        // and checkout still follow.
        if (BuildConfig.FLAVOR == "css" && postCode?.text?.length!! != 4) {
            postCode?.enableAction = true
            (activity as? BaseActivity)?.showErrorSnackBarInLayout(R.string.postal_code_error)
        }

        // Spaces are stripped only for validation. UserData receives the IBAN text as typed,
        // spaces included. Navigation to checkout is requested before setUserData stores the data.
        if (validateIban(iban.text.replace(" ", ""))) {
            iban?.enableAction = false
            marketItemDetailViewModel.goToCheckout()
            marketItemDetailViewModel.setUserData(
                UserData(
                    fullName?.text.toString(),
                    "",
                    iban?.text.toString(),
                    postCode?.text.toString()
                )
            )
        } else {
            iban?.enableAction = true
            // "css" shows the Swiss bank-account message and returns; other flavors fall through
            // to the generic IBAN error.
            if (BuildConfig.FLAVOR == "css") {
                (activity as? BaseActivity)?.showErrorSnackBarInLayout(R.string.css_swiss_bank_account)
                return
            }
            (activity as? BaseActivity)?.showErrorSnackBarInLayout(R.string.iban_error)
        }
    }

    private fun setupInputs() {
        // The IBAN block stays hidden while its fields are reconfigured and is shown again at the
        // end of this method.
        layoutIban?.visibility = View.GONE
        iban?.setMaxLines(1)
        iban?.setSingleLineMode()
        fullName?.setSingleLineMode()
        fullName.applyInputType(
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                or InputType.TYPE_CLASS_TEXT
        )
        iban.applyInputType(Int.MIN_VALUE)
        iban?.enableSplitText(4)
        iban?.editorActionListener = (object : InputEditText.OnEditorActionListener {})

        // Observed with the fragment as lifecycle owner. A null value or a missing bigImageUrl
        // loads the broken_hunit drawable instead. Both paths round the corners by
        // card_radius_normal.
        marketItemDetailViewModel.unitDetailsLiveData.observe(this) {
            binding.hUnitIcon.let { imageView ->
                if (it?.bigImageUrl != null) {
                    imageView.loadImage(
                        binding.root.context, it.bigImageUrl, RoundedEdgesTransformation(
                            RoundedEdges(
                                true,
                                binding.hUnitIcon.context.resources.getDimension(R.dimen.card_radius_normal)
                            )
                        )
                    )
                } else {
                    imageView.loadImageRes(
                        binding.root.context, R.drawable.broken_hunit,
                        RoundedEdgesTransformation(
                            RoundedEdges(
                                true,
                                binding.hUnitIcon.context.resources.getDimension(R.dimen.card_radius_normal)
                            )
                        )
                    )
                }
            }
        }

        // The flavor setup runs after the shared settings above, so its input types, lengths and
        // listeners take precedence for the fields they touch.
        if (BuildConfig.FLAVOR == "css") {
            cssDesign()
        } else {
            configureIbanFields()
        }
        layoutIban?.visibility = View.VISIBLE
    }

    private fun applyTranslatedTexts() {
        bank_details_title?.text = phrase(bank_details_title, R.string.bank_details)
        fullNameLabel?.text = phrase(fullNameLabel, R.string.full_name)
        fullName?.setHint(phrase(fullName, R.string.example_name))
        ibanLabel?.text = phrase(ibanLabel, R.string.iban_generic)
        iban?.setHint(phrase(iban, R.string.iban_placeholder))
        postCodeLabel?.text = phrase(postCodeLabel, R.string.postal_code)
        postCode?.setHint(phrase(postCode, R.string.postal_code_text))
        btnSubmit?.text = phrase(btnSubmit, R.string.next_generic)
        confirmText?.text = phrase(confirmText, R.string.bank_details_confirm)
    }

    /**
     * NoData and Error both show the placeholder; only Error also tracks success=false. Success
     * tracks success=true, hides both indicators and calls goToFinish. A null state falls into the
     * empty branch and changes nothing.
     */
    private fun handleScreenState(state: ScreenState<Unit>?) {
        when (state) {
            ScreenState.Loading -> showLoading()
            ScreenState.NoData -> showNoData()
            is ScreenState.Success -> {
                marketItemDetailViewModel.trackEvent(FirebaseEventNameEnum.MarketplacePayoutIBAN.eventName, listOf(Pair("success", "true")))
                showContent()
                marketItemDetailViewModel.goToFinish()
            }

            is ScreenState.Error -> {
                marketItemDetailViewModel.trackEvent(FirebaseEventNameEnum.MarketplacePayoutIBAN.eventName, listOf(Pair("success", "false")))
                showNoData()
            }
            else -> {}
        }
    }

    /**
     * These three helpers treat progress and placeholder as a pair. Loading shows progress only,
     * no-data shows placeholder only, and content hides both.
     */
    private fun showLoading() {
        progress?.visibility = View.VISIBLE
        placeholder?.visibility = View.GONE
    }

    private fun showNoData() {
        progress?.visibility = View.GONE
        placeholder?.visibility = View.VISIBLE
    }

    private fun showContent() {
        progress?.visibility = View.GONE
        placeholder?.visibility = View.GONE
    }
}
