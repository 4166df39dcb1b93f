/*
 * Abstract data binding for the existing-team list fragment layout. It exposes seven views as
 * final fields: the paging list, the empty-state image and message, a title text, two progress
 * bars and the scroll view. The static bind and inflate overloads route to ViewDataBinding.bind or
 * inflateInternal for this one layout resource. When the caller gives no component, they pass
 * DataBindingUtil's default component. The constructor takes the views from a concrete subclass in
 * a fixed positional order.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.PagingRecyclerView;

public abstract class SelfServiceExistingTeamListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final de.rennetra.dalnevia.views.PagingRecyclerView existingTeamsList;

  @NonNull
  public final android.widget.ImageView emptyStateImage;

  @NonNull
  public final android.widget.TextView emptyTeamErrorMessage;

  @NonNull
  public final android.widget.TextView joinExistingTeamTitle;

  @NonNull
  public final android.widget.ProgressBar progressIndicator;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  public static SelfServiceExistingTeamListFragmentBinding bind(@NonNull View view) {

    // Passes the default component. The result is cast to this type, so the view should be the
    // root of this layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfServiceExistingTeamListFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SelfServiceExistingTeamListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.self_service_existing_team_list_fragment);
  }

  @NonNull
  public static SelfServiceExistingTeamListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelfServiceExistingTeamListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelfServiceExistingTeamListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SelfServiceExistingTeamListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.self_service_existing_team_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelfServiceExistingTeamListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return (SelfServiceExistingTeamListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.self_service_existing_team_list_fragment, null, false, component);
  }

  /**
   * Views are matched to parameters purely by position, so the subclass must pass its bindings
   * array entries in exactly this order.
   */
  public SelfServiceExistingTeamListFragmentBinding(Object component, View view,
      int localFieldCount, PagingRecyclerView existingTeamsList, TextView description,
      ImageView emptyStateImage, TextView emptyTeamErrorMessage, TextView joinExistingTeamTitle,
      ProgressBar progressIndicator, ProgressBar progressBar, NestedScrollView scrollView,
      TextView title, TextView titleJoinExistingTeam) {
    // The base class uses localFieldCount to size its per-field observer storage.
    super(component, view, localFieldCount);
    this.existingTeamsList = existingTeamsList;
    this.emptyStateImage = emptyStateImage;
    this.emptyTeamErrorMessage = emptyTeamErrorMessage;
    this.joinExistingTeamTitle = joinExistingTeamTitle;
    this.progressIndicator = progressIndicator;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }
}
