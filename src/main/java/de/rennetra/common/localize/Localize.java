package de.rennetra.common.localize;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations return a non-null translation for a key, filling in the given params.
 */
public interface Localize {
    /**
     * Translate a given value
     * @param key Key of the translation
     * @param params Optional params
     */
    @NotNull
    String localize(@NotNull String key, @NotNull Object... params);
}
