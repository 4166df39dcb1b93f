/*
 * Binds a row layout made of an icon, an inner LinearLayout and a text view by checking that each
 * child exists under a given LinearLayout root. bind performs the lookups and either returns a
 * binding around the root or throws with the resource name of the first missing id. The module
 * detail binding calls bind once for each of its three included rows.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.css.active365.R;

public final class WeeklyHunitLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is kept; the child views are checked in bind but not stored on the instance.
   */
  public WeeklyHunitLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView hUnitIcon,
      @NonNull LinearLayout hUnitLayout, @NonNull TextView hUnitText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyHunitLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.hUnitIcon;
      ImageView hUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (hUnitIcon == null) {
        break missingId;
      }

      id = R.id.hUnitLayout;
      LinearLayout hUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (hUnitLayout == null) {
        break missingId;
      }

      id = R.id.hUnitText;
      TextView hUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hUnitText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; another root type fails here with
      // ClassCastException even though all children were found.
      return new WeeklyHunitLayoutBinding((LinearLayout) rootView, hUnitIcon, hUnitLayout,
          hUnitText);
    }
    // id still holds the last id tried, so the message names exactly the absent view, for example
    // hUnitLayout when the icon exists but the layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
