/*
 * Exposes one non-null settings string from whatever implements it.
 */
package de.rennetra.common.settings;

import org.jetbrains.annotations.NotNull;

public interface AppSettings {
    /**
     * Return the setting
     */
    @NotNull
    String getSetting();
}
