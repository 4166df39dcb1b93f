/*
 * Retrofit endpoint declarations for profile and privacy: reads return RxJava Observables of
 * response objects, and writes return Completable without reading any response body. Settings use
 * GET and PATCH on one path, while the onboarding-aware profile uses a separate v1 path.
 */
package de.rennetra.dalnevia.network.features.profile;

import de.rennetra.dalnevia.network.features.profile.model.UpdateProfileRequestData;
import de.rennetra.dalnevia.network.features.profile.model.UpdateProfileResponseData;
import de.rennetra.dalnevia.network.features.profile.model.UserDataRequestData;
import de.rennetra.dalnevia.network.features.profile.model.UserDetailsResponseData;
import de.rennetra.dalnevia.network.features.profile.model.UserProfileOnboardingResponse;
import de.rennetra.dalnevia.signup.model.OptInsRequestData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ProfileService {
    @GET("ehealth/user/details")
    @NotNull
    Observable<UserDetailsResponseData> getUserDetails();

    @GET("ehealth/v1/user-profile")
    @NotNull
    Observable<UserProfileOnboardingResponse> getProfileWithOnBoarding();

    /**
     * Multipart request: the caller builds the MultipartBody.Part holding the file, including its
     * form field name and media type.
     */
    @Multipart
    @POST("ehealth/user-profile/avatar")
    @NotNull
    Completable uploadAvatar(@Part @NotNull final MultipartBody.Part filePart);

    @DELETE("ehealth/user-profile/avatar")
    @NotNull
    Completable deleteAvatar();

    @GET("ehealth/user-profile/settings")
    @NotNull
    Observable<UpdateProfileResponseData> getUserProfile();

    @PATCH("ehealth/user-profile/settings")
    @NotNull
    Completable updateUserProfile(@Body @NotNull final UpdateProfileRequestData data);

    /**
     * Sends a body carrying the user data request, unlike deleteUserHelsana below, which issues a
     * bodiless DELETE to a different path.
     */
    @POST("ehealth/privacy/delete")
    @NotNull
    Completable deleteUserData(@Body @NotNull final UserDataRequestData data);

    @DELETE("ehealth/privacy/user/delete")
    @NotNull
    Completable deleteUserHelsana();

    @POST("ehealth/user/send-data")
    @NotNull
    Completable userSendData(@Body @NotNull final UserDataRequestData data);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than appending
     * it to the base URL's path, unlike the other paths in this interface.
     */
    @PATCH("/ehealth/user-profile/opt-ins")
    @NotNull
    Completable setOptIns(@Body @NotNull final OptInsRequestData optInsRequestData);
}
