/*
 * Non-null description of a data source; @Keep keeps it intact under code shrinking.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.annotation.Keep

@Keep
data class Source(
    val connectorName: String,
    val id: Int,
    val imagePath: String,
    val platformType: String,
    val providerType: String,
    val typeName: String
)
