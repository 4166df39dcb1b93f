/*
 * Koin factory function that builds a SelfServiceUIMapperImpl on each call. It first looks up a
 * ResourceManagerInterface in the instance registry of the module's Koin context, then passes it
 * to the constructor.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapper
import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapperImpl
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SelfServiceUIMapperDefinition constructor(
    private val definition: ModuleDefinition
) : Function1<ParameterList, SelfServiceUIMapper> {

    override fun invoke(it: ParameterList): SelfServiceUIMapper {
        // Looks up by type alone, with an empty name and empty parameters; the cast throws
        // ClassCastException if the registry returns some other type.
        val rmi: ResourceManagerInterface =
            this.definition.koinContext.instanceRegistry.resolve(InstanceRequest("", ResourceManagerInterface::class,
                null, emptyParameterDefinition())
            ) as ResourceManagerInterface
        return SelfServiceUIMapperImpl(rmi)
    }
}
