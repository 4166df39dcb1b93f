/*
 * Loads the voucher list through the interactor and publishes its progress as a ScreenState in
 * LiveData, which the screen reads via getState. It also builds the shop intent from a fixed link.
 */
package de.rennetra.dalnevia.vouchers.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.vouchers.VoucherInteractorInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.vouchers.model.Voucher

class VouchersListViewModel(private val voucherInteractor: VoucherInteractorInterface, private val commonUtils: CommonUtilsInterface) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<ScreenState<List<Voucher>>>()

    fun createShopIntent(): Intent = commonUtils.createLinkIntent("https://www.shop.example/shop")

    fun loadVouchers() {
        // Loading is posted when the request is subscribed, then replaced by Success with the list
        // or Error with a message; the subscription is kept in disposables.
        disposables.add(voucherInteractor.getVoucherList().doOnSubscribe {
            stateLiveData.value = ScreenState.Loading
        }.subscribe({
            stateLiveData.value = ScreenState.Success(it)
        }, {
            // Falls back to the error's string form if it has no localized message.
            stateLiveData.value = ScreenState.Error(it.localizedMessage ?: it.toString())
        }))
    }

    fun getState(): LiveData<ScreenState<List<Voucher>>> = stateLiveData
}
