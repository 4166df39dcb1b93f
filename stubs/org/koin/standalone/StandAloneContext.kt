// Stand-in for Koin 1.0 org.koin.standalone.StandAloneContext: the one started Koin.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.dsl.module.Module

object StandAloneContext {
    private var context: KoinContext? = null
    val koinContext: KoinContext get() = context ?: throw IllegalStateException("Koin is not started: call startKoin")

    /** Starts a new context with [modules] (a later module overrides where it allows), replacing a previous one. */
    fun startKoin(modules: List<Module>, setup: KoinContext.() -> Unit = {}): KoinContext {
        // Koin 1.0 rejects a second start as already started; here none is checked.
        val ctx = KoinContext().apply(setup)
        modules.map { it(ctx) }.forEach { md -> md.definitions.forEach { ctx.instanceRegistry.saveDefinition(it, md.override) } }
        context = ctx
        ctx.instanceRegistry.createEagerInstances()
        return ctx
    }

    fun stopKoin() { context = null }
}
