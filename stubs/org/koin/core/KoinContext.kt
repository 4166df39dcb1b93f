// Stand-in for Koin 1.0 org.koin.core.KoinContext: the registry of one started Koin.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class KoinContext {
    val instanceRegistry = InstanceRegistry(this)
    val rootScope = Scope("root", this)

    fun <T : Any> get(name: String, clazz: KClass<T>, parameters: ParameterDefinition): T =
        instanceRegistry.resolve(InstanceRequest(name, clazz, null, parameters))

}
