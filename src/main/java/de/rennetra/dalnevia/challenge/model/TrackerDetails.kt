/*
 * Pairs a DataSource with a LastDate; both are nullable and may be absent.
 */
package de.rennetra.dalnevia.challenge.model

import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.wearable.model.DataSource

data class TrackerDetails(
        val dataSource: DataSource?,
        val lastDate: LastDate?,
)
