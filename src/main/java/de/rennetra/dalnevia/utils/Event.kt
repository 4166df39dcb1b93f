package de.rennetra.dalnevia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Forwards only non-null values to the observer
fun <T : Any> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) =
        this.i(owner, { obj -> obj?.let(observer::invoke) })
