/*
 * Retrofit definitions for marketplace and user-verification calls. Reads of marketplace items,
 * incentive information and verification status come back as Observables of response data, while
 * redeeming and unit collecting are POSTs returning bodiless Completables. Some paths start with a
 * slash and some do not. With Retrofit, a leading slash resolves against the host root of the base
 * URL and drops any path the base URL has, while a relative path is appended to it.
 */
package de.rennetra.dalnevia.network.features.marketplace;

import de.rennetra.dalnevia.network.features.marketplace.model.ChangeEmailRequest;
import de.rennetra.dalnevia.network.features.marketplace.model.MarketItemResponse;
import de.rennetra.dalnevia.network.features.marketplace.model.MarketItemResponseV2;
import de.rennetra.dalnevia.network.features.marketplace.model.MarketRedeemRequestData;
import de.rennetra.dalnevia.network.features.marketplace.model.MarketUnitCollectingRequestData;
import de.rennetra.dalnevia.network.features.marketplace.model.UnitInformationResponse;
import de.rennetra.dalnevia.network.features.marketplace.model.UserVerificationResponse;
import de.rennetra.dalnevia.network.features.marketplace.model.VerifyVVGUserRequest;
import de.rennetra.dalnevia.network.features.profile.model.AccountResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MarketPlaceService {

    @GET("tms/marketplace")
    @NotNull
    Observable<MarketItemResponse> getMarketPlaceData();

    /**
     * Second version of the marketplace listing with its own response type; the first version
     * above stays available.
     */
    @GET("tms/v2/marketplace")
    @NotNull
    Observable<MarketItemResponseV2> getMarketPlaceDataV2();

    /*To post data after using the marketplace redeem service*/
    @POST("tms/marketplace/redeem")
    @NotNull Completable askMarketPlaceRedeem(@Body @NotNull MarketRedeemRequestData data);

    /*To post data after using the marketplace change email service*/
    @POST("/ehealth/user/change-email")
    @NotNull public Observable<AccountResponse> changeEmail(@Body @NotNull final ChangeEmailRequest requestData);

    @GET("/ehealth/feature-information/incentive")
    @NotNull Observable<UnitInformationResponse> getUnitInformationData();

    @POST("tms/hunit/claims")
    @NotNull Completable askUnitCollecting(@Body @NotNull MarketUnitCollectingRequestData data);

    /**
     * Shares its path with verifyVVGUser below. GET reads the current status and POST submits
     * data, and both parse into UserVerificationResponse.
     */
    @GET("/ehealth/users/verification")
    @NotNull Observable<UserVerificationResponse> isVVGUserVerified();

    @POST("/ehealth/users/verification")
    @NotNull Observable<UserVerificationResponse> verifyVVGUser(@Body @NotNull VerifyVVGUserRequest data);
}
