/*
 * Creates a PlayerManager, exposed as PlayerManagerInterface, around an Android Context obtained
 * through the ModuleDefinition captured at construction.
 */
package de.rennetra.dalnevia.di

import android.content.Context

import de.rennetra.dalnevia.utils.PlayerManagerInterface

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class PlayerManagerProvider(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, PlayerManagerInterface> {
    override fun invoke(it: ParameterList): de.rennetra.dalnevia.utils.PlayerManagerInterface =
        de.rennetra.dalnevia.utils.PlayerManager(
            moduleDefinition.c().c().n(InstanceRequest("", Context::class, null, a())) as android.content.Context
        )
}
