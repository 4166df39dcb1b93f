/*
 * Concrete binding for merge_title_view with one dirty-bit field. When the title bit or the
 * invalidate-all bit is set, it sets the icon from the title's drawable resource id and the label
 * from the title's name. setTitle and invalidateAll set bits under the lock and request a rebind.
 * executeBindings takes and clears the bits before reading mTitle.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.rennetra.dalnevia.profile.model.Title;
import de.rennetra.dalnevia.utils.viewbinder.ImageViewBinderKt;

public class MergeTitleViewBindingImpl extends MergeTitleViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is reached by id alone, so the table is null and all three views come from binding
   * slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout mboundView0;

  public MergeTitleViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }

  public MergeTitleViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.icon.setTag(null);
    // The root ConstraintLayout in slot 0 is kept in this class only. Slot 1 is the icon and slot
    // 2 the label.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameLabel.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 makes the next pass write both views even while no title is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings() pass clears the field.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 50 is also the id this class passes to notifyPropertyChanged. Any other id returns false.
    if (50 == variableId) {
      setTitle((Title) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int indx, Object variable, int id) {
    // No observable fields are registered (the local field count is 0), so this never reports a
    // change.
    return false;
  }

  @Override
  public void setTitle(@Nullable Title Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together keeps a setTitle made during the pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Title title = mTitle;
    int titleImageResourceID = 0;
    java.lang.String titleName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no title, the resource id stays 0 and the name stays null, and both are still
        // passed on to the views.
        if (title != null) {
            // read title.getImageResourceID()
            titleImageResourceID = title.getImageResourceID();
            // read title.getName()
            titleName = title.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The icon and the label are always written together whenever either bit is set.
        ImageViewBinderKt.bindDrawableResource(this.icon, titleImageResourceID);
        TextViewBindingAdapter.setText(this.nameLabel, titleName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
    flag mapping end*/
}
