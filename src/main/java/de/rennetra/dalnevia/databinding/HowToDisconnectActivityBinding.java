/*
 * Exposes a NestedScrollView root through ViewBinding.getRoot(); the public root field must be
 * assigned before use.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class HowToDisconnectActivityBinding implements ViewBinding {
    @NonNull
    public NestedScrollView root;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }
}
