package de.rennetra.dalnevia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** A value that is meant to be handled once (e.g. a navigation command), not replayed to a new observer. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else { hasBeenHandled = true; content }

    fun peekContent(): T = content
}

// Forwards only non-null values to the observer
fun <T : Any> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) =
        this.observe(owner, { obj -> obj?.let(observer::invoke) })
