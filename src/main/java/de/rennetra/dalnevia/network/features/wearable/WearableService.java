/*
 * Retrofit definitions for the atc data-source endpoints. Connecting and disconnecting both send a
 * DataSourceRequestData body to the same data-sources path. Reading and sending tracking data
 * address one source by its numeric id in the path.
 */
package de.rennetra.dalnevia.network.features.wearable;

import de.rennetra.dalnevia.network.features.wearable.model.AuthenticatedDataSourceResponseData;
import de.rennetra.dalnevia.network.features.wearable.model.AvailableDataSourcesResponseData;
import de.rennetra.dalnevia.network.features.wearable.model.ConnectedDataSourceResponseData;
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceDataResponseData;
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceRequestData;
import de.rennetra.dalnevia.network.features.wearable.model.PartnerIdResponseData;
import de.rennetra.dalnevia.network.features.wearable.model.SyncTrackingUnitsRequestData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WearableService {

	@GET("atc/data-sources/available")
	@NotNull
	Observable<AvailableDataSourcesResponseData> getAvailableDataSources();

	@GET("atc/data-sources/connected")
	@NotNull
	Observable<ConnectedDataSourceResponseData> getConnectedDataSource();

	@GET("atc/connectors/garlerex/partner-id")
	@NotNull
	Observable<PartnerIdResponseData> getGarlerexPartnerId();

	/**
	 * POST with a body to data-sources/, where the trailing slash is part of the path.
	 */
	@POST("atc/data-sources/")
	@NotNull Observable<AuthenticatedDataSourceResponseData> connectToDataSource(@Body @NotNull DataSourceRequestData dataSourceRequestData);

	@GET("atc/data-sources/{dataSourceId}/tracking/all")
	@NotNull Observable<DataSourceDataResponseData> getSyncedData(@Path("dataSourceId") int dataSourceId);

	/**
	 * Shares the path of getSyncedData; this POST sends units in its body, while the GET only
	 * reads.
	 */
	@POST("atc/data-sources/{dataSourceId}/tracking/all")
	@NotNull Observable<DataSourceDataResponseData> sendUpdatedData(@Path("dataSourceId") int dataSourceId, @Body @NotNull SyncTrackingUnitsRequestData syncTrackingUnitsRequestData);

	/**
	 * Retrofit's DELETE annotation allows no body, so the generic HTTP annotation with hasBody set
	 * to true is used to send the DataSourceRequestData with the delete.
	 */
	@HTTP(method = "DELETE", path = "atc/data-sources/", hasBody = true)
	@NotNull Completable disconnectFromDataSource(@Body @NotNull DataSourceRequestData dataSourceRequestData);
}
