/*
 * Declares a Density-based scope made of setters taking float, long, boolean, Shape and
 * RenderEffect values. Three of them (b0, h0, n) have empty default bodies, so implementers may
 * leave them out.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GraphicsLayerScope extends Density {

    public static final class DefaultImpls {
    }

    /**
     * Empty default body, so calling it on an implementation that does not override it has no
     * effect.
     */
    default void b0(long j) {
    }

    void b1(@NotNull Shape shape);

    void e(float f);

    void e0(boolean z);

    void g0(long j);

    default void h0(long j) {
    }

    void i(float f);

    void l(float f);

    default void n(@Nullable RenderEffect renderEffect) {
    }

    void o(float f);

    void q(float f);

    void r(float f);

    void s(float f);

    void u(float f);

    void v0(float f);

    void y(float f);
}
