/*
 * Builds the UI fragment for a yoga loop from its YogaLoopModel and an ExerciseListener; both
 * arguments and the returned fragment are non-null.
 */
package de.rennetra.session.api;

import androidx.fragment.app.Fragment;

import de.rennetra.session.lib.domain.entities.YogaLoopModel;
import de.rennetra.session.lib.presentation.base.ExerciseListener;

import org.jetbrains.annotations.NotNull;

public interface YogaSessionUIInteractor {

    @NotNull
    public Fragment createFragment(
        @NotNull
        YogaLoopModel exercise,
        @NotNull
        ExerciseListener exerciseListener
    );
}
