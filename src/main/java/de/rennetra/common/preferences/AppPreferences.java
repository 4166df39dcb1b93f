package de.rennetra.common.preferences;

import org.jetbrains.annotations.NotNull;

/**
 * Typed key-value store addressed only by PreferencesKeys constants.
 */
public interface AppPreferences<T> {
    /**
     * Sets a value which is assigned to the provided key.
     *
     * @param key    Key which is assigned to the value
     * @param value  Value
     */
     void put(@NotNull PreferencesKeys key, T value);

    /**
     * Gets the value associated with the provided key.
     *
     * @param key          Key
     * @param defaultValue Default value if there is no value associated with the Key
     * @return Current or default value
     */
    T get(@NotNull PreferencesKeys key, T defaultValue);
}
