/*
 * Callback for the user picking an exercise by index, with an optional time and completion
 * callback, or cancelling.
 */
package de.rennetra.session.lib.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public interface ExerciseListener {
   void onExerciseSelected(int index, @Nullable Long time, @Nullable Function0<Unit> callback);

   void onExerciseCancelled();

   public static final class DefaultImpls {
   }
}
