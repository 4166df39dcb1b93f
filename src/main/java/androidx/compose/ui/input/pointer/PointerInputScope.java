/*
 * Declares a Density-based scope that exposes a ViewConfiguration and a generic suspending member
 * whose block runs with an AwaitPointerEventScope receiver. The t0 default has an empty body.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PointerInputScope extends Density {

    public static final class DefaultImpls {
    }

    /**
     * The block's result type R is also the type the continuation resumes with.
     */
    @Nullable
    <R> Object J(@NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super R>, ? extends Object> function2, @NotNull Continuation<? super R> continuation);

    @NotNull
    ViewConfiguration getViewConfiguration();

    default void t0(boolean enabled) {
    }
}
