/*
 * Keeps a layout's root SpinKitView in a public field and returns it from getRoot, the one
 * ViewBinding method.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ProgressWhiteBinding implements ViewBinding {
  @NonNull
  public SpinKitView rootView;

  @Override
  @NonNull
  public SpinKitView getRoot() {
    return rootView;
  }

}
