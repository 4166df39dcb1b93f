/*
 * One public FrameLayout field acts as the binding root; getRoot just returns it, with no
 * inflation or lookup.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChallengeHistoryActivityBinding implements ViewBinding {

    @NonNull
    public FrameLayout root;


    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
