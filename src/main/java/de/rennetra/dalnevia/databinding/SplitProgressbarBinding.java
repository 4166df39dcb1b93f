/*
 * View binding for a split progress layout. bind looks up five text views, three guidelines and
 * four progress bars under the given root, in a fixed order, and stops at the first one that is
 * not found. On success it builds the binding through the constructor, which keeps only the root
 * ConstraintLayout. On failure, execution leaves the labelled block with id holding the missing
 * id, whose resource name goes into a NullPointerException.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.css.active365.R;

public final class SplitProgressbarBinding implements ViewBinding {
  /**
   * The only view kept; it is final and set once in the constructor, so getRoot always returns the
   * bound root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives every looked-up view but stores only rootView; the other parameters are dropped when
   * the constructor returns.
   */
  public SplitProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView achievementValue, @NonNull TextView achievementValue1,
      @NonNull TextView achievementValue2, @NonNull TextView achievementValue3,
      @NonNull TextView achievementValue4, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ConstraintLayout root,
      @NonNull ProgressBar totalStepsProgressBar1, @NonNull ProgressBar totalStepsProgressBar2,
      @NonNull ProgressBar totalStepsProgressBar3, @NonNull ProgressBar totalStepsProgressBar4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout because it is cast below; any other type throws
   * ClassCastException once every guideline has been found.
   */
  @NonNull
  public static SplitProgressbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids are tried in order: t0 to t4, then the guidelines, then the progress bars. For
      // example, if t2 is absent, id stays R.id.t2 and the later views are never looked up.
      id = R.id.t0;
      TextView achievementValue = ViewBindings.findChildViewById(rootView, id);
      if (achievementValue == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView achievementValue1 = ViewBindings.findChildViewById(rootView, id);
      if (achievementValue1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView achievementValue2 = ViewBindings.findChildViewById(rootView, id);
      if (achievementValue2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView achievementValue3 = ViewBindings.findChildViewById(rootView, id);
      if (achievementValue3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView achievementValue4 = ViewBindings.findChildViewById(rootView, id);
      if (achievementValue4 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly, so rootView fills both the rootView
      // and root parameters.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar totalStepsProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsProgressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar totalStepsProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsProgressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar totalStepsProgressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsProgressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar totalStepsProgressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsProgressBar4 == null) {
        break missingId;
      }

      return new SplitProgressbarBinding((ConstraintLayout) rootView, achievementValue,
          achievementValue1, achievementValue2, achievementValue3, achievementValue4, guideline2,
          guideline3, guideline4, root, totalStepsProgressBar1, totalStepsProgressBar2,
          totalStepsProgressBar3, totalStepsProgressBar4);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws, so callers never receive a partly bound
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
