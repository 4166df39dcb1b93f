/*
 * Exposes app configuration as two RxJava Observable streams, one for feature configuration and
 * one for update information.
 */
package de.rennetra.dalnevia.network.features.appconfig;

import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse;
import de.rennetra.dalnevia.network.features.appconfig.model.UpdateInfo;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface AppConfigInteractor {

    @NotNull
    Observable<FeatureConfigResponse> getFeatureConfig();

    @NotNull
    Observable<UpdateInfo> getUpdateInfo();
}
