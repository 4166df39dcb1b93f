/*
 * Wraps the three-question info layout in a binding object. The static inflate and bind factories
 * create or attach the view tree for that layout. They return a binding that holds six text views,
 * one per question and one per answer, as final fields, together with the bound BAMInfo. Callers
 * pass the model to setBamInfo. The concrete subclass copies questions 1 to 3 and answers 1 to 3
 * onto the matching views.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.bam.model.BAMInfo;

public abstract class IncludeBamInfoQuestionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer1BamTextView;

  @NonNull
  public final TextView answer2BamTextView;

  @NonNull
  public final TextView question2bamTextView;

  @NonNull
  public final TextView answer3BamTextView;

  @NonNull
  public final TextView question3bamTextView;

  @NonNull
  public final TextView question1bamTextView;

  /**
   * Last model given to setBamInfo, possibly null. With null, the subclass writes null to all six
   * text views.
   */
  @Bindable
  public BAMInfo mBamInfo;

  /**
   * Views are stored in parameter order. The subclass decides which binding slot feeds each
   * parameter.
   */
  public IncludeBamInfoQuestionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answer1BamTextView, TextView answer2BamTextView,
      TextView question2bamTextView, TextView answer3BamTextView, TextView question3bamTextView,
      TextView question1bamTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer1BamTextView = answer1BamTextView;
    this.answer2BamTextView = answer2BamTextView;
    this.question2bamTextView = question2bamTextView;
    this.answer3BamTextView = answer3BamTextView;
    this.question3bamTextView = question3bamTextView;
    this.question1bamTextView = question1bamTextView;
  }

  public abstract void setBamInfo(@Nullable BAMInfo bamInfo);

  @NonNull
  public static IncludeBamInfoQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards root and attachToRoot to the four-argument
    // overload unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBamInfoQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id.
    return ViewDataBinding.<IncludeBamInfoQuestionsLayoutBinding>inflateInternal(inflater, R.layout.include_bam_info_questions_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBamInfoQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBamInfoQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, leaving it to the caller to add the root view to a
    // container.
    return ViewDataBinding.<IncludeBamInfoQuestionsLayoutBinding>inflateInternal(inflater, R.layout.include_bam_info_questions_layout, null, false, component);
  }

  public static IncludeBamInfoQuestionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBamInfoQuestionsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (IncludeBamInfoQuestionsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.include_bam_info_questions_layout);
  }
}
