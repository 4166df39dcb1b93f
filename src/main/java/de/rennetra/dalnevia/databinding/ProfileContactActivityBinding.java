/*
 * Exposes a NestedScrollView as the ViewBinding root. getRoot returns the public rootView field
 * exactly as it was assigned.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ProfileContactActivityBinding implements ViewBinding {

    @NonNull
    public NestedScrollView rootView;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

}
