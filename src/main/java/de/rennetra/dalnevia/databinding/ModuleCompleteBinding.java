/*
 * Looks up seven required child views under a ConstraintLayout root and builds a binding from
 * them, failing as soon as one is absent. bind is the entry point. It searches for the five
 * checkbox ImageViews, then a LinearLayout, then a TextView, in that fixed order. On success it
 * passes them to the constructor; otherwise it throws a NullPointerException naming the first ID
 * it could not find. getRoot returns the final rootView, which the constructor sets once.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.css.active365.R;

/**
 * The module complete binding class.
 */
public final class ModuleCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ModuleCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleCompleteCheckbox1, @NonNull ImageView moduleCompleteCheckbox2,
      @NonNull ImageView moduleCompleteCheckbox3, @NonNull ImageView moduleCompleteCheckbox4,
      @NonNull ImageView moduleCompleteCheckbox5, @NonNull LinearLayout moduleCompleteLinear,
      @NonNull TextView moduleCompleteTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup runs only if every earlier one succeeded, so the order of the checks decides which
   * missing view is reported. For example, if checkbox3 is absent, the chain stops there and the
   * later views are never searched.
   */
  @NonNull
  public static ModuleCompleteBinding bind(@NonNull View rootView) {
      // Set to each ID just before its search, so when the chain breaks it still holds the ID of
      // the view that failed.
      int id;
      missingId: {
          id = R.id.moduleCompleteCheckbox1;
          ImageView moduleCompleteCheckbox1 = ViewBindings.findChildViewById(rootView, id);
          if (moduleCompleteCheckbox1 != null) {
              id = R.id.moduleCompleteCheckbox2;
              ImageView moduleCompleteCheckbox2 = ViewBindings.findChildViewById(rootView, id);
              if (moduleCompleteCheckbox2 != null) {
                  id = R.id.moduleCompleteCheckbox3;
                  ImageView moduleCompleteCheckbox3 = ViewBindings.findChildViewById(rootView, id);
                  if (moduleCompleteCheckbox3 != null) {
                      id = R.id.moduleCompleteCheckbox4;
                      ImageView moduleCompleteCheckbox4 = ViewBindings.findChildViewById(rootView, id);
                      if (moduleCompleteCheckbox4 != null) {
                          id = R.id.moduleCompleteCheckbox5;
                          ImageView moduleCompleteCheckbox5 = ViewBindings.findChildViewById(rootView, id);
                          if (moduleCompleteCheckbox5 != null) {
                              // The LinearLayout and TextView are found under moduleIcons and
                              // modulesCompleteText, whose names differ from the parameters they
                              // fill.
                              id = R.id.moduleIcons;
                              LinearLayout moduleCompleteLinear = ViewBindings.findChildViewById(rootView, id);
                              if (moduleCompleteLinear != null) {
                                  id = R.id.modulesCompleteText;
                                  TextView moduleCompleteTitle = ViewBindings.findChildViewById(rootView, id);
                                  if (moduleCompleteTitle != null) {
                                      // The cast throws ClassCastException if the root passed in
                                      // is not a ConstraintLayout, even when all seven children
                                      // were found.
                                      return new ModuleCompleteBinding((ConstraintLayout) rootView,
                                              moduleCompleteCheckbox1, moduleCompleteCheckbox2, moduleCompleteCheckbox3,
                                              moduleCompleteCheckbox4, moduleCompleteCheckbox5, moduleCompleteLinear,
                                              moduleCompleteTitle);
                                  }
                              }
                          }
                      }
                  }
              }
          }
      }
      // Reached only after some lookup returned null; getResourceName turns the numeric ID into
      // its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
