/*
 * ViewBinding whose root is a NestedScrollView kept in rootView; getRoot returns that field
 * without checking it.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class TrackerMoreInfoActivityBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

}
