package de.rennetra.dalnevia.sessionflow.model;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Immutable pair of an exercise number and an id, both set only in the constructor.
 */
@StabilityInferred(parameters = 0)
public class SessionFlowModel {
    private final int exerciseNumber;
    private final int id;


    public int getExerciseNumber() {
        return exerciseNumber;
    }

    public int getId() {
        return id;
    }

    public SessionFlowModel(int exerciseNumber, int id) {
        this.exerciseNumber = exerciseNumber;
        this.id = id;
    }
}
