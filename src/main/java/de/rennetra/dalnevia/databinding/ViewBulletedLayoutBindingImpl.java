/*
 * Concrete binding that pushes mText into bulletTextView. A 64-bit dirty mask, guarded by
 * synchronizing on this, records what changed: setText sets 0x1 and invalidateAll sets 0x2, and
 * each then requests a rebind. executeBindings takes and zeroes the mask under the lock and writes
 * the text when either bit is set, while hasPendingBindings reports whether the mask is non-zero.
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

import ch.css.active365.R;

public class ViewBulletedLayoutBindingImpl extends ViewBulletedLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 2 of the bindings array is the view with id image; slots 0 and 1, the root and
    // bulletTextView, are not in this table.
    sViewsWithIds.put(R.id.image, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces it with 2L.
   */
  public long mDirtyFlags = -1L;

  public ViewBulletedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array: root at 0, text view at 1, image at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ViewBulletedLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.bulletTextView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes mText, which is null until
    // setText is called.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flag = 0L;
    synchronized(this) {
      // Reading and clearing under one lock means a setText arriving afterwards sets its bit again
      // and is not lost.
      flag = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String text = this.mText;
    // 0x3 covers both bits; after construction the mask is 0x2, so the text is still written once.
    if ((flag & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.bulletTextView, text);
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the id setText passes to notifyPropertyChanged; any other id returns false.
    if (24 == variableId) {
      setText((String) variable);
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
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
}
