/*
 * Abstract binding for the merge_title_view layout, which shows a Title as an icon and a name
 * label. It exposes the two views as fields and holds the title variable. Its static inflate and
 * bind methods build the concrete subclass from the layout or from an inflated view. The subclass
 * implements setTitle to store the title and schedule a rebind.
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

import de.rennetra.dalnevia.profile.model.Title;

public abstract class MergeTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameLabel;

  /**
   * No getter exists for this field. It is set through setTitle and read when the views are bound.
   */
  @Bindable
  public Title mTitle;

  /**
   * Both final fields are assigned once here from the subclass's binding array.
   */
  public MergeTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameLabel = nameLabel;
  }

  public abstract void setTitle(@Nullable Title title);

  @NonNull
  public static MergeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through DataBindingUtil.getDefaultComponent() to the deprecated overloads and then to
    // inflateInternal with R.layout.merge_title_view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.merge_title_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MergeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.merge_title_view, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  public static MergeTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast to this type.
    return (MergeTitleViewBinding)bind(component, view, R.layout.merge_title_view);
  }
}
