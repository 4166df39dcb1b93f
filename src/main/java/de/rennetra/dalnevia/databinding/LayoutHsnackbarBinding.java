/*
 * Wraps a layout whose root is an HSnackbarView and exposes no child views. inflate always
 * inflates unattached, then adds the root to the parent itself when attachToParent is true, so
 * parent must be non-null in that case. bind throws NullPointerException on null and
 * ClassCastException if the root is not an HSnackbarView.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.snackbar.HSnackbarView;

public final class LayoutHsnackbarBinding implements ViewBinding {
  @NonNull
  public final HSnackbarView rootView;

  public LayoutHsnackbarBinding(@NonNull HSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHsnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hsnackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHsnackbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHsnackbarBinding((HSnackbarView) rootView);
  }
}
