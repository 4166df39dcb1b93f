/*
 * Sends app events to the Adjust SDK and supplies the fixed list of event codes this tracker
 * accepts. TrackerManager checks eventNames() first and calls track() only for names in that list.
 * The event string passed to track() is then used directly as the Adjust event token. The
 * companion object also maps category codes to two separate token tables, and each returns null
 * for an unknown category.
 */
package de.rennetra.dalnevia.analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AdjustTracker(): BITrackerInterface {
    /**
     * Built once per instance from the shared companion list; a list-backed sequence can be
     * iterated again on every eventNames() call.
     */
    var codeSequence: Sequence<String> = eventCodes.asSequence<String>()

    /**
     * The Adjust call runs synchronously on the caller's thread. The returned Disposable comes
     * from a one-item Observable with empty handlers, which lets callers collect it with the other
     * trackers' results.
     */
    override fun track(event: String, parameter: BIParameter?, flag: Boolean):Disposable {
        Adjust.trackEvent(AdjustEvent(event))
        return Observable
            .just(Unit)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    override fun eventNames(): Sequence<String> {
        return codeSequence
    }

    companion object {
        val eventCodes: List<String> = listOf<String>( "mdv4wv", "305nck", "gcfd68", "czqxpd", "5uqn46", "evc9gl", "hki7pd", "k730fa", "4zqufq",
        "nry41l", "de684r", "1qpoib", "mdv4wv", "y33noj", "nbci4z", "lov2ge", "yhw97e", "gtxeu8", "738zer", "annwaa", "1o1a6j", "3ccpr9", "v9x00i")

        // Maps a category code to its Adjust tracking token, or null if unknown.
        fun getTrackingToken(category: String): String? {
            // Matching is exact and case-sensitive, so "Sleep" or "sleep " falls through to null.
            return when (category) {
                "strength" -> "5907cu"
                "endurance" -> "hki7pd"
                "flexible" -> "k730fa"
                "relax" ->"5uqn46"
                "weight" -> "nry41l"
                "healthy_eating" -> "de684r"
                "weight_loss" -> "1qpoib"
                "sleep" -> "evc9gl"
                "concentrate" -> "gcfd68"
                "motivate" -> "czqxpd"
                "soundscape" -> "10acqe"
                "yoga" -> "ef3wnx"
                else -> null
            }
        }

        // Maps a category code to its Adjust event token, or null if unknown.
        fun getEventToken(category: String): String? {
            return when (category) {
                "strength" -> "coq275"
                "endurance" -> "em14gx"
                "flexible" -> "3buj6x"
                "relax" -> "7d8e1c"
                "weight" -> "7i25su"
                "healthy_eating" -> "eozlvh"
                "weight_loss" -> "n6eo0o"
                "sleep" -> "u4r68l"
                "concentrate" -> "6ev2mp"
                "motivate" -> "qpdyv1"
                "soundscape" -> "fz829g"
                "yoga" -> "xy9i1a"
                else -> null
            }
        }
    }


}
