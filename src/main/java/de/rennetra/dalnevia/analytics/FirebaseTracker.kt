/*
 * Logs events to Firebase Analytics and accepts every name defined in FirebaseEventNameEnum.
 * track() copies the pair parameters into a Bundle, then adds user and company ids from the stored
 * user when one exists, and logs the result.
 */
package de.rennetra.dalnevia.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FirebaseTracker(
    val analytics: FirebaseAnalytics,
    private val userDataManager: UserDataManagerInterface
): BITrackerInterface {
    var eventNames: Sequence<String> = loadEventNames()

    override fun eventNames(): Sequence<String> {

        return eventNames
    }

    override fun track(event: String, parameter: BIParameter?, flag: Boolean): Disposable {
        val bundle = Bundle()

        // Caller pairs go in first, so the user keys added below override any pair with the same
        // key. For duplicate keys, the Bundle keeps the last value.
        parameter?.paramsPair?.forEach{
            bundle.putString(it.first, it.second)
        }

        // Without a stored user, only the caller's pairs are sent. If account or companyId is
        // null, toString() stores the text "null".
        val localUser = userDataManager.get()
        if(localUser != null) {
            bundle.putString(FirebaseEventNameEnum.UserIdParameterKey.eventName, localUser.id.toString())
            bundle.putString(FirebaseEventNameEnum.UserIdParameterKeyWithoutUnderscore.eventName, localUser.id.toString())
            bundle.putString(FirebaseEventNameEnum.CompanyIdParameterKey.eventName, localUser.account?.companyId.toString())
        }


        analytics.logEvent(event, bundle)

        return Observable
            .just(Unit)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    /**
     * Collects the names in enum declaration order; the constructor fills eventNames with the
     * result.
     */
    fun loadEventNames(): Sequence<String>  {
        val eventNamesList:ArrayList<String> = arrayListOf()

        FirebaseEventNameEnum.values().forEach {
            eventNamesList.add(it.eventName)
        }

        return eventNamesList.asSequence()
    }
}
