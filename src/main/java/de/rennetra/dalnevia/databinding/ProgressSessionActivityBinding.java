/*
 * View binding with a FrameLayout root kept in the public sessionRoot field, which getRoot returns
 * directly on each call.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressSessionActivityBinding implements ViewBinding {

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.sessionRoot;
    }

    @NonNull
    public FrameLayout sessionRoot;
}
