/*
 * Builds the UI fragment for an audio exercise from its model and an ExerciseListener; both
 * arguments and the returned fragment are non-null.
 */
package de.rennetra.session.api;

import androidx.fragment.app.Fragment;

import de.rennetra.session.api.domain.AudioExerciseModel;
import de.rennetra.session.lib.presentation.base.ExerciseListener;

import org.jetbrains.annotations.NotNull;

public interface AudioSessionUIInteractor {

    @NotNull
    public Fragment createFragment(
            @NotNull
            AudioExerciseModel exercise,
            @NotNull
            ExerciseListener exerciseListener
    );
}
