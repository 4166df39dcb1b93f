/*
 * Holds typed references to a snackbar layout's root, action button, icon and message views.
 * inflate creates the view without attaching it, adds it to parent only when asked, and passes the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all three views are found.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.css.active365.R;

public final class ViewSnackbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  public ViewSnackbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means parent must not be null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labeled block, a missing view breaks out while id still holds the id that failed;
    // for example, a missing icon leaves id equal to R.id.icon.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ViewSnackbarBinding((ConstraintLayout) rootView, btnAction, icon, message);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
