/*
 * Holds the root as a CustomSwipeToRefresh in a public field, and getRoot returns it with that
 * type, not a plain View.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.rennetra.dalnevia.views.CustomSwipeToRefresh;

public final class DiscoverFragmentBinding implements ViewBinding {
    @NonNull
    public CustomSwipeToRefresh rootView;

    @Override
    @NonNull
    public CustomSwipeToRefresh getRoot() {
        return rootView;
    }

}
