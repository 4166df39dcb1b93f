package de.rennetra.dalnevia.model;

import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

/**
 * Parcelable so it can travel in a Bundle or Intent. The animation may be null when none is set.
 */
public interface OnboardingItemAnimation extends Parcelable {

    @Nullable
    ItemAnimation getAnimation();

    void setAnimation(@Nullable ItemAnimation animation);
}
