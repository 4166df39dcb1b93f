/*
 * Builds a SoundInstructionFactory, exposed as SoundInstructionFactoryInterface, from three
 * dependencies: an Android Context, a SharedPreferenceManager and a ResourceManagerInterface. All
 * three are fetched through the ModuleDefinition this provider holds.
 */
package de.rennetra.dalnevia.di

import android.content.Context

import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactory
import de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactoryInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class SoundInstructionFactoryProvider(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, SoundInstructionFactoryInterface> {
    /**
     * Lookups run in argument order, starting with Context. SharedPreferenceManager is requested
     * by its concrete class rather than an interface, so only that class or a subclass passes the
     * cast. Any mismatch throws ClassCastException before the factory is constructed.
     */
    override fun invoke(it: ParameterList): de.rennetra.dalnevia.sessionflow.sound.instruction.SoundInstructionFactoryInterface
        = SoundInstructionFactory(
            moduleDefinition.c().c().n(InstanceRequest("", Context::class, null, a())) as android.content.Context,
            moduleDefinition.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, a())) as de.rennetra.dalnevia.utils.SharedPreferenceManager,
            moduleDefinition.c().c().n(InstanceRequest("", ResourceManagerInterface::class, null, a())) as de.rennetra.dalnevia.utils.ResourceManagerInterface
        )
}
