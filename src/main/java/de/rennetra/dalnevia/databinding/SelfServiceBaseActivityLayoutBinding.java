/*
 * Abstract data binding for the self-service base layout, holding only its root ConstraintLayout.
 * Each static bind and inflate entry point ends in one of two library calls: ViewDataBinding.bind
 * for an existing view, or ViewDataBinding.inflateInternal for new inflation. Both are tied to the
 * same layout resource. Overloads that take no component pass DataBindingUtil's default component,
 * and each result is cast to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class SelfServiceBaseActivityLayoutBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public static SelfServiceBaseActivityLayoutBinding bind(@NonNull View view) {

    // Passes the default component. The result is cast to this type, so the view is expected to be
    // the root of this layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfServiceBaseActivityLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (SelfServiceBaseActivityLayoutBinding)ViewDataBinding.bind(component, view, R.layout.self_service_base_activity_layout);
  }

  @NonNull
  public static SelfServiceBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root. Passing false keeps it detached while still
    // letting root supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelfServiceBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelfServiceBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SelfServiceBaseActivityLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.self_service_base_activity_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelfServiceBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument overload with a null parent and attachToRoot false, so the
    // new view is not attached anywhere.
    return (SelfServiceBaseActivityLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.self_service_base_activity_layout, null, false, component);
  }

  public SelfServiceBaseActivityLayoutBinding(Object component, View view, int localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(component, view, localFieldCount);
    // Assigned after the superclass constructor, since the field is final and set only here.
    this.rootLayout = rootLayout;
  }
}
