/*
 * Provides the ViewBinding root as a ConstraintLayout. getRoot returns the public rootView field
 * unchanged, with no lookup or inflation done here.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayoutCashoutSecondFragmentBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
