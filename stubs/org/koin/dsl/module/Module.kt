// Stand-in for Koin 1.0 org.koin.dsl.module: module { ... } gives a Module, evaluated when Koin starts.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

fun module(createOnStart: Boolean = false, override: Boolean = false, definition: ModuleDefinition.() -> Unit): Module =
    { context -> ModuleDefinition(createOnStart, override, context).apply(definition) }
