/*
 * Retrofit API with a single GET to the token path; getToken has a Kotlin suspend signature,
 * resuming its Continuation with the TokenDTO.
 */
package de.rennetra.hihealth.lib.data.api;

import de.rennetra.hihealth.lib.data.models.TokenDTO;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

public interface HiHealthService {

    @GET("/ehealth/hihealth/token")
    @Nullable
    Object getToken(@NotNull Continuation<? super TokenDTO> continuation);
}
