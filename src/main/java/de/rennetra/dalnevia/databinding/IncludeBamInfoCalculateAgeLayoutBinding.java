/*
 * Wraps the calculate-age info box layout in a binding object. The static inflate and bind
 * factories create or attach the view tree for that layout. They return a binding that holds five
 * text views and two image views as final fields, plus the bound BAMInfo. Callers supply the model
 * through setBamInfo. The concrete subclass copies the info-box header, the two title and
 * description pairs, and the two image ids onto the views.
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

import de.rennetra.dalnevia.bam.model.BAMInfo;

public abstract class IncludeBamInfoCalculateAgeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description1View;

  @NonNull
  public final TextView headerTitleView;

  @NonNull
  public final TextView title1View;

  @NonNull
  public final ImageView stepsImageView;

  @NonNull
  public final TextView description2View;

  @NonNull
  public final TextView title2View;

  @NonNull
  public final ImageView userImageView;

  /**
   * Last model passed to setBamInfo, possibly null. With null, the subclass binds null texts and
   * image id 0.
   */
  @Bindable
  public BAMInfo mBamInfo;

  /**
   * Stores the views in parameter order. The subclass chooses which binding-array slot feeds each
   * parameter.
   */
  public IncludeBamInfoCalculateAgeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description1View, TextView headerTitleView, TextView title1View,
      ImageView stepsImageView, TextView description2View, TextView title2View,
      ImageView userImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description1View = description1View;
    this.headerTitleView = headerTitleView;
    this.title1View = title1View;
    this.stepsImageView = stepsImageView;
    this.description2View = description2View;
    this.title2View = title2View;
    this.userImageView = userImageView;
  }

  public abstract void setBamInfo(@Nullable BAMInfo bamInfo);

  @NonNull
  public static IncludeBamInfoCalculateAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Root and attachToRoot are forwarded unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBamInfoCalculateAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id.
    return ViewDataBinding.<IncludeBamInfoCalculateAgeLayoutBinding>inflateInternal(inflater, R.layout.include_bam_info_calculate_age_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBamInfoCalculateAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBamInfoCalculateAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching. The caller must add the returned root
    // view to a container.
    return ViewDataBinding.<IncludeBamInfoCalculateAgeLayoutBinding>inflateInternal(inflater, R.layout.include_bam_info_calculate_age_layout, null, false, component);
  }

  public static IncludeBamInfoCalculateAgeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBamInfoCalculateAgeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of this layout.
    return (IncludeBamInfoCalculateAgeLayoutBinding) ViewDataBinding.bind(component, view, R.layout.include_bam_info_calculate_age_layout);
  }
}
