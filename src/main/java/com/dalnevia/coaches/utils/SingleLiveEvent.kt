/*
 * LiveData that delivers each set value at most once. setValue raises a shared flag, and the
 * wrapping observer consumes it with compareAndSet. An observer that subscribes again, e.g. after
 * a configuration change, does not get the old value replayed.
 */
package com.dalnevia.coaches.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription (copy of the app's
 * de.rennetra.dalnevia.base.SingleLiveEvent). Only one observer is notified of a change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Shared by all observers, so whichever wrapper runs first takes the event and the others skip
     * it.
     */
    private val pendingFlag: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> {
            if (pendingFlag.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue, because the dispatch to observers happens
        // synchronously inside it.
        pendingFlag.set(true)
        super.setValue(t)
    }
}
