/*
 * Holds a public CoordinatorLayout as the binding root; getRoot returns that field directly, so it
 * must be assigned before use.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ChallengeGroupDetailsActivityBinding implements ViewBinding {

    @NonNull
    public CoordinatorLayout root;


    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
