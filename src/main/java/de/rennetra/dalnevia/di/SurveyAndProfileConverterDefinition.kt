/*
 * Supplies SurveyAndProfileConverter to Koin, built from a ResourceManagerInterface that is
 * resolved by class through an InstanceRequest.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.profile.model.SurveyAndProfileConverter
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * ProfileInteractorDefinition requests SurveyAndProfileConverter by class, the type this
 * definition returns, and each invoke builds a new converter.
 */
internal class SurveyAndProfileConverterDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, SurveyAndProfileConverter> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList) = SurveyAndProfileConverter(definition.c().c().n(InstanceRequest("", ResourceManagerInterface::class, null, a())))
}
