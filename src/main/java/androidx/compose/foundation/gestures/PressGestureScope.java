/*
 * Declares a suspending-capable scope that extends Density with two abstract suspending members,
 * one resuming with Unit and one with Boolean; DefaultImpls is an empty nested class.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PressGestureScope extends Density {

    public static final class DefaultImpls {
    }

    @Nullable
    Object N0(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object m0(@NotNull Continuation<? super Boolean> continuation);
}
