/*
 * Implements ViewBinding for a RelativeLayout root. getRoot returns the rootView field, which
 * callers can set because it is public and non-final.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayoutOnboardingActivityBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
