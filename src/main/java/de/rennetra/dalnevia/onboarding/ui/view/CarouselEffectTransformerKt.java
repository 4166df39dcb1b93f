/*
 * Helper that unboxes a nullable Integer, falling back to a default.
 */
package de.rennetra.dalnevia.onboarding.ui.view;

import org.jetbrains.annotations.Nullable;

public final class CarouselEffectTransformerKt {
    public static final int unboxOrDefault(@Nullable Integer value, int defaultValue) {
        return value != null ? value.intValue() : defaultValue;
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, defaultValue becomes 0; for example mask
     * 1 with a null value yields 0.
     */
    public static int unboxOrDefault$default(Integer value, int defaultValue, int mask, Object handler) {
        if ((mask & 1) != 0) {
            defaultValue = 0;
        }
        return unboxOrDefault(value, defaultValue);
    }
}
