/*
 * Holds only the last-processed time, kept as an unparsed string.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class DataSourceLastProcessedDateData(val lastProcessDateTime: String)
