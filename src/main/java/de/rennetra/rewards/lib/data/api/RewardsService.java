/*
 * Declares the Retrofit endpoints for transaction history in compiled suspend-function form: each
 * takes a trailing Continuation and returns an Object. One call loads a summary, one loads a
 * date-bounded page of entries, and one loads a summary from a path the caller supplies.
 * DefaultImpls fills in the default page size for the paged call.
 */
package de.rennetra.rewards.lib.data.api;

import de.rennetra.rewards.lib.data.models.TransactionHistoryDTO;
import de.rennetra.rewards.lib.data.models.TransactionHistoryListDTO;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RewardsService {

    @GET("/tms/transaction/history")
    @Nullable
    Object getTransactionHistory(@NotNull Continuation<? super TransactionHistoryDTO> continuation);

    @GET("/tms/transaction/history/list/paginated")
    @Nullable
    Object getTransactionList(@Query("from") @NotNull String fromDate,@Query("to") @NotNull String endDate, @Query("page") int page, @Query("size") int limit, @NotNull Continuation<? super TransactionHistoryListDTO> continuation);

    /**
     * encoded = true makes Retrofit insert the value without percent-encoding, so slashes and
     * query characters in the supplied path reach the request unchanged.
     */
    @GET("{fullUrl}")
    @Nullable
    Object fetchTransactionHistoryByUrl(@Path(value = "fullUrl", encoded = true) @Nullable String fullUrl, @NotNull Continuation<? super TransactionHistoryDTO> continuation);

    final class DefaultImpls {
        // Bit 3 of the mask marks an omitted page size, which then defaults to 10.
        public static Object getTransactionList$default(RewardsService service, String fromDate, String endDate, int page, int limit, Continuation continuation,
                int mask, Object handler) {
            // A non-null handler marks a super call, which this form cannot serve, so it is
            // rejected before any request is made.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTransactionList");
            }
            // Example: mask 8 with limit 0 sends size 10, and mask 0 with limit 25 sends 25. No
            // other mask bit is read.
            return service.getTransactionList(fromDate, endDate, page, (mask & 8) != 0 ? 10 : limit, continuation);
        }
    }
}
