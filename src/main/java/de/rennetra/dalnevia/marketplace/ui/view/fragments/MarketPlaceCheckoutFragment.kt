/*
 * Shows the checkout step of a marketplace redemption and sends the redeem request once the user
 * confirms. setupViews takes the chosen item or product from the activity-shared detail view
 * model, decides payoutMode and starts observing user data and redeem state. onResume runs
 * bindLabels and then setDetail, which picks an email state by login type, observes unit details
 * and wires the continue and update-email buttons. The continue handler reads payoutMode and the
 * iban, fullName and zipCode fields that onUserData fills. It calls redeemViewModel, and
 * onScreenState then either hands off to goToFinish or gives the button back.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import ch.css.active365.R
import com.google.android.material.snackbar.Snackbar
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.marketplace.model.UserData
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.marketplace.viewmodel.MarketRedeemViewModel
import de.rennetra.dalnevia.databinding.MarketPlaceCheckoutFragmentBinding
import de.rennetra.dalnevia.profile.model.Account
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.views.snackbar.HSnackbar
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithMessage
import de.rennetra.dalnevia.views.snackbar.dismissSnackbar
import java.util.Locale
import kotlinx.android.synthetic.main.market_place_checkout_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Layout and binding come from DataBindingBaseFragment, and this class supplies only the layout id
 * and the hooks below.
 */
class MarketPlaceCheckoutFragment : DataBindingBaseFragment<MarketPlaceCheckoutFragmentBinding>() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the chosen item, user and pager
     * state are the same ones other fragments of that activity see. The redeem view model below is
     * scoped to this fragment alone.
     */
    private val itemDetailViewModel: MarketItemDetailViewModel by sharedViewModel()
    private val redeemViewModel: MarketRedeemViewModel by viewModel()
    /**
     * Holds the last value from unitDetailsLiveData so the non-payout title can name the unit
     * type.
     */
    private var unitDetails: HUnitDetails? = null

    override val layout: Int get() {
        return R.layout.market_place_checkout_fragment
    }

    /**
     * True only when the chosen type equals "payout" with case ignored. It decides the bank-data
     * layout, the labels in bindLabels, whether the login-type email states apply and which
     * continue branch runs.
     */
    private var payoutMode = false
    /**
     * Shown in the payout confirmation message built by bindLabels.
     */
    private var userEmail = ""

    /**
     * isEditable picks the data source: marketplaceItem and marketItemV2 when true, marketItem and
     * marketProducts otherwise. Later code reads the same flag to decide between redeemItem and
     * redeemProduct.
     */
    override fun setupViews() {
        setHasOptionsMenu(true)
        itemDetailViewModel.refreshUser()
        if (itemDetailViewModel.isEditable) {
            binding.marketplaceItem = itemDetailViewModel.marketplaceItem
            // Both sides are lowercased with the default locale, so a type of "Payout" becomes
            // "payout" and matches. A null type leaves a null left side, and Kotlin's nullable
            // equals then returns false.
            payoutMode = itemDetailViewModel.marketplaceItem?.type?.lowercase(Locale.getDefault()).equals(
                "payout".lowercase(Locale.getDefault())
            )
            userEmail = itemDetailViewModel.marketItemV2?.userEmail.toString()
        } else {
            binding.marketItem = itemDetailViewModel.marketItem
            binding.marketProducts = itemDetailViewModel.marketProducts
            payoutMode = itemDetailViewModel.marketProducts?.type?.lowercase(Locale.getDefault()).equals(
                "payout".lowercase(Locale.getDefault())
            )
            userEmail = itemDetailViewModel.marketItem?.userEmail.toString()
        }

        // Both observers use the fragment itself as lifecycle owner, so updates reach it only
        // while it is started.
        itemDetailViewModel.userDataLiveData.observe(this, Observer {
            onUserData(it)
        })

        redeemViewModel.redeemState.observe(this, Observer {
            onScreenState(it)
        })
    }

    /**
     * Only success moves the flow on to the finish step. An error gives the continue button back
     * and says so in an error snackbar, so the user can send the request again.
     */
    private fun onScreenState(state: ScreenState<Unit>) {
        // Loading and NoData only toggle the spinner and empty view. Any other state falls into
        // the empty else branch and changes nothing.
        when (state) {
            ScreenState.Loading -> showLoading()
            ScreenState.NoData -> showNoData()
            is ScreenState.Success -> {
                showContent()
                itemDetailViewModel.goToFinish()
            }
            is ScreenState.Error -> {
                showContent()
                continueButton?.apply {
                    text = getPhrase(R.string.confirm_generic)
                    isEnabled = true
                }
                (activity as? BaseActivity)?.showErrorSnackBarWithAction(R.string.something_wrong_try_again, R.string.ok_generic) {}
            }
            else -> {}
        }
    }

    /**
     * Sends the product id as a string together with the payout or donation fields the continue
     * handler chose.
     */
    private fun redeemProduct(
        product: MarketProducts?,
        type: String?,
        iban: String?,
        fullName: String?,
        zipCode: String?
    ) {
        redeemViewModel.requestRedeem(
            product?.id.toString(), type, iban, fullName, zipCode
        )
    }

    /**
     * Only a non-null type sends a request. With a null type nothing reaches redeemViewModel, so
     * no state comes back to onScreenState.
     */
    private fun redeemItem(
        item: MarketplaceItem?,
        type: String?,
        iban: String?,
        fullName: String?,
        zipCode: String?
    ) {
        type?.let {
            redeemViewModel.requestRedeem(
                item?.id.toString(), type, iban, fullName, zipCode
            )
        }
    }

    /**
     * The text views use safe calls because the synthetic views can be null when data arrives
     * before the layout exists or after it is gone. The fields still get updated.
     */
    private fun onUserData(data: UserData?) {
        userNameTxt?.text = data?.userName

        userIbanTxt?.text = data?.userIBAN

        zipCodeTxt?.text = data?.zipCode

        // A missing IBAN or zip code is stored as an empty string, so the payout branch can call
        // replace on iban without a null check.
        iban = data?.userIBAN ?: ""

        fullName = data?.userName + data?.userLastName

        zipCode = data?.zipCode ?: ""
    }

    /**
     * Runs on every resume. It first chooses which email views to show, then observes unit details
     * for the icon and title, then installs the click listeners on the continue and update-email
     * buttons.
     */
    fun setDetail(
        item: MarketItem?,
        product: MarketProducts?,
        outerItem: MarketplaceItem?,
        marketItemV2: MarketItemV2?,
        account: Account? = null
    ) {

        if ("brand" == "brand") {
            zipCodeTitle?.visibility = View.VISIBLE
            zipCodeTxt?.visibility = View.VISIBLE
        }

        // The login-type states are used only when no verification has just happened and no
        // account is waiting. Otherwise the else branch confirms the new address.
        if (!(itemDetailViewModel.verifiedLiveData.value == true) && itemDetailViewModel.accountLiveData.value == null) {

            // Login type maps to a state when not in payout mode: ANONYMOUS gives the add-email
            // state, EMAIL the confirm state, and GOOGLE or APPLE the social state, where only
            // Apple adds a note. In payout mode no branch matches, so the email views keep what
            // the layout and bindLabels gave them.
            if ((itemDetailViewModel.userLiveData.value as User?)?.account?.loginType == LoginType.ANONYMOUS && !payoutMode) {
                showAddEmailState()
            } else if ((itemDetailViewModel.userLiveData.value as User?)?.account?.loginType == LoginType.EMAIL && !payoutMode) {
                showConfirmEmailState(item?.userEmail, marketItemV2?.userEmail)
            } else if ((itemDetailViewModel.userLiveData.value as User?)?.account?.loginType == LoginType.GOOGLE && !payoutMode) {
                showSocialConfirmState(item?.userEmail, marketItemV2?.userEmail, true)
            } else if ((itemDetailViewModel.userLiveData.value as User?)?.account?.loginType == LoginType.APPLE && !payoutMode) {
                showSocialConfirmState(item?.userEmail, marketItemV2?.userEmail, false)
            }
        } else {
            // Resetting verifiedLiveData to false stops a later resume from seeing it as true.
            // That resume still reaches this branch as long as accountLiveData keeps a value.
            val _account = itemDetailViewModel.accountLiveData.value as Account?

            itemDetailViewModel.verifiedLiveData.value = false

            // LENGTH_INDEFINITE keeps the snackbar up until its OK action dismisses it through
            // root.
            root.makeSnackbarWithMessage(
                HSnackbar.SnackbarType.CHECK,
                getPhrase(R.string.verify_new_email_address_android, _account?.email),
                R.string.ok_generic,
                View.OnClickListener {
                    root.dismissSnackbar()
                },
                Snackbar.LENGTH_INDEFINITE, true
            ).show()

            showConfirmEmailState(_account?.email, null)
        }



        // When the details or their bigImageUrl are null, the let block does not run and the elvis
        // loads the broken_hunit drawable. Both paths round the corners by the card_radius_normal
        // dimension.
        itemDetailViewModel.unitDetailsLiveData.observe(this, Observer {
            unitDetails = it

            it?.bigImageUrl?.let { imageUrl ->
                binding.unitIcon.loadImage(
                    binding.root.context,
                    imageUrl,
                    RoundedEdgesTransformation(
                        RoundedEdges(
                            true,
                            binding.unitIcon.context.resources.getDimension(
                                R.dimen.card_radius_normal
                            )
                        )
                    )
                )
            } ?: binding.unitIcon.loadImageRes(
                binding.root.context,
                R.drawable.broken_hunit,
                RoundedEdgesTransformation(
                    RoundedEdges(
                        true,
                        binding.unitIcon.context.resources.getDimension(
                            R.dimen.card_radius_normal
                        )
                    )
                )
            )

            // Payout mode shows the bank-data block under a confirm-bank-data title. Any other
            // mode hides that block and names the unit type in the title, using the unitDetails
            // stored just above.
            if (payoutMode) {
                payoutTitle?.apply {
                    text = getPhrase(R.string.confirm_bankdata)
                }
                bankDataLayout?.visibility = View.VISIBLE
            } else {
                payoutTitle?.apply {
                    text = getPhrase(
                        R.string.redeem_currency_android,
                        unitDetails?.type?.unitName
                    )
                }
                bankDataLayout?.visibility = View.GONE
            }

        })

        // The listener captures the item, product and outerItem passed to this setDetail call, so
        // a tap redeems what was current at the last resume.
        continueButton?.let { continueBtn ->
            continueBtn.setOnClickListener(object : View.OnClickListener {
                // Milliseconds before the button accepts taps again, reset by the postDelayed call
                // at the end of onClick.
                private val delay = 300L

                override fun onClick(view: View) {
                    // isClickable works as a tap guard. A second tap within 300 ms returns here
                    // before anything is sent or tracked.
                    if (!continueBtn.isClickable) return
                    continueBtn.isClickable = false

                    // isEnabled is restored in the anonymous branch and when a redeem request
                    // fails (onScreenState), so while a request stands or after it succeeded the
                    // button stays disabled. isClickable alone is reset by the delayed post.
                    continueButton?.isEnabled = false

                    // An anonymous user outside payout mode cannot redeem here. The tap opens the
                    // support chooser and re-enables the button right away.
                    if ((itemDetailViewModel.userLiveData.value as User?)?.account?.loginType == LoginType.ANONYMOUS && !payoutMode) {
                        startActivity(Intent.createChooser(itemDetailViewModel.createSupportIntent(), ""))
                        continueButton?.isEnabled = true

                    } else if (payoutMode && itemDetailViewModel.voucherPagerLiveData.value == VoucherPager.CHECKOUT) {
                        continueButton?.apply {
                            text = getPhrase(R.string.requested_generic)
                        }

                        itemDetailViewModel.trackEvent(
                            FirebaseEventNameEnum.MarketplacePayoutPurchase.eventName,
                            listOf()
                        )

                        // Spaces are removed before sending, so "DE12 3456" goes out as
                        // "DE123456".
                        val spaceFreeIban = iban.replace(" ", "")

                        if (itemDetailViewModel.isEditable) {
                            redeemItem(
                                item = outerItem,
                                type = "payout",
                                iban = spaceFreeIban,
                                fullName = fullName,
                                zipCode = zipCode
                            )
                        } else {
                            redeemProduct(
                                product = product,
                                type = "payout",
                                iban = spaceFreeIban,
                                fullName = fullName,
                                zipCode = zipCode
                            )
                        }

                    } else if (!(itemDetailViewModel.marketProducts?.type?.lowercase(
                            Locale.getDefault()
                        )?.contentEquals(
                            "donation"
                        ) ?: false) &&
                        (!(itemDetailViewModel.marketplaceItem?.type?.lowercase(Locale.getDefault())
                            ?.contentEquals("donation")
                            ?: false) || itemDetailViewModel.voucherPagerLiveData.value != VoucherPager.CHECKOUT)
                    ) {

                        continueButton?.apply {
                            text = getPhrase(R.string.requested_generic)
                        }


                        //Product Redeem (no edit or donation)

                        itemDetailViewModel.trackEvent(
                            FirebaseEventNameEnum.MarketplaceItemPurchase.eventName,
                            listOf(
                                Pair(
                                    "item_id",
                                    (product?.id).toString()
                                )
                            )
                        )

                        // The item type is lowercased before sending. Because redeemItem sends
                        // nothing for a null type, an editable item with no type makes no request.
                        if (itemDetailViewModel.isEditable) {
                            //No iban and zip in this item
                            redeemItem(
                                item = outerItem,
                                type = outerItem?.type?.lowercase(Locale.getDefault()),
                                iban = "",
                                fullName = fullName,
                                zipCode = ""
                            )
                        } else {
                            //No iban and zip in this product
                            redeemProduct(
                                product = product,
                                type = itemDetailViewModel.marketProducts?.type?.lowercase(Locale.getDefault())
                                    ?: itemDetailViewModel.marketplaceItem?.type?.lowercase(Locale.getDefault()).toString(),
                                iban = "",
                                fullName = fullName,
                                zipCode = ""
                            )
                        }
                    } else {
                        //Donation
                        continueButton?.apply {
                            text = getPhrase(R.string.requested_generic)
                        }

                        if (itemDetailViewModel.isEditable) {
                            //No iban and zip in this item
                            redeemItem(
                                item = outerItem,
                                type = "donation",
                                iban = "",
                                fullName = fullName,
                                zipCode = ""
                            )
                        } else {
                            //No iban and zip in this product
                            redeemProduct(
                                product = product,
                                type = "donation",
                                iban = "",
                                fullName = fullName,
                                zipCode = ""
                            )
                        }

                    }

                    // Tracked on every tap that gets past the guard, whichever branch ran before
                    // it, including the anonymous support branch.
                    itemDetailViewModel.trackEvent(
                        FirebaseEventNameEnum.HumRewardsMarketConfirm.eventName,
                        listOf(
                            Pair(
                                "item_id",
                                itemDetailViewModel.marketProducts?.id.toString()
                            ),
                            Pair(
                                "object_type",
                                itemDetailViewModel.marketProducts?.type.toString()
                            )
                        )
                    )
                    // Gives the tap guard back after the delay, while isEnabled stays as the
                    // branch above left it.
                    continueBtn.postDelayed({ continueBtn.isClickable = true }, delay)
                }
            })
        }


        // Shares its tap guard and 300 ms delay pattern with the continue button.
        updateEmailBtn?.let { supportBtn ->
            supportBtn.setOnClickListener(object : View.OnClickListener {
                private val delay = 300L

                override fun onClick(view: View) {
                    if (!supportBtn.isClickable) return
                    supportBtn.isClickable = false

                    updateEmailBtn?.isEnabled = false

                    // Anonymous and email users outside payout mode get the support chooser with
                    // no tracking. Every other case tracks events first and then opens the same
                    // chooser.
                    if (((itemDetailViewModel.userLiveData.value as User?)?.account?.loginType == LoginType.ANONYMOUS || (itemDetailViewModel.userLiveData.value as User?)?.account?.loginType == LoginType.EMAIL) && !payoutMode) {
                        startActivity(Intent.createChooser(itemDetailViewModel.createSupportIntent(), ""))
                        updateEmailBtn?.isEnabled = true

                    } else {
                        updateEmailBtn?.isEnabled = true
                        // The specific support event is tracked only when marketProducts has a
                        // type: payout at CHECKOUT gives the payout event, anything else the item
                        // event with the product id.
                        itemDetailViewModel.marketProducts?.type?.let { type ->
                            if (type.lowercase(Locale.getDefault()).contentEquals("payout") &&
                                itemDetailViewModel.voucherPagerLiveData.value == VoucherPager.CHECKOUT
                            ) {
                                itemDetailViewModel.trackEvent(
                                    FirebaseEventNameEnum.MarketplacePayoutContactSupport.eventName,
                                    listOf()
                                )
                            } else {
                                itemDetailViewModel.trackEvent(
                                    FirebaseEventNameEnum.MarketplaceItemContactSupport.eventName,
                                    listOf(
                                        Pair(
                                            "item_id",
                                            product?.id.toString()
                                        )
                                    )
                                )
                            }
                        }

                        itemDetailViewModel.trackEvent(
                            FirebaseEventNameEnum.HumRewardsMarketSupport.eventName, listOf(
                                Pair(
                                    "item_id",
                                    itemDetailViewModel.marketProducts?.id.toString()
                                ),
                                Pair(
                                    "object_type",
                                    itemDetailViewModel.marketProducts?.type.toString()
                                )
                            )
                        )
                        startActivity(
                            Intent.createChooser(
                                itemDetailViewModel.createSupportIntent(),
                                ""
                            )
                        )
                    }

                    supportBtn.postDelayed({ supportBtn.isClickable = true }, delay)

                }
            })
        }

    }

    /**
     * load and noDataView are used without safe calls, unlike the other views, so these helpers
     * expect the layout to exist.
     */
    private fun showLoading() {
        load.visibility = View.VISIBLE
        noDataView.visibility = View.GONE
    }

    private fun showNoData() {
        load.visibility = View.GONE
        noDataView.visibility = View.VISIBLE
    }

    /**
     * Used for both Success and Error, so the spinner and empty view are hidden before either
     * outcome is shown.
     */
    private fun showContent() {
        load.visibility = View.GONE
        noDataView.visibility = View.GONE
    }

    /**
     * Sets the fixed titles and then the texts that depend on payoutMode. Because onResume runs it
     * before setDetail, any email state chosen there overwrites the continue text and the
     * visibility of verifiedEmailTitle.
     */
    fun bindLabels() {
        payoutTitle?.apply {
            text = getPhrase(R.string.confirm_bankdata)
        }
        fullNameTitle?.apply {
            text = getPhrase(R.string.full_name)
        }
        ibanTitle?.apply {
            text = getPhrase(R.string.iban_generic)
        }
        zipCodeTitle?.apply {
            text = getPhrase(R.string.postal_code)
        }

        // In payout mode the message includes userEmail, and both verification texts are hidden
        // because setDetail picks no login-type state then.
        if (payoutMode) {
            emailConfirmationMessageTxt?.apply {
                text = getPhrase(R.string.confirmation_to_email_android, userEmail)
            }
            updateEmailBtn?.apply {
                text = getPhrase(R.string.update_email)
            }
            updateEmailInsteadTxt?.apply {
                text = getPhrase(R.string.voucher_update_email)
            }
            continueButton?.apply {
                text = getPhrase(R.string.confirm_generic)
            }
            verifiedEmailTitle?.visibility = View.GONE
            verifyEmailAddressTxt?.visibility = View.GONE
        } else {
            verifiedEmailTitle?.visibility = View.VISIBLE
            emailConfirmationMessageTxt?.apply {
                text = getPhrase(R.string.voucher_confirmation_to_email)
            }
            verifiedEmailTitle?.apply {
                text = getPhrase(R.string.voucher_add_valid_email)
            }
        }
    }

    /**
     * Hides the address and update views and asks for an email. The continue tap for this state,
     * an anonymous user outside payout mode, opens support instead of redeeming.
     */
    private fun showAddEmailState() {
        noteApple?.visibility = View.GONE
        updateEmailBtn?.visibility = View.GONE
        updateEmailInsteadTxt?.visibility = View.GONE
        userEmailAddressTxt?.visibility = View.GONE
        continueButton?.apply {
            text = getPhrase(R.string.add_email)
        }
        verifyEmailAddressTxt?.visibility = View.VISIBLE
        verifyEmailAddressTxt?.apply {
            text = getPhrase(R.string.email_not_found)
        }

        verifiedEmailTitle?.visibility = View.VISIBLE
        verifiedEmailTitle?.apply {
            text = getPhrase(R.string.voucher_add_valid_email)
        }


        updateEmailInsteadTxt?.apply {
            text = getPhrase(R.string.voucher_update_email)
        }


        updateEmailBtn?.apply {
            text = getPhrase(R.string.update_email)
        }

    }

    /**
     * The address shown prefers the first argument and uses the second only when the first is
     * null. With an account waiting, that is the account's email with no fallback.
     */
    private fun showConfirmEmailState(email: String?, marketItemEmail: String?) {
        noteApple?.visibility = View.GONE
        verifiedEmailTitle?.visibility = View.GONE
        verifyEmailAddressTxt?.visibility = View.GONE
        updateEmailBtn?.visibility = View.VISIBLE
        updateEmailInsteadTxt?.visibility = View.VISIBLE
        userEmailAddressTxt?.visibility = View.VISIBLE
        continueButton?.apply {
            text = getPhrase(R.string.confirm_generic)
        }
        updateEmailInsteadTxt?.apply {
            text = getPhrase(R.string.voucher_update_email)
        }
        updateEmailBtn?.apply {
            text = getPhrase(R.string.update_email)
        }
        userEmailAddressTxt?.text = email ?: marketItemEmail
    }

    /**
     * The update views are made visible and then hidden again a few lines down, so the net result
     * is that a social login cannot change its email here.
     */
    private fun showSocialConfirmState(
        email: String?,
        marketItemEmail: String?,
        isGoogleAccount: Boolean
    ) {
        verifiedEmailTitle?.visibility = View.GONE
        verifyEmailAddressTxt?.visibility = View.GONE
        updateEmailBtn?.visibility = View.VISIBLE
        updateEmailInsteadTxt?.visibility = View.VISIBLE
        userEmailAddressTxt?.visibility = View.VISIBLE
        continueButton?.apply {
            text = getPhrase(R.string.confirm_generic)
        }


        updateEmailInsteadTxt?.visibility = View.GONE
        updateEmailBtn?.visibility = View.GONE

        userEmailAddressTxt?.text = email ?: marketItemEmail

        // The Apple note appears only for non-Google calls, and every other state hides it again.
        if (!isGoogleAccount) {
            noteApple?.visibility = View.VISIBLE
            noteApple?.apply {
                text = getPhrase(R.string.voucher_note_apple_ios)
            }
        }
    }

    /**
     * bindLabels must run before setDetail so the state chosen in setDetail has the last word on
     * shared views such as continueButton and verifiedEmailTitle.
     */
    override fun onResume() {
        super.onResume()

        bindLabels()

        // outerItem comes from binding.marketplaceItem, which setupViews sets only when isEditable
        // is true.
        setDetail(
            item = itemDetailViewModel.marketItem,
            product = itemDetailViewModel.marketProducts,
            outerItem = binding.marketplaceItem,
            marketItemV2 = itemDetailViewModel.marketItemV2
        )
    }


    /**
     * Each instance of this fragment holds its own. onUserData writes them, and the continue
     * handler reads them when it builds a redeem request. Until user data arrives, they are empty.
     */
    private var iban: String = ""
    private var fullName: String = ""
    private var zipCode: String = ""
}
