/*
 * Fetches the feature config and update info, running each request on the IO scheduler and
 * delivering its result on the Android main thread, so subscribers can update views or LiveData
 * directly.
 */
package de.rennetra.dalnevia.network.features.appconfig

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse
import de.rennetra.dalnevia.network.features.appconfig.model.UpdateInfo
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppConfigInteractorImpl(retrofitInstanceProvider: RetrofitInstanceProvider) :
    BaseInteractor(retrofitInstanceProvider), AppConfigInteractor {
    /**
     * Created once per interactor from the Retrofit instance that the base class provides.
     */
    private val service = retrofit.create(AppConfigService::class.java)

    override fun getFeatureConfig(): Observable<FeatureConfigResponse> =
        service.getFeatureConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun getUpdateInfo(): Observable<UpdateInfo> =
        service.getUpdateInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
