/*
 * Copies the section title into titleText for the large item list. setSection stores the section,
 * sets dirty bit 0x1 under the lock and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask atomically. When either bit falls in the 0x3 mask, it
 * reads the title once and writes it.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.RewardsSection;

public class RewardsItemListLargeBindingImpl extends RewardsItemListLargeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sa, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * All bits start set, so the binding reports pending work until its first pass.
   */
  public long mDirtyFlags = -1L;

  public RewardsItemListLargeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RewardsItemListLargeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending 0x1 with 0x2, which the 0x3 mask still treats as a reason to rewrite
      // the title.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 27 is the id setSection notifies with. Any other id returns false.
    if (27 == variableId) {
      setSection((RewardsSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public void setSection(@Nullable RewardsSection Section) {
    this.mSection = Section;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RewardsSection sectionRewardsSection = mSection;
    String sectionTitle = null;

    // A null section leaves sectionTitle null, and that null is still written to titleText.
    if ((dirtyFlags & 0x3L) != 0) {

        if (sectionRewardsSection != null) {
          // read Section.title
          sectionTitle = sectionRewardsSection.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, sectionTitle);
    }
  }
}
