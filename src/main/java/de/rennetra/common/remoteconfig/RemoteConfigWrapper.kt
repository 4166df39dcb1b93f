/*
 * Fetches and activates Remote Config, then passes every active value to a callback; fetchValues
 * starts the async task, and its completion listener hands off to deliverValues.
 */
package de.rennetra.common.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigWrapper(
    val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigInterface {

    override fun fetchValues(
        onComplete: (RemoteConfigValues) -> Unit
    ) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                deliverValues(onComplete, this, it)
            }
    }

    companion object {
        fun deliverValues(
            onComplete: (RemoteConfigValues) -> Unit,
            wrapper: RemoteConfigWrapper,
            it: Task<*>
        ) {
            // This runs after success and failure alike, so the caller gets whatever values are
            // currently active either way.
            onComplete(
                RemoteConfigValues(
                    wrapper.remoteConfig.all
                )
            )
        }
    }
}
