/*
 * Declares a Density-based scope whose members suspend while waiting for pointer events. Because
 * of @RestrictsSuspension, a suspending lambda with this receiver may only suspend through this
 * scope's own members. The two time-bounded defaults, M and l0, pass work to the static helpers S
 * and I. Both helpers ignore the long argument and run the block at once, so neither applies a
 * time limit here.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.RestrictsSuspension;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictsSuspension
public interface AwaitPointerEventScope extends Density {

    public static final class DefaultImpls {
    }

    /**
     * Ignores j and calls the block directly with this scope as receiver, so the block's own
     * result or suspension is returned unchanged.
     */
    static Object I(AwaitPointerEventScope scope, long j, Function2 function2, Continuation continuation) {
        return function2.invoke(scope, continuation);
    }

    // Default-argument entry: bit 0 of the mask selects the Main pass.
    static Object L(AwaitPointerEventScope scope, PointerEventPass pointerEventPass, Continuation continuation, int i, Object obj) {
        // A non-null trailing argument marks a super call with default arguments, which is always
        // rejected rather than silently dispatched.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        return scope.w0((i & 1) != 0 ? PointerEventPass.Main : pointerEventPass, continuation);
    }

    static Object S(AwaitPointerEventScope scope, long j, Function2 function2, Continuation continuation) {
        return function2.invoke(scope, continuation);
    }

    @Nullable
    Object w0(@NotNull PointerEventPass pointerEventPass, @NotNull Continuation<? super PointerEvent> continuation);

    @Nullable
    default <T> Object M(long j, @NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super T>, ? extends Object> function2, @NotNull Continuation<? super T> continuation) {
        // Passes through S, so the long value has no effect on when or whether the block finishes.
        return S(this, j, function2, continuation);
    }

    @NotNull
    PointerEvent x0();

    default long c0() {
        return Size.b.b();
    }

    long b();

    @NotNull
    ViewConfiguration getViewConfiguration();

    @Nullable
    default <T> Object l0(long j, @NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super T>, ? extends Object> function2, @NotNull Continuation<? super T> continuation) {
        // Goes through I, which runs the block with no limit from j; a caller expecting a timeout
        // result will always get the block's own result.
        return I(this, j, function2, continuation);
    }
}
