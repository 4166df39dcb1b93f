/*
 * Concrete binding for the email-entry layout that turns the loading flag into view visibility.
 * The constructor locates eight views in one pass, stores them and calls invalidateAll, which sets
 * dirty bit 0x2 and requests a rebind. executeBindings later takes and clears the flags under the
 * lock. When bit 0x1 or 0x2 is set, it shows either the content layout or the progress bar and
 * no-data view.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.InputEditText;
import de.rennetra.dalnevia.views.noData.NoDataView;

public class MarketPlaceEmailEnrtyFragmentBindingImpl extends MarketPlaceEmailEnrtyFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id fill slots 4 to 7; slots 0 to 3 hold the views located through their
    // layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.enterEmailTitle, 4);
    sViewsWithIds.put(R.id.enterEmailDescr, 5);
    sViewsWithIds.put(R.id.emailInput, 6);
    sViewsWithIds.put(R.id.submitButton, 7);
  }

  public MarketPlaceEmailEnrtyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count, one more than the highest index, 7, used in either the id map or the
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public MarketPlaceEmailEnrtyFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (InputEditText) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (NoDataView) bindings[2]
        , (ProgressBar) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (Button) bindings[7]
        );
    // Once these four views sit in fields, their layout tags are cleared.
    this.contentLayout.setTag(null);
    this.noDataView.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    // Links the root view to this binding so the runtime can find it again from that view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing inside one lock means a flag set by another thread lands either in this
    // pass or in the next.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean loading = mLoading;
    boolean loadingValue = false;
    int contentVisibility = 0;
    int progressVisibility = 0;

    // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the visibilities are
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null flag leaves loadingValue false, giving a visible content layout and a hidden
        // progress bar and no-data view.
        if (loading != null) {
            // read loading
            loadingValue = loading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(loadingValue) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }

        // read loading ? View.GONE : View.VISIBLE
        contentVisibility = ((loadingValue) ? (View.GONE) : (View.VISIBLE));
        // read loading ? View.VISIBLE : View.GONE
        progressVisibility = ((loadingValue) ? (View.VISIBLE) : (View.GONE));
    }
    // With loading true, the content layout is GONE and the no-data view and progress bar are
    // VISIBLE; with false or null the reverse holds.
    if ((dirtyFlags & 0x3L) != 0) {
        this.contentLayout.setVisibility(contentVisibility);
        this.noDataView.setVisibility(progressVisibility);
        this.progressBar.setVisibility(progressVisibility);
    }
  }
}
