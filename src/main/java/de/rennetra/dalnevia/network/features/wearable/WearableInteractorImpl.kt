/*
 * Implements WearableInteractor on top of a Retrofit WearableService, turning each call into a
 * request and converting the response with WearableConverter. A missing data source id is sent as
 * -1 and a missing auth token as an empty string. Each Observable subscribes and unsubscribes on
 * the IO scheduler and delivers results on the Android main thread. Exceptions thrown while
 * mapping, including the null assertions, reach subscribers as onError.
 */
package de.rennetra.dalnevia.network.features.wearable

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceRequestData
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.SyncData
import de.rennetra.dalnevia.wearable.model.UpdatedTrackingUnit

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WearableInteractorImpl(
        retrofitInstanceProvider: RetrofitInstanceProvider
) : BaseInteractor(retrofitInstanceProvider), WearableInteractor {

    /**
     * Built once per interactor from the retrofit instance inherited from BaseInteractor.
     */
    private val service: WearableService = retrofit.create(WearableService::class.java)
    private val converter = WearableConverter

    /**
     * The response is converted with convertAuthenticatedDataSource, so the result carries the
     * server's authToken and partnerId instead of the ones passed in.
     */
    override fun connectToDataSource(dataSource: DataSource): Observable<DataSource> {
        return service.connectToDataSource(DataSourceRequestData(
                dataSourceId = dataSource.id ?: -1,
                authToken = dataSource.authToken ?: ""
        )).map {
            converter.convertAuthenticatedDataSource(it)
        }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The Completable is returned as the service gives it, with no subscribeOn or observeOn added
     * here.
     */
    override fun disconnectFromDataSource(dataSource: DataSource): Completable {
        return service.disconnectFromDataSource(
            DataSourceRequestData(
                dataSourceId = dataSource.id ?: -1,
                authToken = dataSource.authToken ?: ""
            )
        )
    }

    override fun getAvailableDataSources(): Observable<List<DataSource>> {
        return service.getAvailableDataSources()
                .map {
                    // A null dataSources list makes the converter return null, and the assertion
                    // turns that into a NullPointerException error on the stream.
                    converter.convertToDataSourcesList(it)!!
                }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * When the server reports no usable connected source, the converter returns null and the
     * stream fails with a NullPointerException.
     */
    override fun getConnectedDataSource(): Observable<DataSource> {
        return service.getConnectedDataSource()
                .map { converter.convertConnectedDataSourceResponseToDataSource(it)!! }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only the data source id goes into the request. The response passes through the same
     * conversion as sendUpdatedData.
     */
    override fun getSyncedData(dataSource: DataSource): Observable<SyncData> {
        return service.getSyncedData(dataSource.id ?: -1)
            .map { converter.convertToToSyncData(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null partnerId in the response fails the stream instead of emitting.
     */
    override fun getGarlerexPartnerId(): Observable<String> {
        return service.getGarlerexPartnerId()
            .map { it.partnerId!! }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The units are converted to request data before the call, and the server's returned sync
     * state is converted back into SyncData.
     */
    override fun sendUpdatedData(dataSource: DataSource, updatedTrackingUnits: List<UpdatedTrackingUnit>): Observable<SyncData> {
        return service.sendUpdatedData(
            dataSource.id ?: -1,
            converter.convertToSyncRequestData(updatedTrackingUnits)
        )
            .map { converter.convertToToSyncData(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
