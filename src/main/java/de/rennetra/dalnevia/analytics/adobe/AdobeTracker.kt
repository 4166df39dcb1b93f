/*
 * Sends action events to Adobe through MobileCore.trackAction, following the same flow as the
 * screen-state tracker. Its names come from AdobeTrackerNameEnum and are collected once per
 * instance. Each track call flattens the pairs into a map and reports the action right away, on
 * the caller's thread. It returns a Disposable from a single-item Observable whose success and
 * error handlers have empty bodies.
 */
package de.rennetra.dalnevia.analytics.adobe

import com.adobe.marketing.mobile.MobileCore

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.BITrackerInterface

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AdobeTracker : BITrackerInterface {

    private val eventNames: Sequence<String> = buildEventNames()

    override fun eventNames() = eventNames

    override fun track(event: String, parameter: BIParameter?, presentViewController: Boolean): Disposable {
        // With no parameter or no pairs, an empty map is sent. For duplicate keys the later pair
        // overwrites the earlier one.
        val paramsDictionary: Map<String, String> = HashMap<String, String>().apply {
            parameter?.paramsPair?.forEach { pairParam ->
                put(pairParam.first, pairParam.second)
            }
        }

        MobileCore.trackAction(event, paramsDictionary)

        return Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onTrackSuccess(it) },
                { onTrackError(it) },
            )
    }

    private companion object {

        fun onTrackSuccess(unit: Unit) {
        }

        fun onTrackError(e: Throwable) {
        }

    }

    fun buildEventNames() = AdobeTrackerNameEnum.values().map { it.eventName }.asSequence()

}
