/*
 * Exposes a public LinearLayout as the binding root; getRoot returns that field directly, with no
 * view lookup of its own.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CappingCardLayoutBinding implements ViewBinding {

    @NonNull
    public LinearLayout root;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
