/*
 * Holds typed references to the views of the R.layout.u layout and offers static ways to get one,
 * either by inflating that layout or by binding a view tree already inflated from it. The public
 * bind and inflate overloads fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants. Those variants pass R.layout.u to the inherited bind or inflateInternal and
 * cast the binding that comes back. A concrete subclass supplies every view through the
 * constructor, so all final fields are set before any caller can reach the binding.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;
import com.twilio.video.VideoView;

public abstract class FragmentWaitingRoomBinding extends ViewDataBinding {
  @NonNull
  public final DalneviaButton actionButton;

  @NonNull
  public final DalneviaButton endButton;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final LinearLayoutCompat participantsLayout;

  @NonNull
  public final DalneviaButton primaryButton;

  @NonNull
  public final SessionTimeView sessionTimeView;

  @NonNull
  public final DalneviaButton secondaryButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  /**
   * The parameter order differs from the field order (for example primaryButton comes before
   * sessionTimeView and toolbar before secondaryButton), so a subclass must match views to
   * parameters by position, not by field layout; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  public FragmentWaitingRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull DalneviaButton actionButton, @NonNull DalneviaButton endButton,
      @NonNull AppCompatTextView infoText, @NonNull DalneviaButton primaryButton,
      @NonNull SessionTimeView sessionTimeView, @NonNull AppCompatTextView statusText,
      @NonNull Toolbar toolbar, @NonNull DalneviaButton secondaryButton,
      @NonNull LinearLayoutCompat participantsLayout, @NonNull AppCompatTextView timerText,
      @NonNull VideoView videoView, @NonNull MaterialCardView actionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.endButton = endButton;
    this.infoText = infoText;
    this.participantsLayout = participantsLayout;
    this.primaryButton = primaryButton;
    this.sessionTimeView = sessionTimeView;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
    this.timerText = timerText;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent() and hands off to bindLayout.
   */
  @NonNull
  public static FragmentWaitingRoomBinding bind(@NonNull View view) {
    // Any bindingComponent other than the default has to go through bindLayout.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingRoomBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if R.layout.u resolves to a binding of this type; bindingComponent may
    // be null.
    return (FragmentWaitingRoomBinding)bind(
bindingComponent, view, R.layout.u);
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingRoomBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, @Nullable Object bindingComponent) {
    // With attachParent true the inflated root is added to parent; otherwise parent, which may be
    // null, at most lends layout parameters and the root stays detached.
    return (FragmentWaitingRoomBinding)inflateInternal(inflater, R.layout.u, parent, attachParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingRoomBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // parameters.
    return (FragmentWaitingRoomBinding)inflateInternal(inflater, R.layout.u, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Same as inflateWithParent but fills in the default component, so callers need not hold one.
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, for callers that attach the root themselves.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
