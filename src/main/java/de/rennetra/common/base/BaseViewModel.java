/*
 * Base for view models that publish the screen's state of type T as a StateFlow, with E bounding
 * the screen's event type.
 */
package de.rennetra.common.base;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewModel<T extends UIState, E extends UIEvent> extends ViewModel {
    /**
     * The screen's state as it changes.
     */
    @NotNull
    public abstract StateFlow<T> getState();
}
