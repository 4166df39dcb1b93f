/*
 * Declares the question and answer TextViews and the QueAnswer variable of the view_ques_answer
 * layout, and provides static factories that inflate or bind that layout. Each factory without a
 * component argument forwards to its deprecated counterpart with DataBindingUtil's default
 * component; those counterparts call inflateInternal or bind with R.layout.view_ques_answer and
 * cast the result. setAnswer is abstract, and ViewQuesAnswerBindingImpl implements it by storing
 * the model in mAnswer, which getAnswer returns.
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

import de.rennetra.dalnevia.profile.model.QueAnswer;

public abstract class ViewQuesAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  /**
   * Holds the last value passed to setAnswer and is null until one is set.
   */
  @Bindable
  public QueAnswer mAnswer;

  public ViewQuesAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerText, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.questionText = questionText;
  }

  public abstract void setAnswer(@Nullable QueAnswer answer);

  @Nullable
  public QueAnswer getAnswer() {
    return mAnswer;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static ViewQuesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQuesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewQuesAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_ques_answer, root, attachToRoot, component));
  }

  @NonNull
  public static ViewQuesAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQuesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ((ViewQuesAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_ques_answer, null, false, component));
  }

  public static ViewQuesAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQuesAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewQuesAnswerBinding)bind(component, view, R.layout.view_ques_answer);
  }
}
