/*
 * Has BITrackerInterface's track signature but no eventNames, so callers are not shown which names
 * a backend handles.
 */
package de.rennetra.dalnevia.analytics

import io.reactivex.disposables.Disposable

/**
 * Single entry point for tracking that returns a Disposable for the pending send.
 * By default an event goes without parameters and with the flag off.
 */
interface TrackerManagerInterface {
   fun track(eventName: String, event: BIParameter? = null, flag: Boolean = false): Disposable
}
