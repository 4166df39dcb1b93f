/*
 * Deletes a team through the self-service interactor and reports progress on state. deleteTeam
 * needs both teamId and otherTeamId set beforehand. It launches in viewModelScope, posts Loading,
 * and then passes each Result the interactor's flow emits to handleResult, which maps it to
 * Success or Error.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.Result

import kotlinx.coroutines.launch

class SelfServiceTeamDeleteViewModel(
    private val selfServiceInteractor: SelfServiceInteractor,
    private val trackerManager: TrackerManagerInterface,
) :
    BaseViewModel() {

    internal var teamId: Int? = null
    internal var otherTeamId: Int? = null

    private val resultEvent = SingleLiveEvent<BasicScreenState<Boolean>>()
    val state: LiveData<BasicScreenState<Boolean>> = resultEvent

    fun deleteTeam() {
        // Returns without posting any state if either id is missing.
        if (teamId == null || otherTeamId == null) {
            return
        }
        viewModelScope.launch {
            resultEvent.postValue(BasicScreenState.Loading)
            // Every emission of the flow is handled, so several results post several states.
            selfServiceInteractor.deleteTeam(teamId ?: 0, otherTeamId ?: 0).collect {
                handleResult(it)
            }
        }
    }

    private fun handleResult(result: Result<Boolean>) {
        when (result) {
            is Result.Success -> {
                resultEvent.postValue(
                    BasicScreenState.Success(
                        true
                    )
                )
            }

            is Result.Error -> {
                // An Error with a null errorCode posts nothing, so state stays at Loading.
                result.errorCode?.let {
                    val hThrowable = HThrowable(it, "")
                    resultEvent.postValue(
                        BasicScreenState.Error(
                            "",
                            hThrowable.errorCode
                        )
                    )
                }
            }
        }
    }
}
