/*
 * Exposes a Button held in rootView as the ViewBinding root, which getRoot returns unchanged.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFilterButtonsItemListBinding implements ViewBinding {
  @NonNull
  public Button rootView;

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
