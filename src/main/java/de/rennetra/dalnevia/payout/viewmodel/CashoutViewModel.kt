/*
 * Sends an email and name as documents through the progress interactor and reports the request's
 * progress as one LiveData screen state, which views read through the read-only getScreenState.
 */
package de.rennetra.dalnevia.payout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.ScreenState

class CashoutViewModel constructor(
    private val progressInteractor: ProgressInteractorInterface
) : BaseViewModel() {

    private val screenState = MutableLiveData<ScreenState<Unit>>()

    val getScreenState: LiveData<ScreenState<Unit>>
        get() = screenState

    fun submitDocuments(email: String, name: String) {
        // Loading is posted from doOnSubscribe, before the request can emit; on failure HThrowable
        // supplies the message, and a null message becomes an empty string.
        disposables.add(progressInteractor.sendDocuments(email, name)
                .doOnSubscribe { screenState.value = ScreenState.Loading }
                .subscribe({ screenState.value = ScreenState.Success(Unit) }, { screenState.value = ScreenState.Error(HThrowable(it).errorMessage ?: "") })
        )
    }

}
