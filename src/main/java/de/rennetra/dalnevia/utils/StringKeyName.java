package de.rennetra.dalnevia.utils;

import org.jetbrains.annotations.NotNull;

public interface StringKeyName {
    /**
     * Implementations must return a non-null name.
     */
    @NotNull
    String getName();
}
