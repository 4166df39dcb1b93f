/*
 * Declares the wearable data-source flow as RxJava streams: listing available sources, reading the
 * connected one and a partner id, connecting, reading synced tracking data, sending updated
 * tracking units and disconnecting.
 */
package de.rennetra.dalnevia.network.features.wearable;

import de.rennetra.dalnevia.wearable.model.DataSource;
import de.rennetra.dalnevia.wearable.model.SyncData;
import de.rennetra.dalnevia.wearable.model.UpdatedTrackingUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WearableInteractor {
	@NotNull Observable<List<DataSource>> getAvailableDataSources();

	@NotNull Observable<DataSource> getConnectedDataSource();

	@NotNull Observable<String> getGarlerexPartnerId();

	@NotNull Observable<DataSource> connectToDataSource(@NotNull DataSource dataSource);

	@NotNull Observable<SyncData> getSyncedData(@NotNull DataSource dataSource);

	/**
	 * Takes the source and its updated units together and emits SyncData in return.
	 */
	@NotNull Observable<SyncData> sendUpdatedData(@NotNull DataSource dataSource, @NotNull List<UpdatedTrackingUnit> units);

	@NotNull Completable disconnectFromDataSource(@NotNull DataSource dataSource);
}
