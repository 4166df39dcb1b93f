/*
 * Loads payout data through the progress interactor and publishes it as a LiveData screen state of
 * Payout, moving from Loading to Success or Error on each loadPayout call; it also turns a
 * cash-out timestamp into a Joda Period measured from now.
 */
package de.rennetra.dalnevia.payout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.payout.model.Payout
import de.rennetra.dalnevia.utils.ScreenState

import java.util.Date

import org.joda.time.Period

class PayoutViewModel constructor(private val progressInteractor: ProgressInteractorInterface) : BaseViewModel() {
    private val payoutScreenState = MutableLiveData<ScreenState<Payout>>()

    val getScreenState: LiveData<ScreenState<Payout>>
        get() = payoutScreenState

    /**
     * nextCashOut is epoch milliseconds compared with the current time, so a timestamp in the past
     * yields a Period with negative fields.
     */
    fun calculatePeriod(nextCashOut: Long): Period {
        return Period(Date().time, nextCashOut)
    }

    fun loadPayout() {
        disposables.add(progressInteractor.getPayout()
                .doOnSubscribe { payoutScreenState.value = ScreenState.Loading }
                .subscribe({ payoutScreenState.value = ScreenState.Success(it) }, { payoutScreenState.value = ScreenState.Error(it.localizedMessage ?: "") })
        )
    }

}
