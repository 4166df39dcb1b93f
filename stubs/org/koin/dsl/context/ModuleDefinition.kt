// Stand-in for Koin 1.0 org.koin.dsl.context.ModuleDefinition: the module DSL receiver.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition
import org.koin.dsl.definition.Kind

class ModuleDefinition(
    val createOnStart: Boolean = false,
    val override: Boolean = false,
    val koinContext: KoinContext,
) {
    val definitions = ArrayList<BeanDefinition<*>>()

    inline fun <reified T : Any> single(
        name: String = "", createOnStart: Boolean = false, override: Boolean = false, noinline definition: Definition<T>,
    ) = BeanDefinition(name, T::class, Kind.Single, createOnStart || this.createOnStart, override || this.override, definition)
        .also { definitions.add(it) }

    inline fun <reified T : Any> factory(name: String = "", override: Boolean = false, noinline definition: Definition<T>) =
        BeanDefinition(name, T::class, Kind.Factory, false, override || this.override, definition).also { definitions.add(it) }

    /** Resolves a dependency from the started context (called inside definitions). */
    inline fun <reified T : Any> get(name: String = "", noinline parameters: ParameterDefinition = emptyParameterDefinition()): T =
        koinContext.get(name, T::class, parameters)
}
