package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexConnector
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexCoreConnectorBuilder

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * GarlerexConnector depends only on the builder; the builder itself is resolved through Koin,
 * keeping the application context requirement in GarlerexCoreConnectorBuilderFactory.
 */
internal class GarlerexConnectorFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> GarlerexConnector {
    override fun invoke(it: ParameterList): GarlerexConnector {
        return GarlerexConnector(
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", GarlerexCoreConnectorBuilder::class, null, emptyParameterDefinition()))
        )
    }
}
