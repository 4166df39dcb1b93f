/*
 * View binding whose FrameLayout root is the public subcategoryDetailsRoot field. getRoot returns
 * that field unchanged each time.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressSubcategoryDetailsActivityBinding implements ViewBinding {

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.subcategoryDetailsRoot;
    }

    @NonNull
    public FrameLayout subcategoryDetailsRoot;
}
