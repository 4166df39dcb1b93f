/*
 * View model that holds an exercise quiz model; the field is public and nullable, so callers may
 * read it directly or through the accessors.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.base.BaseViewModel;
import de.rennetra.dalnevia.sessionflow.model.ExerciseQuizModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class QuizViewModel extends BaseViewModel {

    @Nullable
    public ExerciseQuizModel quizModel;


    @Nullable
    public final ExerciseQuizModel getQuizModel() {
        return quizModel;
    }

    /**
     * Replaces the held model; passing null clears it.
     */
    public final void setQuizModel(@Nullable ExerciseQuizModel exerciseQuizModel) {
        quizModel = exerciseQuizModel;
    }
}
