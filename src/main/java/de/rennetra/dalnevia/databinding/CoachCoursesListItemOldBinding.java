/*
 * Wraps the CardView root of a coach courses list row and returns it, typed as CardView, from
 * getRoot.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CoachCoursesListItemOldBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
