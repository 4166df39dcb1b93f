/*
 * Retrofit endpoint definitions for the coach feature: two GET calls return Observables of server
 * response data, and a DELETE returns a Completable that has no body.
 */
package de.rennetra.dalnevia.network.features.coach;

import de.rennetra.dalnevia.network.features.coach.model.DailyTrainingResponseData;
import de.rennetra.dalnevia.network.features.coach.model.DebugModeProgramsResponseData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TrainingService {

    /* Fetches the routines of a program for debug mode. */
    @GET("ehealth/programs/{programId}/routines")
    @NotNull
    Observable<DebugModeProgramsResponseData> getDebugModePrograms(@Path("programId") int programID);

    @GET("ehealth/v3/training")
    @NotNull
    Observable<DailyTrainingResponseData> getDailyTraining();

    /**
     * The training type travels as a plain string path segment, so any typed value must be turned
     * into the exact text the server path expects.
     */
    @DELETE("ehealth/v2/training/{type}/{groupId}")
    @NotNull
    Completable terminateTraining(
            @Path("type") @NotNull String trainingType,
            @Path("groupId") int groupID
    );
}
