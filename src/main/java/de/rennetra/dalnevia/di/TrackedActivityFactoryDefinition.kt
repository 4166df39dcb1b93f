/*
 * Supplies TrackedActivityFactory to Koin, backed by TrackedActivityFactoryImpl, which receives a
 * CommonUtilsInterface resolved by class through an InstanceRequest.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.worker.activities.TrackedActivityFactory
import de.rennetra.dalnevia.worker.activities.TrackedActivityFactoryImpl
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * Declaring TrackedActivityFactory as the return type exposes only the interface, and each invoke
 * performs the lookup again and builds a new implementation.
 */
internal class TrackedActivityFactoryDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, TrackedActivityFactory> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList): TrackedActivityFactory = TrackedActivityFactoryImpl(definition.c().c().n(InstanceRequest("", CommonUtilsInterface::class, null, a())))
}
