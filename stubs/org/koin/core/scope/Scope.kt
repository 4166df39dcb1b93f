// Stand-in for Koin's org.koin.core.scope.Scope: resolves through its context (one root scope).
package org.koin.core.scope

import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest

class Scope(val id: String, private val context: KoinContext) {
    fun resolveInstance(request: InstanceRequest): Any = context.instanceRegistry.resolve(request)
}
