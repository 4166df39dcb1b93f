/*
 * Waits until GetUserHUnitPointsUseCase holds Success states for both detailsState and
 * balanceState, then passes both data values to a callback once. Two LiveData observers share one
 * removal lambda, which detaches both of them. This happens after the callback runs or when either
 * stream reports Error. Loading and other states just keep the observers waiting.
 */
package de.rennetra.dalnevia.marketplace

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import de.rennetra.dalnevia.progress.model.UserBalance
import de.rennetra.dalnevia.rewards.GetUserHUnitPointsUseCase
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.ScreenState

class OpenMarketplaceWhenAllInfoIsPresentUseCase(
    val getUserHUnitPointsUseCase: GetUserHUnitPointsUseCase
) {

    // Guards against running the callback more than once per observation
    @Volatile
    private var datesEmittedCount: Int = 0

    fun observeWhenReady(
        lifecycleOwner: LifecycleOwner,
        run: (HUnitDetails, UserBalance) -> Unit
    ) {
        // The counter is reset on every call, so the instance can be observed again after an
        // earlier run. It belongs to the whole instance, not to one call.
        datesEmittedCount = 0
        var detailsObserver: Observer<ScreenState<HUnitDetails>>
        var balanceObserver: Observer<ScreenState<UserBalance>>
        // lateinit lets the observers capture the lambda before it is assigned. They call it only
        // on a later state change, after the assignment below.
        lateinit var removeDataObservers: () -> Unit

        detailsObserver = Observer {
            onHUnitState(run, removeDataObservers, it)
        }
        balanceObserver = Observer {
            onBalanceState(run, removeDataObservers, it)
        }
        removeDataObservers = {
            getUserHUnitPointsUseCase.detailsState.removeObserver(detailsObserver)
            getUserHUnitPointsUseCase.balanceState.removeObserver(balanceObserver)
        }

        // LiveData delivers the current value once the owner is started, so data that is already
        // loaded triggers the callback at once.
        getUserHUnitPointsUseCase.detailsState.observe(lifecycleOwner, detailsObserver)
        getUserHUnitPointsUseCase.balanceState.observe(lifecycleOwner, balanceObserver)
    }

    private fun onHUnitState(run: (HUnitDetails, UserBalance) -> Unit, removeDataObservers: () -> Unit, it: ScreenState<HUnitDetails>) {
        // Only Success and Error act here; Loading leaves both observers attached.
        if (it is ScreenState.Success) {
            notifyIfReady(run, removeDataObservers)
        } else if (it is ScreenState.Error) {
            // An error in either stream detaches both observers, so the callback never fires for
            // this call.
            removeDataObservers()
        }
    }

    private fun onBalanceState(run: (HUnitDetails, UserBalance) -> Unit, removeDataObservers: () -> Unit, it: ScreenState<UserBalance>) {
        if (it is ScreenState.Success<*>) {
            notifyIfReady(run, removeDataObservers)
        } else if (it is ScreenState.Error) {
            removeDataObservers()
        }
    }

    private fun notifyIfReady(run: (HUnitDetails, UserBalance) -> Unit, removeDataObservers: () -> Unit) {
        // Both values are re-read from LiveData instead of the emitted item. For example, if
        // balance succeeds first and details second, the second call finds both.
        val details = (getUserHUnitPointsUseCase.detailsState.value as? ScreenState.Success<HUnitDetails>)?.data
        val balance = (getUserHUnitPointsUseCase.balanceState.value as? ScreenState.Success<UserBalance>)?.data
        // The count check blocks a second run if the other observer fires before the removal.
        if (details != null && balance != null && datesEmittedCount <= 0) {
            datesEmittedCount++
            run(details, balance)
            removeDataObservers()
        }
    }
}
