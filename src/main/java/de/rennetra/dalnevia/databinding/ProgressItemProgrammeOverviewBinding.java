/*
 * View binding exposing a ConstraintLayout root. getRoot returns the public layoutRoot field
 * directly, so it reflects whatever that field holds.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemProgrammeOverviewBinding implements ViewBinding {

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.layoutRoot;
    }

    @NonNull
    public ConstraintLayout layoutRoot;
}
