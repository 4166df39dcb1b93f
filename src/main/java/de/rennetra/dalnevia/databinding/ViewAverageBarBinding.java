/*
 * ViewBinding over a RelativeLayout root; getRoot returns the public rootView field exactly as it
 * stands.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAverageBarBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
