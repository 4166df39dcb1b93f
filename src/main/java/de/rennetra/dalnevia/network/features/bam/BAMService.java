/*
 * Retrofit endpoints written as Kotlin suspend functions, all on one path. getNewBAMDetails wraps
 * the reply in ApiResponse, while getBAMDetails returns the bare body, so its HTTP errors surface
 * as exceptions instead. setupBAMInfo sends an empty PUT.
 */
package de.rennetra.dalnevia.network.features.bam;

import com.skydoves.sandwich.ApiResponse;

import de.rennetra.dalnevia.network.features.bam.model.BAMDetailsResponseData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface BAMService {
    @GET("ehealth/biologic-age")
    @Nullable
    Object getNewBAMDetails(@NotNull Continuation<? super ApiResponse<BAMDetailsResponseData>> continuation);

    @GET("ehealth/biologic-age")
    Object getBAMDetails(@NotNull Continuation<? super BAMDetailsResponseData> continuation);

    @PUT("ehealth/biologic-age")
    Object setupBAMInfo(@NotNull Continuation<? super ApiResponse<Unit>> continuation);
}
