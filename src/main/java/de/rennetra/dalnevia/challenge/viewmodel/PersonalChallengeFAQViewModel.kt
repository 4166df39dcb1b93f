/*
 * Sends one analytics event each time a personal challenge FAQ question is tapped, with the
 * question text under the "question" parameter, and keeps the returned disposable in the base
 * class's disposables.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel

class PersonalChallengeFAQViewModel(private val trackerManager: TrackerManagerInterface) : BaseViewModel() {
    fun trackFaqQuestion(question: String) {
        disposables.add(
            trackerManager
                .track(
                    FirebaseEventNameEnum.ClickedPersonalChallengeFAQ.eventName,
                    BIParameter(
                        paramsPair = listOf(Pair("question", question))
                    )
                )
        )
    }
}
