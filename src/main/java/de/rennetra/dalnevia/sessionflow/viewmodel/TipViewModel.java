/*
 * View model that holds an exercise tip model; the field is public and nullable, so callers may
 * read it directly or through the accessors.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.base.BaseViewModel;
import de.rennetra.dalnevia.sessionflow.model.ExerciseTipModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TipViewModel extends BaseViewModel {
    @Nullable
    public ExerciseTipModel tipModel;


        @Nullable
    public final ExerciseTipModel getTipModel() {
        return tipModel;
    }

    /**
     * Replaces the held model; passing null clears it.
     */
    public final void setTipModel(@Nullable ExerciseTipModel exerciseTipModel) {
        tipModel = exerciseTipModel;
    }

}
