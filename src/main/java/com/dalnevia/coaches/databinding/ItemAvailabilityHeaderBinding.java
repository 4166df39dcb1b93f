/*
 * Gives typed access to the avatar image, title, subtitle and duration view of the layout
 * R.layout.y. The public bind and inflate overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated variants. Those pass R.layout.y to the inherited bind or
 * inflateInternal and cast the binding returned. A subclass supplies the four views through the
 * constructor.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.SessionDurationView;

public abstract class ItemAvailabilityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final SessionDurationView durationView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * subtitleText comes before titleText here, the reverse of the field order, so a subclass
   * passing views by position must keep that order or the two texts swap.
   */
  public ItemAvailabilityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull SessionDurationView durationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.durationView = durationView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemAvailabilityHeaderBinding bind(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityHeaderBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Succeeds only for a view inflated from R.layout.y; bindingComponent may be null.
    return (ItemAvailabilityHeaderBinding)bind(
bindingComponent, view, R.layout.y);
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, @Nullable Object bindingComponent) {
    // The root is added to parent only if attachParent is true; parent may be null when it is
    // false.
    return (ItemAvailabilityHeaderBinding)inflateInternal(inflater, R.layout.y, parent, attachParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityHeaderBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and returns a detached root.
    return (ItemAvailabilityHeaderBinding)inflateInternal(inflater, R.layout.y, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Passes the default component so callers need not have one.
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
