/*
 * Fetches session recommendations as soon as the view model is created and publishes Loading, then
 * Success with the content list or Error, through `recommendationsState`. The last loaded list is
 * also kept in `contentList` so it can be read directly. It also sends analytics events for
 * postponing a session, with or without a session id. Every subscription is added to the inherited
 * `disposables`.
 */
package de.rennetra.dalnevia.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.features.session.model.ContentList
import de.rennetra.dalnevia.network.features.session.model.SessionRecommendations
import de.rennetra.dalnevia.utils.ScreenState

class SessionRecommendationViewModel(
    private val sessionInteractor: SessionInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    var recommendationsState = MutableLiveData<ScreenState<List<ContentList>>>()
    var contentList: List<ContentList>? = null

    /**
     * Loading starts at construction, so observers that attach later still get the latest state
     * held by the LiveData.
     */
    init {
        loadRecommendations()
    }

    fun trackStartSessionLater() {
        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.START_SESSION_LATER_ONBOARD.eventName,
            null
        ))
    }

    /**
     * This sends the same event as `trackStartSessionLater`, with a `session_id` parameter added.
     */
    fun trackStartSessionLaterWithId(sessionId: Int){
        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.START_SESSION_LATER_ONBOARD.eventName,
            BIParameter(
                paramsPair = listOf(
                    "session_id" to sessionId.toString()
                )
            )
        ))
    }

    /**
     * Can be called again to retry. Each call adds a new subscription and emits Loading again
     * before the request.
     */
    fun loadRecommendations() {
        disposables.add(sessionInteractor.getSessionRecommendations()
            .doOnSubscribe { showRecommendationsLoading() }
            .subscribe(
                { onRecommendationsLoaded(it) },
                { onRecommendationsError(it) }
            ))
    }

    // region Loading
    private fun showRecommendationsLoading() {
        recommendationsState.setValue(ScreenState.Loading)
    }
    // endregion

    // region Success
    private fun onRecommendationsLoaded(recommendations: SessionRecommendations) {
        // `contentList` is updated before the state emits, so observers that read it on Success
        // see the new list.
        contentList = recommendations.contentList
        recommendationsState.setValue(ScreenState.Success(recommendations.contentList))
    }
    // endregion

    // region Error
    private fun onRecommendationsError(throwable: Throwable) {
        // Falls back to an empty message when the throwable has none.
        recommendationsState.setValue(ScreenState.Error(throwable.localizedMessage ?: ""))
    }
    // endregion
}
