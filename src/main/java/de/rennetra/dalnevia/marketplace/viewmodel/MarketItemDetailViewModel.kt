/*
 * Holds the state for a voucher item's detail flow as LiveData: which VoucherPager page is shown,
 * the item being viewed, and the outcome of an email change. One of the two init methods has to
 * run first, because it sets cameFrom and the item fields that navigateBack reads. Every page move
 * goes through showPage. changeEmail calls the interactor, writes the returned account into the
 * stored user, then republishes that user through refreshUser. The class also builds a support
 * email intent and offers email and IBAN checks that read no state.
 */
package de.rennetra.dalnevia.marketplace.viewmodel

import android.content.Intent
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.marketplace.model.UserData
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager.CHECKOUT
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager.DETAIL
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager.EMAIL_ENTRY
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager.FINISH
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import de.rennetra.dalnevia.network.features.marketplace.model.ChangeEmailRequest
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.Account
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.AppRatingInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.Device
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SupportKeysInterface
import java.util.Locale

class MarketItemDetailViewModel constructor(
    private val commonUtils: CommonUtilsInterface,
    private val userDataManager: UserDataManagerInterface,
    private val trackerManager: TrackerManagerInterface,
    private val supportKeys: SupportKeysInterface,
    private val resourceManager: ResourceManagerInterface,
    private val appRating: AppRatingInterface,
    private val marketPlaceInteractor: MarketPlaceInteractorInterface
) : BaseViewModel() {
    /**
     * The IBAN checks compare these against the input's first two characters followed by its
     * length, not against its leading characters.
     */
    companion object {
        private const val swissIbanPrefix = "CH21"
        private const val germanIbanPrefix = "DE22"
    }

    var marketProducts: MarketProducts? = null
    var marketItem: MarketItem? = null

    var marketplaceItem: MarketplaceItem? = null

    var marketItemV2: MarketItemV2? = null

    /**
     * Has no default value, so reading it before initFromMarketItem or initFromMarketplaceItem
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cameFrom: String

    // keeps the previous value for null or empty input
    var userInput: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }
    var isEditable: Boolean = false
    val unitDetailsLiveData = MutableLiveData<HUnitDetails>()
    /**
     * postValue is applied later on the main thread, so value can still be null right after
     * construction; navigateBack would then post null, since getPrevious() is never reached.
     */
    val voucherPagerLiveData = MutableLiveData<VoucherPager>().apply {
        postValue(DETAIL)
    }
    val userDataLiveData = MutableLiveData<UserData>()
    var userLiveData = MutableLiveData<User>()

    /**
     * Matched in navigateBack against the product or item type after that type is lowercased with
     * the default locale.
     */
    val payoutType = "payout"

    val screenStateLiveData = MutableLiveData<ScreenState<Account>>()
    val accountLiveData = MutableLiveData<Account>()
    val verifiedLiveData = MutableLiveData<Boolean>()


    /**
     * Entry point for the MarketItem model; it leaves marketplaceItem and marketItemV2 untouched
     * and posts unitDetails as given, null included.
     */
    fun initFromMarketItem(
        marketItem: MarketItem?,
        marketProducts: MarketProducts?,
        cameFrom: String,
        unitDetails: HUnitDetails?
    ) {
        this.marketItem = marketItem
        this.marketProducts = marketProducts
        this.cameFrom = cameFrom
        this.unitDetailsLiveData.postValue(unitDetails)
    }

    /**
     * Entry point for the MarketplaceItem/MarketItemV2 model; marketProducts is not cleared, and
     * navigateBack prefers marketProducts.type, so a value left by an earlier initFromMarketItem
     * wins.
     */
    fun initFromMarketplaceItem(
        marketItem: MarketplaceItem?,
        marketItemV2: MarketItemV2?,
        cameFrom: String,
        unitDetails: HUnitDetails?
    ) {
        this.marketplaceItem = marketItem
        this.marketItemV2 = marketItemV2
        this.cameFrom = cameFrom
        this.unitDetailsLiveData.postValue(unitDetails)
    }


    fun navigateBack() {
        // The product's type, else the item's: this is true only when it is present and is not
        // "payout". No type counts as payout-like, so back goes one step through getPrevious().
        val isShouldGoToPreviousPage = (marketProducts?.type ?: marketplaceItem?.type)?.lowercase(Locale.getDefault())
            ?.contentEquals(payoutType)?.not() ?: false

        // Example: type "Voucher" on CHECKOUT posts DETAIL, while type "Payout" or no type at all
        // on CHECKOUT posts CHECKOUT.getPrevious().
        if (isShouldGoToPreviousPage && voucherPagerLiveData.value == CHECKOUT) {
            voucherPagerLiveData.postValue(DETAIL)
        } else {
            voucherPagerLiveData.postValue(voucherPagerLiveData.value?.getPrevious())
        }
    }

    fun goToEmailEntry() {
        showPage(EMAIL_ENTRY)
    }

    fun goToCheckout() {
        showPage(CHECKOUT)
    }

    fun goToFinish() {
        showPage(FINISH)
    }

    /**
     * Because this uses postValue, it may be called off the main thread; if several posts arrive
     * before the main thread runs, only the last one is delivered.
     */
    fun showPage(page: VoucherPager) = voucherPagerLiveData.postValue(page)

    fun setUserData(userInfo: UserData) {
        userDataLiveData.postValue(userInfo)
    }

    fun trackEvent(event: String, params: List<Pair<String, String>>) {
        disposables.add(trackerManager.track(event, BIParameter(paramsPair = params)))
    }

    /**
     * The mail goes to supportKeys.emailSupport(). Its body comes from emptyLabel, filled with the
     * account email (empty when missing), the activation code (may be null), device info, a fixed
     * version string and a translated timestamp pattern. emptyHint() is passed to
     * prepareEmailIntent alongside it.
     */
    fun createSupportIntent(): Intent {
        val activationCode = userDataManager.get()?.activationCode?.code
        val receiver = supportKeys.emailSupport()

        val text = if ("css" == "css") {
            supportKeys.emptyLabel(
                userDataManager.get()?.account?.email ?: "",
                activationCode,
                Device.getDeviceInfo(),
                "15.1.0",
                commonUtils.translate("yyyy-MM-dd'T'HH:mm:ss'Z'")
            )
        } else {
            supportKeys.emptyLabel(
                activationCode,
                Device.getDeviceInfo(),
                "15.1.0",
                commonUtils.translate("yyyy-MM-dd'T'HH:mm:ss'Z'")
            )
        }

        val hint = supportKeys.emptyHint()
        return commonUtils.prepareEmailIntent(hint, receiver, text)
    }

    fun canRequestAppRating() = appRating.shouldShowRating()

    /**
     * Empty input returns false before the platform email pattern is tried.
     */
    fun isValidEmail(email: String) =
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Copies the profile fields onto the stored user's account. Null strings become empty, while
     * loginType and companyId are copied even when null. Nothing happens without a stored user;
     * with a user but no account, setUser is still called with the user unchanged.
     */
    private fun updateUserAccount(newAccount: Account) {
        userDataManager.get()?.let { user ->
            user.account?.apply {
                this.userName = newAccount.userName ?: ""
                this.nickName = newAccount.nickName ?: ""
                this.email = newAccount.email ?: ""
                this.loginType = newAccount.loginType
                this.companyId = newAccount.companyId
                this.companyName = newAccount.companyName ?: ""
                this.country = newAccount.country ?: ""
                this.platform = newAccount.platform ?: ""
            }
            userDataManager.setUser(user)
        }
    }

    fun changeEmail(email: String) {
        disposables.add(marketPlaceInteractor.changeEmail(ChangeEmailRequest(email))
            .doOnSubscribe {
                screenStateLiveData.postValue(ScreenState.Loading)
            }
            .subscribe({
                accountLiveData.postValue(it)
                verifiedLiveData.postValue(true)
                updateUserAccount(it)
                refreshUser()
                screenStateLiveData.postValue(ScreenState.Success(it))
            }, {
                // HThrowable supplies the message and code for the error state; a null message is
                // posted as an empty string.
                val throwable = HThrowable(it)
                screenStateLiveData.postValue(
                    ScreenState.Error(
                        throwable.errorMessage ?: "", throwable.errorCode
                    )
                )
            })
        )
    }

    /**
     * Accepts only letters and digits and a passing germanIbanPrefix test, which in effect means
     * "DE" with 22 characters. That test is case-sensitive even though the regex ignores case. The
     * trimmed length must be 15 to 34 and the mod-97 checksum must hold. Empty input matches the
     * regex but fails the length check.
     */
    fun isValidIban(iban: String): Boolean {
        val regExp = "^[0-9A-Z]*$"
        val matchFound = Regex(regExp, RegexOption.IGNORE_CASE).matches(iban)
        if (!matchFound) {
            return false
        } else {
            val len = iban.length
            if (len > 1) {
                // Example: a 22-character input starting "DE" gives "DE22", a prefix of
                // germanIbanPrefix; a 2-character "DE" gives "DE2", which also passes here but
                // fails the length check below.
                if (!(germanIbanPrefix.startsWith(iban.substring(0, 2) + iban.length))) {
                    return false
                }
            }
            // trims leading and trailing whitespace
            var st = 0
            var end = iban.length - 1
            var checkTrim = true
            while (st <= end) {
                val index = if (!checkTrim) end else st

                val checkLength = iban[index].code <= ' '.code
                if (!checkTrim) {
                    if (!checkLength) break else end--
                } else if (!checkLength) {
                    checkTrim = false
                } else {
                    st++
                }
            }
            val trimmedIban = iban.subSequence(st, end + 1).toString()
            if (trimmedIban.length >= 15 && trimmedIban.length <= 34) {
                val reformattedIban = trimmedIban.substring(4) + trimmedIban.substring(0, 4)
                // rotated IBAN read as a number modulo 97 must equal 1
                var total = 0
                reformattedIban.toCharArray()
                    .map { it.code }
                    .forEach {
                        // toInt(36) keeps 0–9 as they are and maps letters of either case to
                        // 10–35. A two-digit value shifts total by 100 and a one-digit value by
                        // 10, and the % 97 at each step keeps total small. Example: total 1
                        // followed by 'A' (10) gives (100·1+10) % 97 = 13.
                        val value = it.toChar().toString().toInt(36)
                        total = ((if (value >= 10) 100 else 10) * total + value) % 97
                    }
                return total == 1
            }
            return false
        }
    }

    fun isSwissIBANValid(iban: String): Boolean {
        // This accepts only input whose first two characters plus length form a prefix of "CH21",
        // so in practice "CH" with length 21. Input shorter than 2 characters returns false.
        if (swissIbanPrefix.startsWith(iban.take(2) + iban.length)) {
            // Moves the first four characters to the end before the checksum, so "CH93…" is read
            // as "…CH93".
            val reformattedIban = iban.substring(4) + iban.substring(0, 4)
            // Letters are uppercased, then each becomes its two-digit value (A=10 … Z=35) and the
            // result is parsed as a BigInteger. Spaces would make toBigInteger throw.
            return (reformattedIban.uppercase(Locale.ROOT).replace("[A-Z]".toRegex()) {
                (it.value[0] - 'A' + 10).toString()
            }.toBigInteger().remainder(97.toBigInteger())).equals(1.toBigInteger())
        } else {
            return false
        }
    }

    fun refreshUser() {
        // Posts whatever userDataManager currently holds, null included, so observers see account
        // changes made through updateUserAccount.
        userLiveData.postValue(userDataManager.get())
    }
}
