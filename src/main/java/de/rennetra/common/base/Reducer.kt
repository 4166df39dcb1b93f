/*
 * Nothing is published unless reduce calls setState, and StateFlow also skips a new state equal to
 * the current one.
 */
package de.rennetra.common.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a screen's state S; each event E sent to it is turned into the next state by reduce, which
 * publishes it with setState.
 */
abstract class Reducer<S : UIState, E : UIEvent>(initialVal: S) {
    private val mutableState = MutableStateFlow(initialVal)

    /**
     * Exposed read-only, so only setState changes the state.
     */
    val state: StateFlow<S>
        get() = mutableState

    fun sendEvent(event: E) = reduce(mutableState.value, event)

    fun setState(newState: S) {
        mutableState.value = newState
    }

    abstract fun reduce(oldState: S, event: E)
}
