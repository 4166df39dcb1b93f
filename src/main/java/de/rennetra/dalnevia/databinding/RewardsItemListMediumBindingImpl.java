/*
 * Writes the section title into titleText for the medium item list and binds two included layouts
 * once, at construction. setSection sets dirty bit 0x1 and invalidateAll sets 0x2, each under the
 * object lock before a rebind is scheduled. executeBindings swaps the mask to zero atomically and
 * rewrites the title when any bit in 0x3 is set.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class RewardsItemListMediumBindingImpl extends RewardsItemListMediumBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.oneTimeModules, 3);
    sViewsWithIds.put(R.id.recurringModules, 4);
    sViewsWithIds.put(R.id.connectTrackerButton, 5);
    sViewsWithIds.put(R.id.rewardsRecycler, 6);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public RewardsItemListMediumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover indexes 0 through 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RewardsItemListMediumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Builds an included-layout binding only when mapping filled that slot. A missing view yields
    // null instead of a call to bind with null.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[6]
        , bindings[3] != null ? ModuleCompleteBinding.bind((View) bindings[3]) : null
        , bindings[4] != null ? SplitProgressbarBinding.bind((View) bindings[4]) : null
        );
    this.itemLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the mask with 0x2, which lies inside the 0x3 check, so the title is rewritten
      // on the next pass.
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
    // This layout answers to id 40 for its section, the same id setSection notifies with. Other
    // ids return false.
    if (40 == variableId) {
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
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Takes the snapshot and resets the mask together under the lock, so a concurrent setSection
    // leaves its bit for the following pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String sectionTitle = null;
    RewardsSection sectionRewardsSection = mSection;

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
