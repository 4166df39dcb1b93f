/*
 * Handles a user's session rating. trackRating sends an analytics event built from the rating, the
 * free text and the routine's details. submitRating sends the rating to the backend, either
 * creating it or replacing an earlier one.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.features.session.model.PostRatingData
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import io.reactivex.disposables.CompositeDisposable

class RateController(
        private val sessionInteractor: SessionInteractorInterface,
        private val trackerManager: TrackerManagerInterface
) {
    private val disposables = CompositeDisposable()

    fun trackRating(
            rating: Int,
            userRatingText: String,
            routine: SessionRoutine?
    ) {
        // A null routine turns title, duration and level into empty strings, but turns session_id
        // into the text "null", because toString is called on a null id.
        disposables.add(
                trackerManager.track(
                        eventName = FirebaseEventNameEnum.SessionUserRating.eventName,
                        event = BIParameter(
                                paramsPair = listOf(
                                        "user_rating" to rating.toString(),
                                        "session_title" to (routine?.title ?: ""),
                                        "session_duration" to (routine?.approximateTime ?: ""),
                                        "session_level" to (routine?.experienceLevel ?: ""),
                                        "session_id" to routine?.id.toString(),
                                        "user_rating_str" to userRatingText
                                )
                        )
                )
        )
    }

    /**
     * isUpdate true calls putRating and false calls postRating; both callbacks are empty, so
     * neither the result nor an error reaches the caller.
     */
    fun submitRating(isUpdate: Boolean, rating: PostRatingData) {
        if (isUpdate) {
            sessionInteractor.putRating(rating).subscribe({}, {})
        } else {
            sessionInteractor.postRating(rating).subscribe({}, {})
        }
    }
}
