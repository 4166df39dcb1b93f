/*
 * Supplies the coroutine context for background work, currently always Dispatchers.Default; the
 * class is open so a subclass can return another context.
 */
package de.rennetra.dalnevia.sessionflow.utils

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class CoroutineContextProvider {
    private val uiDispatcher: CoroutineContext by lazy { Dispatchers.Main }
    private val commonPoolDispatcher: CoroutineContext by lazy { Dispatchers.Default }

    open val coroutineContext: CoroutineContext
        get() = commonPoolDispatcher
}
