/*
 * Serves a LinearLayout as the view-binding root; getRoot returns whatever the public rootView
 * field currently holds.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The notification expanded binding class.
 */
public final class NotificationExpandedBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
