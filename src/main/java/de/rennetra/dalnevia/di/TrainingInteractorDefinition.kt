/*
 * Supplies TrainingInteractor to Koin under TrainingInteractorInterface, passing it a
 * RetrofitInstanceProvider resolved by class through an InstanceRequest.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.coach.TrainingInteractor
import de.rennetra.dalnevia.network.features.coach.TrainingInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * The function's return type is the interface, so the result is typed as
 * TrainingInteractorInterface even though each invoke builds a concrete TrainingInteractor after a
 * fresh provider lookup.
 */
internal class TrainingInteractorDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, TrainingInteractorInterface> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList): TrainingInteractorInterface = TrainingInteractor(definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, a())))
}
