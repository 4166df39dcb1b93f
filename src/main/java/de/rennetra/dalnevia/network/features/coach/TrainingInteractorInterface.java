/*
 * Declares the coach feature's training operations in app model types as RxJava streams: the daily
 * training and debug-mode programs arrive as Observables.
 */
package de.rennetra.dalnevia.network.features.coach;

import de.rennetra.dalnevia.coach.model.DailyTrainingList;
import de.rennetra.dalnevia.coach.model.DebugModePrograms;
import de.rennetra.dalnevia.coach.model.TrainingType;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface TrainingInteractorInterface {
    @NotNull
    Observable<DailyTrainingList> getDailyTraining();

    @NotNull
    Observable<DebugModePrograms> getProgramsForDebugMode(int programID);

    /**
     * Ending a training yields only completion or an error, with no data.
     */
    @NotNull
    Completable terminateTraining(@NotNull TrainingType trainingType, int groupID);
}
