/*
 * Abstract data-binding type for the challenge_available_challenges_view layout. Each static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * casts the result to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component
 * explicitly.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rd.PageIndicatorView;

import de.rennetra.dalnevia.views.ClickableViewPager;

public abstract class ChallengeAvailableChallengesViewBinding extends ViewDataBinding {
  public ChallengeAvailableChallengesViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickableViewPager availableChallengesPager, ImageView placeholderImage,
      ShimmerFrameLayout shimmerHeader, PageIndicatorView tabDots) {
    // Only the component, root and local field count reach the superclass; the four view arguments
    // are not stored here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChallengeAvailableChallengesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so attachToRoot true adds the inflated tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAvailableChallengesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengeAvailableChallengesViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenge_available_challenges_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengeAvailableChallengesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAvailableChallengesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root is detached.
    return (ChallengeAvailableChallengesViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenge_available_challenges_view, null, false, component);
  }

  public static ChallengeAvailableChallengesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeAvailableChallengesViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the layout id tells the library which
    // binding to create for that view.
    return (ChallengeAvailableChallengesViewBinding)ViewDataBinding.bind(component, view, R.layout.challenge_available_challenges_view);
  }
}
