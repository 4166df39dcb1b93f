/*
 * Loads the marketplace screen's data through the interactor and publishes each result as a
 * ScreenState in its own LiveData: Loading when the subscription starts, then Success or Error.
 * The two item loaders first ask whether the user is verified and store that answer in
 * userVerified. Only then do they fetch the item data, which they tag with the answer before
 * posting it. Unit information is loaded on its own, and each subscription is kept in disposables.
 */
package de.rennetra.dalnevia.marketplace.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.UnitInformation
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState

class MarketPlaceViewModel constructor(
    private val marketPlaceInteractor: MarketPlaceInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
) : BaseViewModel() {

    /**
     * Shared by both item loaders: it stays null until a verification check has emitted, and is
     * then overwritten by whichever loader ran last.
     */
    var userVerified: Boolean? = null

    var marketItemState = MutableLiveData<ScreenState<MarketItem>>()

    var marketItemV2State = MutableLiveData<ScreenState<MarketItemV2>>()

    var unitInformationState = MutableLiveData<ScreenState<UnitInformation>>()

    fun loadMarketItems() {
        // A failure in either the verification check or the data fetch ends in the same Error
        // state, with a null message posted as an empty string.
        disposables.add(marketPlaceInteractor.isVVGUserVerified
            .flatMap {
                userVerified = it
                marketPlaceInteractor.marketPlaceData
            }
            .doOnSubscribe {
                marketItemState.postValue(ScreenState.Loading)
            }
            .subscribe({
                it.isUserVerified = userVerified
                marketItemState.postValue(ScreenState.Success(it))
            }, {
                marketItemState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
            }))
    }

    /**
     * Same chain as loadMarketItems, but for the V2 data, and it reports to marketItemV2State so
     * both screens can load side by side.
     */
    fun loadMarketItemsV2() {
        disposables.add(marketPlaceInteractor.isVVGUserVerified
            .flatMap {
                userVerified = it
                marketPlaceInteractor.marketPlaceDataV2
            }
            .doOnSubscribe {
                marketItemV2State.postValue(ScreenState.Loading)
            }
            .subscribe({
                it.isUserVerified = userVerified
                marketItemV2State.postValue(ScreenState.Success(it))
            }, {
                marketItemV2State.postValue(ScreenState.Error(it.localizedMessage ?: ""))
            }))
    }


    fun loadUnitInformation() {
        // Does not touch userVerified, so it can run before, after or alongside either item
        // loader.
        disposables.add(marketPlaceInteractor.unitInformationData
            .doOnSubscribe {
                unitInformationState.postValue(ScreenState.Loading)
            }
            .subscribe({
                unitInformationState.postValue(ScreenState.Success(it))
            }, {
                unitInformationState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
            }))
    }


    fun trackEvent(event: String, params: List<Pair<String, String>>) {
        disposables.add(trackerManager.track(event, BIParameter(paramsPair = params)))
    }
}
