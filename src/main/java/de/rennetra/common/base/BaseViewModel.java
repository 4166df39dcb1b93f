package de.rennetra.common.base;

import androidx.lifecycle.ViewModel;

/**
 * Base for view models; T is the screen's state type, E its event type.
 */
public abstract class BaseViewModel<T extends UIState, E extends UIEvent> extends ViewModel {
}
