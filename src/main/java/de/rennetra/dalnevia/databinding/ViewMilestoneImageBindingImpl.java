/*
 * Concrete binding that shows a milestone's image and its start and end values. Setters store
 * their value, set dirty bits under the lock on this, notify the property id and request a rebind;
 * executeBindings later takes and clears the mask and updates only what the bits select. The image
 * URL goes to milestoneImageView through ImageViewBinderKt.loadImageUrl, and both values go to the
 * one text view mboundView2 through TextViewBinderKt. invalidateAll sets 0x8, which every mask in
 * executeBindings includes, so all three updates run after construction.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.model.MilestoneImage;
import de.rennetra.dalnevia.utils.viewbinder.ImageViewBinderKt;
import de.rennetra.dalnevia.utils.viewbinder.TextViewBinderKt;

public class ViewMilestoneImageBindingImpl extends ViewMilestoneImageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the guideline is found by id, at slot 3; the root, image view and text view fill slots
    // 0 to 2.
    sViewsWithIds.put(R.id.guide, 3);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final TextView mboundView2;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 8L.
   */
  public long mDirtyFlags = -1L;

  public ViewMilestoneImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array, one slot per mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ViewMilestoneImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Guideline) bindings[3], (ImageView) bindings[1]);
    this.milestoneImageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings apply image, start and end even if no setter ran, passing
    // null for each.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flag;
    synchronized(this) {
      flag = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Integer milestoneValue = this.mMilestoneImageStart;
    MilestoneImage milestoneImage = this.mMilestoneImage;
    Integer milestoneValueEnd = this.mMilestoneImageEnd;
    // dirty bits: 1 start value, 2 image, 4 end value, 8 invalidate all
    long startDirty = 0x9L & flag;
    long imageDirty = 0xAL & flag;
    // A null MilestoneImage yields a null URL, which is still passed to loadImageUrl when the
    // image is dirty.
    String milestoneImageURL = imageDirty != 0L && milestoneImage != null ? milestoneImage.getImageURL() : null;
    // Worked case: after setMilestoneValue the mask is 0x5, so 0x9 gives 0x1, 0xA gives 0 and 0xC
    // gives 0x4; the image is skipped, start and end are written.
    long endDirty = flag & 0xCL;
    if (imageDirty != 0L) {
      ImageViewBinderKt.loadImageUrl(this.milestoneImageView, milestoneImageURL, null);
    }
    // Start is applied before end on the same text view, so when both are dirty setEndValue runs
    // last.
    if (startDirty != 0L) {
      TextViewBinderKt.setStartValue(this.mboundView2, milestoneValue);
    }
    if (endDirty != 0L) {
      TextViewBinderKt.setEndValue(this.mboundView2, milestoneValueEnd);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 42 and 60 are the ids the two setters pass to notifyPropertyChanged; any other id returns
    // false.
    if (42 == variableId) {
      setMilestoneImage((MilestoneImage) variable);
    }
    else if (60 == variableId) {
      setMilestoneValue((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field changes are handled.
    return false;
  }

  @Override
  public void setMilestoneImage(@Nullable MilestoneImage MilestoneImage) {
    // The field is written before the lock, then bit 0x2 is set and listeners notified before the
    // rebind request.
    this.mMilestoneImage = MilestoneImage;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setMilestoneValue(@Nullable Integer milestoneValue) {
    // The value is stored in both the start and the end field.
    this.mMilestoneImageStart = milestoneValue;
    this.mMilestoneImageEnd = milestoneValue;
    synchronized(this) {
      // Bits 0x1 and 0x4 are the start and end bits tested by the 0x9 and 0xC masks.
      this.mDirtyFlags |= 0x5L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
}
