/*
 * Holds a snapshot of every Remote Config value, keyed by parameter name.
 */
package de.rennetra.common.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

data class RemoteConfigValues(
    val all: Map<String, FirebaseRemoteConfigValue>
)
