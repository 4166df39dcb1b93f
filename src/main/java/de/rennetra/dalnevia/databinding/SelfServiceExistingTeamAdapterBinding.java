/*
 * Implements ViewBinding over a CardView root; getRoot returns the public rootView field, and no
 * other views are kept.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SelfServiceExistingTeamAdapterBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
