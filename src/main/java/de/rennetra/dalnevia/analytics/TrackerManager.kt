/*
 * Fans one event out to the trackers built by the factory and skips any tracker whose eventNames()
 * lacks the event. It returns one CompositeDisposable that holds the subscriptions which were
 * started.
 */
package de.rennetra.dalnevia.analytics

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TrackerManager(private val biTrackerFactory: BITrackerFactoryInterface): TrackerManagerInterface {

    override fun track(event: String, parameters: BIParameter?, timePreciseEventStart: Boolean): Disposable {
        // The factory runs on every call, so each event gets newly built trackers.
        val trackerItems = biTrackerFactory.build()
        val compositeDisposable: CompositeDisposable = CompositeDisposable()

        for (biTracker in trackerItems){
            // Only forward the event to trackers that know its name
            val eventCount = biTracker.eventNames().filter {it == event}.count()

            if(eventCount> 0){
                compositeDisposable.add(biTracker.track(event, parameters))
            }
        }

        return compositeDisposable
    }
}

