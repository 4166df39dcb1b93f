package de.rennetra.dalnevia.network.features.home;

import de.rennetra.dalnevia.network.features.home.model.DeviceToken;
import de.rennetra.dalnevia.network.features.home.model.HashedActivationCodeResponse;
import de.rennetra.dalnevia.network.features.home.model.NewsFeedResponseData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the Discover screen and device registration.
 */
public interface DiscoverService {

    /*Get data from Discover screen news feed data*/

    @NotNull
    @GET("ehealth/news-feed")
    Observable<NewsFeedResponseData> getNewsFeed();

    /**
     * Fetch a hashed activation code.
     * @return An observable which returns the hashed activation code.
     */
    @NotNull
    @GET("/ehealth/user/hashed-activationCode")
    Observable<HashedActivationCodeResponse> getHashedActivationCode();

    /**
     * Send device token.
     *
     * @param data Device token request data.
     *
     * @return An observable which does not return anything.
     */
    @NotNull
    @POST("ehealth/devices/firebase-token")
    Completable sendDeviceToken(@Body @NotNull DeviceToken data);
}
