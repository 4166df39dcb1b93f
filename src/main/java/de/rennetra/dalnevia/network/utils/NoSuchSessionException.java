/*
 * Checked exception with a fixed message, raised when no session exists for a requested body area.
 */
package de.rennetra.dalnevia.network.utils;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class NoSuchSessionException extends Exception {
    public static final int $stable = 0;

    /**
     * Takes no arguments, so every instance carries the same message.
     */
    public NoSuchSessionException() {
        super("There is no session for that body area");
    }
}
