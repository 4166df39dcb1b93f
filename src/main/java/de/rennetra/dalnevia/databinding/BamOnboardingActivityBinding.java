/*
 * Implements ViewBinding over one public ConstraintLayout field; getRoot returns that field, so
 * whoever builds the binding must assign root first.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BamOnboardingActivityBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout root;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
