/*
 * Declares the Retrofit endpoints that fetch discover content as a DiscoverDTO. Both use the same
 * GET path and differ only in whether a contentTab query parameter is sent. Each method takes a
 * Continuation, so it is called as a suspending function and delivers its result through that
 * continuation. DefaultImpls supplies static helpers that fill in the default content module
 * before delegating to the interface methods.
 */
package de.rennetra.discover.lib.data.api;

import de.rennetra.discover.lib.data.models.DiscoverDTO;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverService {
    @GET("/ehealth/contents/v2")
    @Nullable
    Object getDiscoverModuleData(@Query("contentModule") @NotNull String contentModule, @NotNull Continuation<? super DiscoverDTO> continuation);

    @GET("/ehealth/contents/v2")
    @Nullable
    Object getDiscoverTabData(@Query("contentModule") @NotNull String contentModule, @Query("contentTab") @NotNull String contentTab, @NotNull Continuation<? super DiscoverDTO> continuation);

    final class DefaultImpls {
        // Bit 0 of the mask selects the default content module
        public static Object getDiscoverModuleDataWithDefaults(DiscoverService service, String contentModule, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall is always rejected; only direct calls with default arguments
            // are handled.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscoverModuleData");
            } else {
                // Example: with mask 1, whatever contentModule was passed is replaced by
                // "discover"; with mask 0, the caller's value is kept.
                if ((mask & 1) != 0) {
                    contentModule = "discover";
                }

                return service.getDiscoverModuleData(contentModule, continuation);
            }
        }

        // Bit 0 of the mask selects the default content module
        public static Object getDiscoverTabDataWithDefaults(DiscoverService service, String contentModule, String contentTab, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscoverTabData");
            } else {
                if ((mask & 1) != 0) {
                    contentModule = "discover";
                }

                return service.getDiscoverTabData(contentModule, contentTab, continuation);
            }
        }
    }
}
