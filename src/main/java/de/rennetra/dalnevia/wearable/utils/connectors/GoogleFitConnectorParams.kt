/*
 * Carries GoogleFitConnector's inputs: isConnected picks which helper calls are offered, activity
 * and listener go to each, and dataSource goes only to the DataSource calls.
 */
package de.rennetra.dalnevia.wearable.utils.connectors

import androidx.appcompat.app.AppCompatActivity

import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.worker.GoogleFitConnectionInterface

data class GoogleFitConnectorParams(
    val isConnected: Boolean,
    val dataSource: DataSource,
    val activity: AppCompatActivity,
    val listener: GoogleFitConnectionInterface
) : ConnectorParams
