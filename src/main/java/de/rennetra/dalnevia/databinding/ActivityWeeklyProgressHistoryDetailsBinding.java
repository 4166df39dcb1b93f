/*
 * A view binding whose root is the public rootScrollView field; getRoot returns it, which is null
 * until a caller assigns it.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWeeklyProgressHistoryDetailsBinding implements ViewBinding {
    @NonNull
    public ScrollView rootScrollView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }
}
