package de.rennetra.dalnevia.sessionflow.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public interface SessionExerciseListener {

    /**
     * Reports the new exercise position together with its id.
     */
    void onExerciseChanged(int index, int id);

    void onExerciseProgress(int pos, int progress);

    /**
     * Heart rate mean and the result callback may both be null.
     */
    void onExerciseCompleted(int exerciseId, @Nullable Long heartRateMean, @Nullable Function0<Unit> resultCallBack);

    void onSessionFinished();

    /** The exercise's media could not be loaded. */
    void onExerciseLoadFailed();

    /** Back was pressed during an exercise, at the given playback position. */
    void onExerciseBack(int exerciseId, @Nullable Long position, @Nullable Function0<Unit> block);

    /** Skips to the end of the exercise with this number. */
    void skipExercise(int exerciseId, int exerciseNumber);

    /** Goes back to the first set of the exercise with this number. */
    void restartExercise(int exerciseId, int exerciseNumber);

}
