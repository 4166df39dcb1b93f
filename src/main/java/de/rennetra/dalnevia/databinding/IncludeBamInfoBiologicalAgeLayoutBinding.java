/*
 * Wraps the biological-age info layout in a binding object. The static inflate and bind factories
 * create the view tree, or attach to one that already exists, and return a binding that keeps its
 * four child views in final fields. Callers then hand a BAMInfo to setBamInfo. The concrete
 * subclass writes that model's texts and image ids onto those views.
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

public abstract class IncludeBamInfoBiologicalAgeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView poweredByImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView titleImageView;

  /**
   * Holds the model last passed to setBamInfo and may be null. In that case the subclass binds
   * null texts and image id 0.
   */
  @Bindable
  public BAMInfo mBamInfo;

  public IncludeBamInfoBiologicalAgeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionView, ImageView poweredByImageView, TextView titleView,
      ImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.poweredByImageView = poweredByImageView;
    this.titleView = titleView;
    this.titleImageView = titleImageView;
  }

  public abstract void setBamInfo(@Nullable BAMInfo bamInfo);

  @NonNull
  public static IncludeBamInfoBiologicalAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component through. Root and attachToRoot are forwarded unchanged,
    // so a null root with false yields a detached view tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBamInfoBiologicalAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id, so all overloads return the same
    // binding type.
    return ViewDataBinding.<IncludeBamInfoBiologicalAgeLayoutBinding>inflateInternal(inflater, R.layout.include_bam_info_biological_age_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBamInfoBiologicalAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBamInfoBiologicalAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. No container layout params are applied, and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<IncludeBamInfoBiologicalAgeLayoutBinding>inflateInternal(inflater, R.layout.include_bam_info_biological_age_layout, null, false, component);
  }

  public static IncludeBamInfoBiologicalAgeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBamInfoBiologicalAgeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this layout id.
    return (IncludeBamInfoBiologicalAgeLayoutBinding) ViewDataBinding.bind(component, view, R.layout.include_bam_info_biological_age_layout);
  }
}
