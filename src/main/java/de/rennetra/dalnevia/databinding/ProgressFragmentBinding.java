/*
 * Declares the data-binding type for the progress_fragment layout. It holds eleven of the views it
 * receives as final fields, plus four @Bindable variables: display text, connection status, the
 * ProgressViewModel and weekly titles. A generated subclass implements the four abstract setters
 * and is expected to update the m-fields that the getters return. Construction happens through the
 * static inflate and bind overloads. Each overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.progress_fragment, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.progress.model.TrackerConnectionStatusComponentData;
import de.rennetra.dalnevia.progress.model.WeeklyProgressTitles;
import de.rennetra.dalnevia.progress.ui.view.StreakView;
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel;
import de.rennetra.dalnevia.views.CustomSwipeToRefresh;
import de.rennetra.dalnevia.views.noData.NoDataView;

@SuppressWarnings("unchecked")
public abstract class ProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeViewPrimary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ComposeView composeViewSecondary;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * Each of these four fields is public and is written by the subclass's setters; the getters
   * below only read them back.
   */
  @Bindable
  public String mDisplayText;

  @Bindable
  public TrackerConnectionStatusComponentData mConnectionStatus;

  @Bindable
  public ProgressViewModel mProgressViewModel;

  @Bindable
  public WeeklyProgressTitles mWeeklyTitles;

  /**
   * Of the twenty-one views passed in, only eleven are copied into fields. The rest, such as the
   * toolbar, the streak views, the recycler view and the skeleton layout, are not stored by this
   * class, so the parameter order must match the subclass's casts exactly.
   */
  public ProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout connectionStatusContainer, ComposeView composeViewPrimary,
      NestedScrollView scrollView, StreakView streakView30Day, StreakView streakView1Year,
      NoDataView noDataView, ComposeView composeViewSecondary, RecyclerView progressRecyclerView,
      StreakView sessionFooterScale, ProgressBar progressBar, TextView progressConnectionLoadingHint,
      TextView labelText, ConstraintLayout skeletonLayout, CustomSwipeToRefresh swipeRefresh,
      Toolbar toolbar, TextView valueText, TextView detailText, TextView captionText,
      LinearLayout sessionHeroContainer, TextView footerText, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeViewPrimary = composeViewPrimary;
    this.scrollView = scrollView;
    this.noDataView = noDataView;
    this.composeViewSecondary = composeViewSecondary;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.swipeRefresh = swipeRefresh;
    this.valueText = valueText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  /**
   * Abstract, so the storing of mDisplayText and any rebind request live in the implementing
   * subclass.
   */
  public abstract void setDisplayText(@Nullable String displayText);

  @Nullable
  public String getDisplayText() {
    return mDisplayText;
  }

  public abstract void setConnectionStatus(
      @Nullable TrackerConnectionStatusComponentData connectionStatus);

  @Nullable
  public TrackerConnectionStatusComponentData getConnectionStatus() {
    return mConnectionStatus;
  }

  /**
   * Unlike the other three variables, this one has no getter here; mProgressViewModel can only be
   * read through the public field.
   */
  public abstract void setProgressViewModel(@Nullable ProgressViewModel progressViewModel);

  public abstract void setWeeklyTitles(@Nullable WeeklyProgressTitles weeklyTitles);

  @Nullable
  public WeeklyProgressTitles getWeeklyTitles() {
    return mWeeklyTitles;
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the deprecated overload that
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, leaving the caller to attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.progress_fragment, null, false, component);
  }

  public static ProgressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for a view inflated from progress_fragment; the
    // cast fails if that view belongs to a different binding type.
    return (ProgressFragmentBinding)ViewDataBinding.bind(component, view, R.layout.progress_fragment);
  }
}
