/*
 * Serves a NestedScrollView as the root of a view binding; getRoot returns the public, non-final
 * rootView field exactly as last assigned.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The messages activity binding class.
 */
public final class MessagesActivityBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
