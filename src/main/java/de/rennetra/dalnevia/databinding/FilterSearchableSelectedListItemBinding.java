/*
 * Exposes a Button as the root of a view binding; getRoot returns whatever rootView currently
 * holds.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FilterSearchableSelectedListItemBinding implements ViewBinding {
  @NonNull
  public Button rootView;

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
