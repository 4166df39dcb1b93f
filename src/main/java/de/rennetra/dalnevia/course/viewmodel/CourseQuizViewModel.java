/*
 * View model holding the current quiz routine and a question position, which its screens read and
 * write across calls.
 */
package de.rennetra.dalnevia.course.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.base.BaseViewModel;
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CourseQuizViewModel extends BaseViewModel {
    @Nullable
    public SessionRoutine routine;
    /**
     * Starts at 0 and is assigned without any range check against the routine, so callers must
     * keep it within bounds.
     */
    public int questionIndex;

    public final int getQuestionIndex() {
        return this.questionIndex;
    }

    @Nullable
    public final SessionRoutine getRoutine() {
        return this.routine;
    }

    public final void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public final void setRoutine(@Nullable SessionRoutine routine) {
        this.routine = routine;
    }
}
