/*
 * ViewBinding whose root is a CoordinatorLayout; getRoot returns rootView directly, and nothing in
 * this class sets that field.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class AppReviewOptInFragmentBinding implements ViewBinding {

    @NonNull
    public CoordinatorLayout rootView;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
