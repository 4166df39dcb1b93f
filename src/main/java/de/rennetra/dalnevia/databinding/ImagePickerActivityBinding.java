/*
 * Exposes a ConstraintLayout root through ViewBinding.getRoot(); getRoot() returns whatever the
 * public root field was last assigned.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImagePickerActivityBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
