package de.rennetra.dalnevia.network.features.appconfig.model

/** Whether this app version must (or may) be updated before use. */
data class UpdateInfo(val updateRequired: Boolean?, val updateAvailable: Boolean?)
