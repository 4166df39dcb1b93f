/*
 * Base type for the bulleted layout's binding. It holds the bullet text view and the bound text,
 * and its static inflate and bind methods build an instance from the view_bulleted_layout resource
 * or from an already inflated view through ViewDataBinding. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the ones that take one. setText is abstract,
 * so text is written through a subclass such as ViewBulletedLayoutBindingImpl and read back with
 * getText.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class ViewBulletedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bulletTextView;

  /**
   * Holds the last value passed to setText; getText returns it as is, null included.
   */
  @Bindable
  public String mText;

  public ViewBulletedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView bulletTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletTextView = bulletTextView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ViewBulletedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBulletedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal, and the result is cast to this
    // type.
    return (ViewBulletedLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bulleted_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBulletedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBulletedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // hierarchy itself.
    return (ViewBulletedLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bulleted_layout, null, false, component);
  }

  public static ViewBulletedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBulletedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_bulleted_layout for the cast to hold.
    return (ViewBulletedLayoutBinding)ViewDataBinding.bind(component, view, R.layout.view_bulleted_layout);
  }
}
