// Stand-in for Koin 1.0 org.koin.dsl.definition: a definition (type, name, kind, how to build it).
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

typealias Definition<T> = (ParameterList) -> T

enum class Kind { Single, Factory }

class BeanDefinition<out T>(
    val name: String = "",
    val primaryType: KClass<*>,
    val kind: Kind,
    val isEager: Boolean = false,
    val allowOverride: Boolean = false,
    val definition: Definition<T>,
) {
    override fun toString() = "[type:${kind.name},name:'$name',class:'${primaryType.qualifiedName}']"
}
