/*
 * Supplies ProfileInteractor to Koin under ProfileInteractorInterface, resolving two dependencies
 * by class: a RetrofitInstanceProvider and a SurveyAndProfileConverter.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.profile.ProfileInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.features.profile.model.SurveyAndProfileConverter
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * The two InstanceRequest lookups run left to right and fill ProfileInteractor's constructor by
 * position, Retrofit provider first and converter second. SurveyAndProfileConverterDefinition in
 * this package is the one that builds that converter from a ResourceManagerInterface.
 */
internal class ProfileInteractorDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, ProfileInteractorInterface> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList): ProfileInteractorInterface = ProfileInteractor(definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, a())), definition.c().c().n(InstanceRequest("", SurveyAndProfileConverter::class, null, a())))
}
