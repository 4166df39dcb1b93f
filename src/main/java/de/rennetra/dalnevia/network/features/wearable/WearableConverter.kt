/*
 * Converts wearable network responses into the app's DataSource and SyncData models, and turns
 * locally updated tracking units into a sync request body. Platform, connector and tracking unit
 * type arrive as strings and become enum constants by uppercasing them and calling valueOf.
 * Missing platform or connector names fall back to ALL and GARLEREX, and unknown tracking unit
 * types fall back to STEPS. The data source converters share one private builder, while the
 * authenticated variant reads the same fields from a nullable nested source.
 */
package de.rennetra.dalnevia.network.features.wearable

import de.rennetra.dalnevia.network.features.wearable.model.AuthenticatedDataSourceResponseData
import de.rennetra.dalnevia.network.features.wearable.model.AvailableDataSourcesResponseData
import de.rennetra.dalnevia.network.features.wearable.model.ConnectedDataSourceResponseData
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceDataResponseData
import de.rennetra.dalnevia.network.features.wearable.model.DataSourcesResponseData
import de.rennetra.dalnevia.network.features.wearable.model.SyncTrackingUnitsRequestData
import de.rennetra.dalnevia.network.features.wearable.model.TrackingUnitsRequestData
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.PlatformType
import de.rennetra.dalnevia.wearable.model.SyncData
import de.rennetra.dalnevia.wearable.model.SyncTrackingUnit
import de.rennetra.dalnevia.wearable.model.TrackingUnitType
import de.rennetra.dalnevia.wearable.model.UpdatedTrackingUnit

import java.util.Locale

object WearableConverter {

    /**
     * Missing platform falls back to ALL and missing connector to GARLEREX. Any other value that
     * does not name an enum constant after uppercasing makes valueOf throw
     * IllegalArgumentException.
     */
    private fun convertToDataSource(input: DataSourcesResponseData, authToken: String? = null): DataSource {
                // A null storeLink becomes an empty playStoreLink, so the result never holds null
                // there.
                return DataSource(
                        id = input.id,
                        imagePath = input.imagePath,
                        typeName = input.typeName,
                        platformType = PlatformType.valueOf(input.platformType?.uppercase(Locale.getDefault()) ?: PlatformType.ALL.description),
                        connector = Connector.valueOf(input.connectorName?.uppercase(Locale.getDefault()) ?: Connector.GARLEREX.description),
                        authToken = authToken,
                        providerType = input.providerType,
                        playStoreLink = input.storeLink ?: ""
        )
    }

    /**
     * The nested source may be null, so id, imagePath, title and providerType can all be null,
     * while platform and connector still fall back to ALL and GARLEREX.
     */
    fun convertAuthenticatedDataSource(input: AuthenticatedDataSourceResponseData): DataSource {
        // authToken and partnerId are read from the outer response, not from the nested source
        // like the other fields.
        return DataSource(
            id = input.source?.id,
            imagePath = input.source?.imagePath,
            typeName = input.source?.typeName,
            platformType = PlatformType.valueOf(input.source?.platformType?.uppercase(Locale.getDefault()) ?: PlatformType.ALL.description),
            connector = Connector.valueOf(input.source?.connectorName?.uppercase(Locale.getDefault()) ?: Connector.GARLEREX.description),
            authToken = input.authToken,
            providerType = input.source?.providerType,
            partnerId = input.partnerId
        )
    }

    /**
     * Only the first connected entry is used. With entries [A, B], B is ignored. An empty or null
     * list, or a first entry without a source, yields null.
     */
    fun convertConnectedDataSourceResponseToDataSource(input: ConnectedDataSourceResponseData):DataSource? {
        return input.connectedSources?.firstOrNull()?.source?.let {
            // first() cannot throw here, because firstOrNull() already returned a non-null entry
            // to reach this block.
            convertToDataSource(it, input.connectedSources.first().authToken)
        }
    }

    /**
     * The filter compares the raw platformType string with equals and does not uppercase it,
     * unlike valueOf in convertToDataSource. A null dataSources list returns null rather than an
     * empty list.
     */
    fun convertToDataSourcesList(availableDataSources: AvailableDataSourcesResponseData): List<DataSource>? {
        return availableDataSources.dataSources?.filter {
            it.platformType == PlatformType.ANDROID.description
                    || it.platformType == PlatformType.ALL.description
        }?.map { convertToDataSource(it) }
    }

    /**
     * Keeps the input order, and each unit's enum type is sent as its description string. An empty
     * input list gives a request with an empty list.
     */
    fun convertToSyncRequestData(updatedTrackingUnits: List<UpdatedTrackingUnit>): SyncTrackingUnitsRequestData {
        return SyncTrackingUnitsRequestData( updatedTrackingUnits.map {
            TrackingUnitsRequestData(
                actionDate = it.actionDate,
                value = it.value,
                type = it.type.description
            )
        })
    }

    fun convertToToSyncData(dataSourceData: DataSourceDataResponseData): SyncData{
        val syncTrackingUnits: List<SyncTrackingUnit> = dataSourceData.trackingUnits.map {
            // Matching ignores case through uppercasing: "steps" becomes "STEPS" and maps to
            // STEPS. A name with no matching constant makes valueOf throw, and the catch turns
            // that into STEPS.
            val type = try{
                TrackingUnitType.valueOf(it.type.uppercase(Locale.getDefault()))
            }catch (e: IllegalArgumentException){
                getClassTag()
                // Unknown tracking unit types fall back to steps
                TrackingUnitType.STEPS
            }
            SyncTrackingUnit (
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                actionDate = it.actionDate,
                value = it.value,
                type = type
            )
        }
        // lastProcessDateTime is passed through unchanged alongside the converted units.
        return SyncData(dataSourceData.lastProcessDateTime, syncTrackingUnits)
    }
}
