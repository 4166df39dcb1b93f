/*
 * Exposes a TextView root through getRoot; the public rootView field stays null until something
 * assigns it.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListPopupWindowItemBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
