package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

/**
 * The new wearable list fragment binding implementation class.
 * Composes view components for new_wearable_list_fragment.xml.
 */
public class NewWearableListFragmentBindingImpl extends NewWearableListFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 of the bindings array holds the toolbar and slot 2 holds the compose view; slot 0 is
    // the root, so mapBindings is asked for 3 slots.
    sViewsWithIds.put(R.id.toolbar, 1);

    sViewsWithIds.put(R.id.compose_view, 2);

  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty before the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public NewWearableListFragmentBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View rootView) {
    // The 3 must match the number of slots filled: root plus the two views with IDs listed above.
    this(component, rootView, mapBindings(component, rootView, 3, sIncludes, sViewsWithIds));
  }

  public NewWearableListFragmentBindingImpl(DataBindingComponent component, View rootView,
      Object[] bindingComponents) {
    // Zero local fields: this layout observes no variables, so onFieldChange always returns false.
    super(component, rootView, 0
        , (ComposeView) bindingComponents[2]
        , (Toolbar) bindingComponents[1]
        );
    this.rootLayout = (ConstraintLayout) bindingComponents[0];
    // Clears the layout tag so data binding does not treat it as an unbound view.
    this.rootLayout.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero flag means a pending rebind; the lock keeps this check consistent with invalidateAll and executeBindings.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks the single dirty bit and then asks requestRebind to schedule a rebind.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Cleared under the lock so a concurrent invalidateAll either lands before this or sets the flag again
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
