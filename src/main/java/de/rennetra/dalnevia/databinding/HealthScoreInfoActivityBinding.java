/*
 * Exposes a ScrollView root through ViewBinding.getRoot(); the public root field must be assigned
 * before use.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HealthScoreInfoActivityBinding implements ViewBinding {
    @NonNull
    public ScrollView root;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }
}
