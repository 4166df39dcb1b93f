package de.rennetra.common.preferences;

import org.jetbrains.annotations.NotNull;

/**
 * The stored string, not the constant name, is the persisted key, so renaming a constant is
 * harmless but changing its string loses saved values.
 */
public enum PreferencesKeys {
    /**
     * The stored key is spelled differently from the constant name; keep it as is to reach
     * existing data.
     */
    ON_BOARDING_DONE("ONABORDING_DONE"),
    PIN_BLOCKED("PIN_BLOCKED");

    @NotNull
    public final String value;

    PreferencesKeys(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getDescription() {
        return this.value;
    }

    /**
     * Returns an array containing all enum values.
     *
     * @return An array of all enum values.
     */
    public static final PreferencesKeys[] getAll() {
        return new PreferencesKeys[] {ON_BOARDING_DONE, PIN_BLOCKED};
    }
}
