/*
 * Holds four typeface weights in public static fields, reached through a single instance that
 * overrides FontBase's getters and setters. Each setter writes the matching static field and each
 * getter reads it, so a value set through INSTANCE is seen by code reading Font.light and the
 * rest, and a direct assignment to a field changes what the getters return. Every weight is null
 * until something sets it.
 */
package com.dalnevia.coaches.data.entity.uiOption;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Font extends FontBase {

    @NotNull
    public static final Font INSTANCE = new Font();
    @Nullable
    public static Typeface light;
    @Nullable
    public static Typeface regular;
    @Nullable
    public static Typeface semibold;
    @Nullable
    public static Typeface bold;

    /**
     * Private, so INSTANCE is the only object.
     */
    private Font() {
        super();
    }

    @Override
    @Nullable
    public Typeface getLight() {
        return light;
    }

    @Override
    public void setLight(@Nullable Typeface light) {
        Font.light = light;
    }

    @Override
    @Nullable
    public Typeface getRegular() {
        return regular;
    }

    @Override
    public void setRegular(@Nullable Typeface regular) {
        Font.regular = regular;
    }

    @Override
    @Nullable
    public Typeface getSemibold() {
        return semibold;
    }

    @Override
    public void setSemibold(@Nullable Typeface semibold) {
        Font.semibold = semibold;
    }

    @Override
    @Nullable
    public Typeface getBold() {
        return bold;
    }

    @Override
    public void setBold(@Nullable Typeface bold) {
        Font.bold = bold;
    }
}
