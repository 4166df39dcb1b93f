/*
 * Wraps the empty-profile layout in a binding object. The static inflate and bind factories create
 * or attach that layout's view tree and return a binding that exposes emptyTextView. The binding
 * also holds two variables, a ProfileEmptyScreenListener and a showEmpty flag. Callers set both
 * through the abstract setters, which a concrete subclass implements to update the view tree.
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

import de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener;

public abstract class IncludeEmptyProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  /**
   * Listener last given to setListener, possibly null.
   */
  @Bindable
  public ProfileEmptyScreenListener mListener;

  /**
   * Starts false until setShowEmpty is called.
   */
  @Bindable
  public boolean mShowEmpty;

  public IncludeEmptyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTextView, TextView imageView8, TextView imageView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
  }

  public abstract void setListener(@Nullable ProfileEmptyScreenListener listener);

  public abstract void setShowEmpty(boolean showEmpty);

  @NonNull
  public static IncludeEmptyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEmptyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeEmptyProfileBinding>inflateInternal(inflater, R.layout.include_empty_profile, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEmptyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEmptyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<IncludeEmptyProfileBinding>inflateInternal(inflater, R.layout.include_empty_profile, null, false, component);
  }

  public static IncludeEmptyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEmptyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of this layout.
    return (IncludeEmptyProfileBinding) ViewDataBinding.bind(component, view, R.layout.include_empty_profile);
  }
}
