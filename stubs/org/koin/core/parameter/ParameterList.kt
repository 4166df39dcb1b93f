// Stand-in for Koin 1.0 org.koin.core.parameter: the parameters handed to a definition.
package org.koin.core.parameter

@Suppress("UNCHECKED_CAST")
class ParameterList(vararg val values: Any?) {
    operator fun <T> get(i: Int): T = values[i] as T
    operator fun <T> component1(): T = get(0)
    operator fun <T> component2(): T = get(1)
    operator fun <T> component3(): T = get(2)
    operator fun <T> component4(): T = get(3)
    operator fun <T> component5(): T = get(4)
    fun size() = values.size
}

/** Koin 3 name that the code also uses for the same holder. */
typealias ParametersHolder = ParameterList
typealias ParameterDefinition = () -> ParameterList

fun parametersOf(vararg values: Any?) = ParameterList(*values)
fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
