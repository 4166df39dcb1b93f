/*
 * Wraps one ConstraintLayout as a ViewBinding: the public root field is set from outside and
 * getRoot returns it unchanged.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BamOnboardingInfoFragmentBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout root;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
