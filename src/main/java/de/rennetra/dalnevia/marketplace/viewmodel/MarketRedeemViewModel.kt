/*
 * Runs two marketplace requests, a redeem and a unit collecting, through the interactor and
 * reports each one's progress on its own LiveData. Each call is added to the base class's
 * disposables. It moves its state to Loading on subscribe, then to Success or to Error carrying
 * the throwable's message.
 */
package de.rennetra.dalnevia.marketplace.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState

class MarketRedeemViewModel(val marketPlaceInteractor: MarketPlaceInteractorInterface) : BaseViewModel() {
    val redeemState = MutableLiveData<ScreenState<Unit>>()
    val collectingState = MutableLiveData<ScreenState<Unit>>()

    fun requestRedeem(
        itemId: String,
        type: String?,
        iban: String?,
        fullName: String?,
        zipCode: String?
    ) {
        // Null type, iban, fullName or zipCode are sent as empty strings, so the interactor
        // receives only non-null values.
        disposables.add(
            marketPlaceInteractor.askMarketPlaceRedeem(
                itemId,
                type.orEmpty(),
                iban.orEmpty(),
                fullName.orEmpty(),
                zipCode.orEmpty()
            ).doOnSubscribe {
                redeemState.value = ScreenState.Loading
            }.subscribe({ redeemState.value = ScreenState.Success(Unit) }, {
                // A throwable without a localized message yields an Error with an empty string
                // rather than null.
                redeemState.value = ScreenState.Error(it.localizedMessage ?: "")
            })
        )
    }

    fun requestUnitCollecting(
        courseId: String,
        userName: String,
        userLastName: String,
        userEmail: String
    ) {
        disposables.add(
            marketPlaceInteractor.askUnitCollecting(
                courseId,
                userName,
                userLastName,
                userEmail
            ).doOnSubscribe {
                collectingState.value = ScreenState.Loading
            }.subscribe({ collectingState.value = ScreenState.Success(Unit) }, {
                collectingState.value = ScreenState.Error(it.localizedMessage ?: "")
            })
        )
    }
}
