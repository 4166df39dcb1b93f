/*
 * Contract for objects that can be set to a given UI state.
 */
package de.rennetra.common.base;

import org.jetbrains.annotations.NotNull;

public interface TimeCapsule<S extends UIState> {
    void applyState(@NotNull S state);
}
