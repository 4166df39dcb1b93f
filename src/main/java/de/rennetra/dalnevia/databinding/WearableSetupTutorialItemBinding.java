/*
 * Declares the binding for the wearable_setup_tutorial_item layout. It has three bindable
 * variables (largeButtons, listener, item) whose abstract setters the subclass implements to mark
 * state dirty and schedule a rebind. It also has final fields for the buttons, progress bar and
 * text views. Instances come from the static bind and inflate overloads, which forward the default
 * binding component and the layout id to ViewDataBinding and cast the result to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem;
import de.rennetra.dalnevia.wearable.ui.adapter.WearableSetupTutorialAdapter;

public abstract class WearableSetupTutorialItemBinding extends ViewDataBinding {
  // variables
  public abstract void setLargeButtons(@Nullable Boolean largeButtons);

  /**
   * Null is allowed. During binding it unboxes to false, which selects the small button text size.
   */
  @Bindable
  public Boolean largeButtons;

  public abstract void setListener(@Nullable WearableSetupTutorialAdapter.WearableSetupTutorialListener listener);

  /**
   * The cancel button's click callback reads this field when the click happens, not during
   * binding.
   */
  @Bindable
  public WearableSetupTutorialAdapter.WearableSetupTutorialListener listener;

  public abstract void setItem(@Nullable WearableSetupTutorialItem item);

  /**
   * Supplies the title, the text and the two button labels. A null item leaves the title and
   * description null and gives both buttons empty text.
   */
  @Bindable
  public WearableSetupTutorialItem item;

  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.LinearLayout googleFitConnectButton;

  @NonNull
  public final android.widget.TextView nextButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive in this parameter order from the subclass's mapped array. The progress argument
   * is exposed under the name progressBar.
   */
  public WearableSetupTutorialItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout bottomButtonLayout,
      android.widget.TextView cancelButton,
      android.widget.LinearLayout googleFitConnectButton, android.widget.TextView nextButton,
      android.widget.ProgressBar progress, android.widget.ScrollView scrollableLayout,
      android.widget.TextView description, android.widget.TextView title,
      android.widget.ImageView trackerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.googleFitConnectButton = googleFitConnectButton;
    this.nextButton = nextButton;
    this.progressBar = progress;
    this.description = description;
    this.title = title;
  }

  /**
   * Binds a view that was already inflated from wearable_setup_tutorial_item, using the default
   * binding component.
   */
  public static WearableSetupTutorialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableSetupTutorialItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WearableSetupTutorialItemBinding)bind(component, view, R.layout.wearable_setup_tutorial_item);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the card view goes.
   */
  @NonNull
  public static WearableSetupTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableSetupTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WearableSetupTutorialItemBinding)inflateInternal(inflater, R.layout.wearable_setup_tutorial_item, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static WearableSetupTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableSetupTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WearableSetupTutorialItemBinding)inflateInternal(inflater, R.layout.wearable_setup_tutorial_item, root, attachToRoot, component);
  }
}
