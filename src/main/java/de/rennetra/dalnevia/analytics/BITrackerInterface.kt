/*
 * Each analytics backend implements this; the Disposable that track returns lets the caller cancel
 * a send still in progress.
 */
package de.rennetra.dalnevia.analytics

import io.reactivex.disposables.Disposable

/**
 * One analytics backend: the event names it knows, and how it sends one.
 * By default an event goes without parameters and with the flag off.
 */
interface BITrackerInterface {
   fun eventNames(): Sequence<String>

   fun track(eventName: String, event: BIParameter? = null, flag: Boolean = false): Disposable
}
