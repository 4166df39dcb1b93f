/*
 * Wraps a CardView root for a view binding; getRoot returns the public rootView field, which any
 * caller may reassign.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The messages list item binding class.
 */
public final class MessagesListItemBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
