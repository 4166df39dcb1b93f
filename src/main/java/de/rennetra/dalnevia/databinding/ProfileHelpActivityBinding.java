/*
 * Implements ViewBinding with a ScrollView root. getRoot returns the public rootView field
 * directly, with no inflation done here.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProfileHelpActivityBinding implements ViewBinding {

    @NonNull
    public ScrollView rootView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

}
