/*
 * Holds the flag list as parsed; the list, names and flags may be null.
 */
package de.rennetra.dalnevia.network.features.appconfig.model

/** The feature flags the backend switches on or off by name. */
data class FeatureConfigResponse(val features: List<Feature>?) {
    data class Feature(val name: String?, val enabled: Boolean?)
}
