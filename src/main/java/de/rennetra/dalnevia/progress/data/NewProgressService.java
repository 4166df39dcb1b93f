/*
 * Retrofit endpoint declarations for progress and rewards data, written in Kotlin suspend form:
 * each method takes a Continuation as its last argument and returns Object. Four of the six
 * results arrive wrapped in ApiResponse. getActivityDaily and getWeeklyProgress instead deliver
 * their body types directly, so a failed call surfaces as an exception rather than an error
 * response.
 */
package de.rennetra.dalnevia.progress.data;

import com.skydoves.sandwich.ApiResponse;

import de.rennetra.dalnevia.progress.data.model.ActivityDetailsNetwork;
import de.rennetra.dalnevia.progress.data.model.ActivityHighlightsNetworkData;
import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork;
import de.rennetra.dalnevia.progress.data.model.WeeklyActivityNetworkData;
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface NewProgressService {

    /**
     * Streaming leaves the image body unbuffered, so the caller reads the ResponseBody and must
     * close it.
     */
    @GET("/progress/user-activity/share-image")
    @Streaming
    public Object getShareImage(@Query("activityType") @NotNull String activityType,
                                @NotNull Continuation<? super ApiResponse<? extends ResponseBody>> continuation);

    /**
     * from and to are sent as plain query strings; the caller decides their date format.
     */
    @GET("/progress/activity-timeline")
    public Object getActivityTimeline(@Query("activityType") @NotNull String activityType,
                                      @Query("from") @NotNull String fromDate,
                                      @Query("to") @NotNull String toDate,
                                      @NotNull Continuation<? super ApiResponse<WeeklyActivityNetworkData>> continuation);

    @GET("/progress/activity-highlights")
    public Object getActivityHighlights(@Query("activityType") @NotNull String activityType,
                                        @NotNull Continuation<? super ApiResponse<ActivityHighlightsNetworkData>> continuation);

    @GET("/progress/activity-daily")
    public Object getActivityDaily(@NotNull Continuation<? super ActivityDetailsNetwork> continuation);

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @GET("progress/biological-age")
    public Object getNewBAMDetails(@NotNull Continuation<? super ApiResponse<NewBAMMainNetwork>> continuation);

    /**
     * Served under the rewards path rather than progress, and returns the body type unwrapped.
     */
    @GET("/rewards/weekly-progress")
    public Object getWeeklyProgress(@NotNull Continuation<? super WeeklyProgressNetwork> continuation);
}
