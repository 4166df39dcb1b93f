/*
 * Registers the coach feature in Koin: a DailyTrainingAdapter built on the Android context, a
 * TrainingInteractor built from the RetrofitInstanceProvider, and a CoachViewModel. All three are
 * factories, so each lookup yields a new object.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.coach.adapters.DailyTrainingAdapter
import de.rennetra.dalnevia.coach.viewmodel.CoachViewModel
import de.rennetra.dalnevia.network.features.coach.TrainingInteractor
import de.rennetra.dalnevia.network.features.coach.TrainingInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.context.ModuleDefinition

internal object CoachModule : (ModuleDefinition) -> Unit {
    override fun invoke(module: ModuleDefinition) = registerCoachBeans(module)

    internal fun registerCoachBeans(ctx: ModuleDefinition) {
        ctx.apply {
            // DailyTrainingAdapter gets a new instance per lookup; its argument is the Android context
            // from the Koin Android extension package.
            factory { DailyTrainingAdapter(androidContext()) }
            // Consumers must ask for TrainingInteractorInterface, and the explicit type argument
            // fixes the constructor argument to RetrofitInstanceProvider.
            factory<TrainingInteractorInterface> {
                TrainingInteractor(
                    get<RetrofitInstanceProvider>()
                )
            }
            factory { CoachViewModel(get(), get(), get(), get()) }
        }
    }
}
