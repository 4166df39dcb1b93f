/*
 * Exposes a LinearLayout held in rootView as the ViewBinding root, which getRoot returns
 * unchanged.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFilterSearchableBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
