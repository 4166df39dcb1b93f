/*
 * Gives typed access to the views of the wearable_introduction_fragment layout. Callers get an
 * instance by inflating that layout or by binding a view already inflated from it, then use the
 * composeView and toolbar fields. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding's bind or inflateInternal and casts the result to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class WearableIntroductionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The concrete subclass calls this with views it has already looked up from the inflated tree,
   * and _localFieldCount goes to ViewDataBinding. The compose view and toolbar are kept as final
   * fields, so callers can reach them without findViewById.
   */
  public WearableIntroductionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ProgressBar progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  /**
   * The view is expected to be the root of a tree inflated from wearable_introduction_fragment,
   * because the result is cast to this type.
   */
  public static WearableIntroductionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableIntroductionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WearableIntroductionFragmentBinding)bind(component, view, R.layout.wearable_introduction_fragment);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static WearableIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WearableIntroductionFragmentBinding)inflateInternal(inflater, R.layout.wearable_introduction_fragment, null, false, component);
  }

  /**
   * root supplies layout params, and when attachToRoot is true it becomes the parent of the
   * inflated tree.
   */
  @NonNull
  public static WearableIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WearableIntroductionFragmentBinding)inflateInternal(inflater, R.layout.wearable_introduction_fragment, root, attachToRoot, component);
  }
}
