/*
 * Declares the two GET endpoints for app configuration as Retrofit observables.
 */
package de.rennetra.dalnevia.network.features.appconfig

import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse
import de.rennetra.dalnevia.network.features.appconfig.model.UpdateInfo
import io.reactivex.Observable
import retrofit2.http.GET

/** App configuration; the paths are the ones the backend stand-in (stubs/server/Config.java) serves. */
interface AppConfigService {
    /**
     * Relative paths, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @GET("config/features")
    fun getFeatureConfig(): Observable<FeatureConfigResponse>

    @GET("config/update-info")
    fun getUpdateInfo(): Observable<UpdateInfo>
}
