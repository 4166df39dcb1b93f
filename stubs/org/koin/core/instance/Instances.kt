// Stand-in for Koin 1.0 org.koin.core.instance: requests and the registry that answers them.
package org.koin.core.instance

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import kotlin.reflect.KClass

data class InstanceRequest(
    val name: String = "",
    val clazz: KClass<*>,
    val scope: Scope? = null,
    val parameters: ParameterDefinition? = emptyParameterDefinition(),
)

class NoBeanDefFoundException(msg: String) : RuntimeException(msg)
class DefinitionOverrideException(msg: String) : RuntimeException(msg)

/** Holds the definitions by type and name, and the instances of the singles. */
class InstanceRegistry(private val context: KoinContext) {
    private val definitions = ArrayList<BeanDefinition<*>>()
    private val singles = HashMap<BeanDefinition<*>, Any>()

    @Synchronized
    fun saveDefinition(def: BeanDefinition<*>, moduleOverride: Boolean = false) {
        val old = definitions.firstOrNull { it.name == def.name && it.primaryType == def.primaryType }
        if (old != null) {
            if (!def.allowOverride && !moduleOverride) throw DefinitionOverrideException("Already declared: $old, can't override with $def")
            definitions.remove(old)
            singles.remove(old)
        }
        definitions.add(def)
    }

    fun createEagerInstances() = definitions.filter { it.isEager && it.kind == Kind.Single }
        .forEach { resolve<Any>(InstanceRequest(it.name, it.primaryType)) }

    /**
     * No cyclic-call check here, unlike Koin 1.0, which reports one; a definition that needs
     * itself recurses until the stack overflows.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        val found = synchronized(this) {
            definitions.filter { it.primaryType == request.clazz && (request.name.isEmpty() || it.name == request.name) }
        }
        // With several matches this takes the unnamed one, where Koin 1.0 throws a
        // multiple-definitions error instead.
        val def = when (found.size) {
            1 -> found[0]
            0 -> throw NoBeanDefFoundException("No definition found for '${request.clazz.qualifiedName}' name '${request.name}'")
            else -> found.firstOrNull { it.name.isEmpty() }
                ?: throw NoBeanDefFoundException("Multiple definitions found for '${request.clazz.qualifiedName}': $found")
        }
        val params = (request.parameters ?: emptyParameterDefinition())()
        if (def.kind != Kind.Single) return def.definition(params) as T
        synchronized(this) { singles[def]?.let { return it as T } }
        val instance = def.definition(params) as Any
        synchronized(this) { return singles.getOrPut(def) { instance } as T }
    }
}
