/*
 * Registers the events, messages and survey beans into a Koin module definition: one shared
 * SurveyMonkey plus per-request view models, most built on a MessagesInteractor. Tracker and
 * preference dependencies are not declared here, so they must be registered in the same container
 * before any of these factories is resolved.
 */
package de.rennetra.dalnevia.di

import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.events.viewmodel.EventDetailsViewModel
import de.rennetra.dalnevia.events.viewmodel.EventsViewModel
import de.rennetra.dalnevia.messages.viewmodel.MessageDetailViewModel
import de.rennetra.dalnevia.messages.viewmodel.MessagesViewModel
import de.rennetra.dalnevia.network.features.messages.MessagesInteractor
import de.rennetra.dalnevia.network.features.messages.MessagesInteractorImpl
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.survey.viewmodel.SurveyViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.dsl.context.ModuleDefinition

internal object EventsModule : (ModuleDefinition) -> Unit {

    /**
     * Implementing the function type lets the object itself be passed to code expecting a
     * (ModuleDefinition) -> Unit, and calling it declares the beans.
     */
    override fun invoke(module: ModuleDefinition) = module.declareBeans()

    private fun ModuleDefinition.declareBeans() {

        // A new MessagesInteractor is built on every request, sharing whatever
        // RetrofitInstanceProvider Koin resolves. It serves the events screens too.
        factory<MessagesInteractor> {
            MessagesInteractorImpl(
                get<RetrofitInstanceProvider>()
            )
        }

        // With single, Koin keeps one SurveyMonkey per container, so every EventDetailsViewModel
        // gets the same object and any state it holds.
        single { SurveyMonkey() }

        factory {
            EventsViewModel(
                get<MessagesInteractor>()
            )
        }

        factory {
            // CommonUtilsKotlin is passed directly, not resolved through Koin, so the container
            // cannot replace it.
            EventDetailsViewModel(
                get<MessagesInteractor>(),
                get<TrackerManagerInterface>(),
                CommonUtilsKotlin,
                get<SurveyMonkey>(),
                get<SharedPreferenceManager>()
            )
        }

        factory {
            MessagesViewModel(
                get<MessagesInteractor>(),
                get<TrackerManagerInterface>(),
                get<SharedPreferenceManager>()
            )
        }

        factory {
            MessageDetailViewModel(
                get<MessagesInteractor>(),
                get<TrackerManagerInterface>()
            )
        }
        factory { SurveyViewModel(get<TrackerManagerInterface>(), get<SharedPreferenceManager>()) }

    }
}
