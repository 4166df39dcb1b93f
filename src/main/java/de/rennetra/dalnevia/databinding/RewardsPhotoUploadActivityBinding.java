/*
 * Declares typed handles for the photo-upload views and one bindable RewardsModule variable for
 * the rewards_photo_upload_activity layout, with static factories that inflate or bind that
 * layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.rewards_photo_upload_activity, so the object returned is the subclass the library maps
 * to that layout. A caller inflates the layout, then passes a module through setRewardsModule so
 * the subclass can update the views on its binding pass.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.RewardsModule;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class RewardsPhotoUploadActivityBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button uploadButton;

  /**
   * Filled by the subclass's setRewardsModule. It stays null until a module is set.
   */
  @Bindable
  public RewardsModule mRewardsModule;

  /**
   * Keeps eight of the views passed in as public final fields, among them noDataView, progressBar
   * and uploadButton. The base class receives the binding component, the root and the observable
   * field count.
   */
  public RewardsPhotoUploadActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View headerShadow, NoDataView noDataView,
      ImageView photoImage, ProgressBar progressBar, TextView statusText, TextView titleText,
      ConstraintLayout contentLayout, NestedScrollView scrollView, TextView hintText,
      Button uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.noDataView = noDataView;
    this.photoImage = photoImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.uploadButton = uploadButton;
  }

  public abstract void setRewardsModule(@Nullable RewardsModule rewardsModule);

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RewardsPhotoUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardsPhotoUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsPhotoUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_photo_upload_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static RewardsPhotoUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_photo_upload_activity, null, false, component);
  }

  public static RewardsPhotoUploadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for an inflated rewards_photo_upload_activity view. The cast
   * assumes that layout's binding type.
   */
  @Deprecated
  public static RewardsPhotoUploadActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RewardsPhotoUploadActivityBinding)bind(component, view, R.layout.rewards_photo_upload_activity);
  }
}
