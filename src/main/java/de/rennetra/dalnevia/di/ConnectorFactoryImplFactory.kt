/*
 * Supplies Koin with a ConnectorFactory backed by ConnectorFactoryImpl, built from the Garlerex
 * and Google Fit connectors that are registered in Koin. Both connectors are resolved by type on
 * each invoke, and the incoming ParameterList is not used.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wearable.utils.connectors.ConnectorFactory
import de.rennetra.dalnevia.wearable.utils.connectors.ConnectorFactoryImpl
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnector
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexConnector

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The declared result is the ConnectorFactory interface, so consumers of this binding never see
 * the concrete implementation type.
 */
internal class ConnectorFactoryImplFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> ConnectorFactory {
    /**
     * Garlerex connector is passed first and Google Fit second to match the ConnectorFactoryImpl
     * constructor.
     */
    override fun invoke(it: ParameterList): ConnectorFactory {
        return ConnectorFactoryImpl(
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", GarlerexConnector::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", GoogleFitConnector::class, null, emptyParameterDefinition()))
        )
    }
}
