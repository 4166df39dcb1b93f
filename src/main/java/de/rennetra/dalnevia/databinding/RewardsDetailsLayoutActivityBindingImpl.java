/*
 * Maps the details layout's views into an array, tracks pending changes in a dirty-bit mask, and
 * copies RewardsModule text and visibility onto the views. setRewardsModule and invalidateAll each
 * set a bit under the object lock and ask the base class to schedule a rebind. executeBindings
 * later takes and clears that mask in one locked step, reads the module once, derives the "+"
 * prefixed unit text and two visibilities, and writes them out. Bit 0x1 marks a new module and bit
 * 0x4 a full invalidation, and both fall inside the 0x5 mask that gates every view update.
 */
package de.rennetra.dalnevia.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.rewards.model.ModuleButton;
import de.rennetra.dalnevia.rewards.model.RewardsModule;

public class RewardsDetailsLayoutActivityBindingImpl extends RewardsDetailsLayoutActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the bindings array. Slots 8 to 14 come from this map, while
   * slots 0 to 7 are the views whose tags the constructor later clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.dataLayout, 9);
    sViewsWithIds.put(R.id.rewardImage, 10);
    sViewsWithIds.put(R.id.rewardHUnitIcon, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.progress, 13);
    sViewsWithIds.put(R.id.container, 14);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true before any pass. The constructor
   * then narrows the mask through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public RewardsDetailsLayoutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 15 is one past the highest slot index, 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public RewardsDetailsLayoutActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[14]
        , (ConstraintLayout) bindings[9]
        , (View) bindings[12]
        , (ProgressBar) bindings[13]
        , (Button) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[11]
        , (TextView) bindings[4]
        , (ImageView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (NestedScrollView) bindings[8]
        );
    // Clears the tags on slots 0 to 7 once they are mapped, then tags the root with this binding
    // and queues the first full bind.
    this.button.setTag(null);
    this.criteriaText.setTag(null);
    this.criteriaLabel.setTag(null);
    this.descriptionText.setTag(null);
    this.hUnitText.setTag(null);
    this.subTitleText.setTag(null);
    this.longTitleText.setTag(null);
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 is replaced. Because 0x4 also lies in the 0x5
      // mask, the next pass still rewrites every view.
      mDirtyFlags = 0x4L;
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
    // Id 19 routes to setUnitDetails, and id 55, the id setRewardsModule announces, routes to
    // setRewardsModule. A value of the wrong type fails the cast with ClassCastException, and any
    // other id returns false.
    boolean variableSet = true;
    if (19 == variableId) {
      setUnitDetails((HUnitDetails) variable);
    }
    else if (55 == variableId) {
      setRewardsModule((RewardsModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Super was given a local field count of 0, so no observable fields are tracked and every
    // reported change is ignored.
    return false;
  }

  @Override
  public void setUnitDetails(@Nullable HUnitDetails UnitDetails) {}

  @Override
  public void setRewardsModule(@Nullable RewardsModule RewardsModule) {
    // Stores the module before flagging and notifying, so the scheduled pass and any listener on
    // property 55 already see the new value.
    this.mRewardsModule = RewardsModule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copies and resets the mask inside the lock, so a setter running during this pass sets a
    // fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RewardsModule rewardsModuleRewardsModule = mRewardsModule;
    String rewardsModuleSubTitle = null;
    String rewardsModuleCriteria = null;
    String rewardsModuleHunit = null;
    int buttonEmptyButtonVISIBLEButtonGONE = 0;
    String rewardsModuleLongTitle = null;
    int rewardsModuleEmptyCriteriaCriteriaLabelVISIBLECriteriaLabelGONE = 0;
    String stringPlusRewardsModuleHunit = null;
    boolean buttonEmpty = false;
    String buttonText = null;
    boolean rewardsModuleCriteriaIsEmpty = false;
    ModuleButton rewardsModuleButton = null;
    String rewardsModuleDescription = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // With a null module every read stays null, so the criteria label and the button both end
        // up GONE.
        if (rewardsModuleRewardsModule != null) {
          // read RewardsModule.hunit
          rewardsModuleHunit = rewardsModuleRewardsModule.getHunit();
          // read RewardsModule.button
          rewardsModuleButton = rewardsModuleRewardsModule.getButton();
          // read RewardsModule.criteria
          rewardsModuleCriteria = rewardsModuleRewardsModule.getCriteria();
          // read RewardsModule.subTitle
          rewardsModuleSubTitle = rewardsModuleRewardsModule.getSubTitle();
          // read RewardsModule.description
          rewardsModuleDescription = rewardsModuleRewardsModule.getDescription();
          // read RewardsModule.longTitle
          rewardsModuleLongTitle = rewardsModuleRewardsModule.getLongTitle();
        }
        if (rewardsModuleButton != null) {
          // read RewardsModule.button.text
          buttonText = rewardsModuleButton.getText();
        }

        // read TextUtils.isEmpty(RewardsModule.criteria)
        rewardsModuleCriteriaIsEmpty = TextUtils.isEmpty(rewardsModuleCriteria);
      // Marks on the local copy which branch the criteria check took: 0x40 for empty, 0x20
      // otherwise.
      if((dirtyFlags & 0x5L) != 0) {
        if(rewardsModuleCriteriaIsEmpty) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
        // read "+" + RewardsModule.hunit
        stringPlusRewardsModuleHunit = "+" + rewardsModuleHunit;
        // read TextUtils.isEmpty(RewardsModule.button.text)
        buttonEmpty = TextUtils.isEmpty(buttonText);
        // read TextUtils.isEmpty(RewardsModule.criteria) ? View.GONE : View.VISIBLE
        rewardsModuleEmptyCriteriaCriteriaLabelVISIBLECriteriaLabelGONE = ((rewardsModuleCriteriaIsEmpty) ? (View.GONE) : (View.VISIBLE));

      // Same marking for the button text: 0x10 when it is null or empty, 0x8 otherwise.
      if((dirtyFlags & 0x5L) != 0) {
        if(buttonEmpty) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // read TextUtils.isEmpty(RewardsModule.button.text) ? View.GONE : View.VISIBLE
        buttonEmptyButtonVISIBLEButtonGONE = ((buttonEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: hunit "20" shows as "+20", while a null hunit shows "+null" through Java string
    // concatenation. Criteria "" hides criteriaLabel, but criteriaText still receives "". A button
    // that is missing, or whose text is null or "", is set to GONE.
    if ((dirtyFlags & 0x5L) != 0) {

      this.button.setVisibility(buttonEmptyButtonVISIBLEButtonGONE);
      TextViewBindingAdapter.setText(this.criteriaText, rewardsModuleCriteria);
      this.criteriaLabel.setVisibility(rewardsModuleEmptyCriteriaCriteriaLabelVISIBLECriteriaLabelGONE);
      TextViewBindingAdapter.setText(this.descriptionText, rewardsModuleDescription);
      TextViewBindingAdapter.setText(this.hUnitText, stringPlusRewardsModuleHunit);
      TextViewBindingAdapter.setText(this.subTitleText, rewardsModuleSubTitle);
      TextViewBindingAdapter.setText(this.longTitleText, rewardsModuleLongTitle);
    }
  }
}
