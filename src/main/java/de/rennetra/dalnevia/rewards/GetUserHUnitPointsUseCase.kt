/*
 * Loads reward unit details and the user's balance through two interactors, and publishes each
 * request's progress as ScreenState values on its own LiveData. Each load method subscribes to its
 * interactor stream, sets its LiveData to Loading on subscribe, then replaces that with Success or
 * Error. Both kinds of subscription go into one shared CompositeDisposable.
 */
package de.rennetra.dalnevia.rewards

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.rewards.RewardsInteractorInterface
import de.rennetra.dalnevia.progress.model.UserBalance
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.ScreenState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GetUserHUnitPointsUseCase(
    private val rewardsInteractor: RewardsInteractorInterface,
    private val progressInteractor: ProgressInteractorInterface
) {

    /**
     * Holds every subscription started by the two load methods so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    val balanceState: MutableLiveData<ScreenState<UserBalance>> = MutableLiveData()
    val detailsState: MutableLiveData<ScreenState<HUnitDetails>> = MutableLiveData()

    private fun setDetailsLoading(disposable: Disposable) {
        detailsState.value = ScreenState.Loading
    }

    private fun setDetailsSuccess(details: HUnitDetails) {
        detailsState.value = ScreenState.Success(details)
    }

    private fun setDetailsError(e: Throwable) {
        // A throwable with no localized message gives an Error with an empty string rather than
        // null.
        detailsState.value = ScreenState.Error(e.localizedMessage.orEmpty())
    }

    private fun setBalanceLoading(disposable: Disposable) {
        balanceState.value = ScreenState.Loading
    }

    private fun setBalanceSuccess(balance: UserBalance) {
        balanceState.value = ScreenState.Success(balance)
    }

    private fun setBalanceError(e: Throwable) {
        balanceState.value = ScreenState.Error(e.localizedMessage.orEmpty())
    }

    /**
     * Each call starts a new subscription: detailsState becomes Loading, then Success or Error,
     * depending on which callback the stream reaches.
     */
    fun loadHUnitDetails() {
        disposables.add(
            rewardsInteractor.getHUnitDetails()
                .doOnSubscribe(this::setDetailsLoading)
                .subscribe(this::setDetailsSuccess, this::setDetailsError)
        )
    }

    fun loadUserBalance() {
        disposables.add(
            progressInteractor.userBalance
                .doOnSubscribe(this::setBalanceLoading)
                .subscribe(this::setBalanceSuccess, this::setBalanceError)
        )
    }
}
