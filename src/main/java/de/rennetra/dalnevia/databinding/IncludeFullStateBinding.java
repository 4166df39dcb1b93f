/*
 * Abstract binding for the full-state include layout. It holds the action text view, the recycler
 * view and four bindable values, and leaves the setters to a subclass that turns those values into
 * view updates. Every static inflate and bind method resolves to the same layout resource, either
 * inflating it or wrapping an existing view tree, and uses the default binding component when none
 * is given.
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
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.profile.adapter.ProfileAndSurveyAdapter;
import de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener;

public abstract class IncludeFullStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Boxed, so it can be null; the implementation binds a null value as false.
   */
  @Bindable
  public Boolean mEmptyFlag;

  @Bindable
  public ProfileAndSurveyAdapter mAdapter;

  @Bindable
  public ProfileEmptyScreenListener mListener;

  /**
   * Can be null; the implementation passes it unchanged to the recycler divider binder.
   */
  @Bindable
  public Integer mScrollPosition;

  public IncludeFullStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, RecyclerView recyclerView, TextView yourProfileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.recyclerView = recyclerView;
  }

  public abstract void setEmptyFlag(@Nullable Boolean emptyFlag);

  public abstract void setAdapter(@Nullable ProfileAndSurveyAdapter adapter);

  public abstract void setListener(@Nullable ProfileEmptyScreenListener listener);

  public abstract void setScrollPosition(@Nullable Integer scrollPosition);

  @NonNull
  public static IncludeFullStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeFullStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFullStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_full_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeFullStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_full_state, null, false, component);
  }

  public static IncludeFullStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFullStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from include_full_state, because bind resolves the
    // binding by that layout id.
    return (IncludeFullStateBinding)bind(component, view, R.layout.include_full_state);
  }
}
