package de.rennetra.dalnevia.wearable.utils.connectors

import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.Connector as ConnectorType
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID

class ConnectorFactoryImpl(
    private val garlerexConnector: GarlerexConnector,
    private val googleFitConnector: GoogleFitConnector
) : ConnectorFactory {
    /**
     * Picks the connector for a data source; a source whose connector type is neither GARLEREX nor
     * DALNEVIA gets null.
     */
    override fun createConnector(
        dataSource: DataSource
    ): Connector? {
        return when (dataSource.connector) {
            ConnectorType.GARLEREX -> {
                // the data source with id 40 is handled by the Google Fit connector
                when (dataSource.id) {
                    // Source 40 is marked GARLEREX but is routed to Google Fit, so it never reaches
                    // the Garlerex connector.
                    GOOGLE_FIT_ID -> googleFitConnector
                    else -> garlerexConnector
                }
            }
            ConnectorType.DALNEVIA -> googleFitConnector
            else -> null
        }
    }
}
