/*
 * Implements the profile binding by tracking which values changed in a bit set and applying only
 * those when executeBindings runs. Each setter stores its value, sets its bit under the object
 * lock, notifies property observers and requests a rebind. executeBindings then snapshots and
 * clears the bits, and for each value whose bit or the full-refresh bit 0x2000 is set, it updates
 * the nickname text, avatar, root visibility or the two included bindings. Clicks on the clickable
 * layout go through one callback to whichever button listener is current.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ch.css.active365.R;

import de.rennetra.dalnevia.generated.callback.OnClickListener;
import de.rennetra.dalnevia.profile.adapter.ProfileAndSurveyAdapter;
import de.rennetra.dalnevia.profile.model.ImageData;
import de.rennetra.dalnevia.profile.ui.view.ButtonClickListener;
import de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener;
import de.rennetra.dalnevia.utils.viewbinder.ImageViewBinderKt;
import de.rennetra.dalnevia.utils.viewbinder.ViewsBinderKt;
import de.rennetra.dalnevia.views.noData.NoDataView;

public class ActivityProfileBindingImpl extends ActivityProfileBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots cover every mapped view; the two includes live inside slot 1 (rootLayout)
        // and land in slots 5 and 6 as child bindings.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"include_empty_profile", "include_full_state"},
                new int[]{5, 6},
                new int[]{R.layout.include_empty_profile, R.layout.include_full_state});
        // Views found only by id fill slots 7 to 11; the constructor casts slot 7 to the
        // editButton TextView, slot 10 to the NoDataView and slot 11 to the ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o6, 7);
        sViewsWithIds.put(R.id.dividerNicknameAvatar, 8);
        sViewsWithIds.put(R.id.dividerNutrition, 9);
        sViewsWithIds.put(R.id.ac, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }

    /**
     * Created once in the constructor with source id 1 and attached to clickableLayout only on
     * full refreshes; it calls back into _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Dirty bits are 0x1 full-state include, 0x2 empty-profile include, 0x4 adapter, 0x10 empty
     * state, 0x20 content, 0x40 empty-screen listener, 0x100 full state, 0x200 progress, 0x400
     * nickname, 0x800 image data, 0x1000 button listener and 0x2000 full refresh. The starting
     * value -1 marks everything pending until invalidateAll replaces it with 0x2000.
     */
    public long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 12-element array indexed as in the
        // static tables, with slot 0 as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observed local fields, one per include, and casts each slot to its
        // constructor parameter's type; slot 0 becomes the FrameLayout container.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[1]
                , (View) bindings[8]
                , (View) bindings[9]
                , (TextView) bindings[7]
                , (IncludeEmptyProfileBinding) bindings[5]
                , (IncludeFullStateBinding) bindings[6]
                , (TextView) bindings[4]
                , (NoDataView) bindings[10]
                , (ProgressBar) bindings[11]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate these views; from here on the
        // fields hold the references.
        this.rootLayout.setTag(null);
        // Registers each include as a child so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeEmptyProfile);
        setContainedBinding(this.includeFullState);
        this.nicknameView.setTag(null);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.clickableLayout.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 1);
        // Must run last, because it touches the include fields and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock. Pending work in either include also counts, so a
        // true result can come from a child alone.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyProfile.hasPendingBindings()) {
            return true;
        }
        if (includeFullState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any single bits set earlier. 0x2000 alone is
            // enough, because every mask in executeBindings includes it.
            mDirtyFlags = 8192;
        }
        // The children are invalidated too, so their views are fully rebound when
        // executeBindingsOn runs them.
        includeEmptyProfile.invalidateAll();
        includeFullState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id to the typed setter, and a value of the wrong type
        // fails the cast with ClassCastException. setHeaderVisible and setSurveyVisible have no
        // branch here; any unlisted id returns false and changes nothing.
        if (24 == variableId) {
            setAdapter((ProfileAndSurveyAdapter) variable);
        }
        else if (44 == variableId) {
            setButtonClickListener((ButtonClickListener) variable);
        }
        else if (45 == variableId) {
            setNickname((String) variable);
        }
        else if (17 == variableId) {
            setEmptyStateVisible((Boolean) variable);
        }
        else if (9 == variableId) {
            setContentVisible((Boolean) variable);
        }
        else if (18 == variableId) {
            setFullStateVisible((Boolean) variable);
        }
        else if (16 == variableId) {
            setEmptyScreenListener((ProfileEmptyScreenListener) variable);
        }
        else if (20 == variableId) {
            setImageData((ImageData) variable);
        }
        else if (10 == variableId) {
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the full-state include and 1 is the empty-profile include; any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeFullState((IncludeFullStateBinding) object, fieldId);
            case 1:
                return onChangeEmptyProfile((IncludeEmptyProfileBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFullState(IncludeFullStateBinding FullState, int fieldId) {
        // Field id 0 means the include as a whole changed; only then is bit 0x1 set and true
        // returned. No mask in executeBindings tests 0x1 or 0x2, so such a change counts as
        // pending but updates no view of this layout directly.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmptyProfile(IncludeEmptyProfileBinding EmptyProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyProfile.setLifecycleOwner(lifecycleOwner);
        includeFullState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(@Nullable ProfileAndSurveyAdapter Adapter) {
        // All bound setters follow this pattern: store the value, set the bit (0x4 here) under the
        // lock, notify observers of the variable id, then request a rebind that later runs
        // executeBindings. Two calls before the rebind leave only the last value.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setButtonClickListener(@Nullable ButtonClickListener ButtonClickListener) {
        this.mButtonClickListener = ButtonClickListener;
        synchronized (this) {
            // executeBindings never tests 0x1000. The listener is read at click time, so this bit
            // only makes the binding count as pending.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setNickname(@Nullable String nickname) {
        this.mNickname = nickname;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }


    /**
     * Unlike the other setters, this sets no bit, sends no notification and requests no rebind.
     */
    @Override
    public void setSurveyVisible(@Nullable Boolean surveyVisible) {
        // Kept, but not used by this layout.
        this.mSurveyVisible = surveyVisible;
    }

    @Override
    public void setEmptyStateVisible(@Nullable Boolean emptyStateVisible) {
        this.mEmptyStateVisible = emptyStateVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setContentVisible(@Nullable Boolean contentVisible) {
        this.mContentVisible = contentVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHeaderVisible(@Nullable Boolean headerVisible) {
        // Kept, but not used by this layout.
        this.mHeaderVisible = headerVisible;
    }

    @Override
    public void setFullStateVisible(@Nullable Boolean fullStateVisible) {
        // fullStateVisible reaches includeFullState.setEmptyFlag still boxed, null included, and
        // is not unboxed like the empty-state and content flags.
        this.mFullStateVisible = fullStateVisible;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEmptyScreenListener(@Nullable ProfileEmptyScreenListener emptyScreenListener) {
        this.mEmptyScreenListener = emptyScreenListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setImageData(@Nullable ImageData ImageData) {
        this.mImageData = ImageData;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable Integer progress) {
        this.mProgress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so bits that setters set while this pass runs stay
        // for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileAndSurveyAdapter adapter = this.mAdapter;
        Boolean emptyStateVisible = this.mEmptyStateVisible;
        Boolean contentVisible = this.mContentVisible;
        ProfileEmptyScreenListener emptyScreenListener = this.mEmptyScreenListener;
        Boolean fullStateVisible = this.mFullStateVisible;
        Integer progress = this.mProgress;
        String nickname = this.mNickname;
        ImageData imageData = this.mImageData;
        // These defaults are used only when their mask is set; safeUnbox turns a null Boolean into
        // false.
        boolean mEmptyStateVisibleAEmptyStateVisible = false;
        boolean mContentVisibleAContentVisible = false;

        // Each mask pairs one setter bit with 0x2000. For example, after setNickname and
        // setProgress, dirtyFlags is 0x600: 0x600 & 0x2200 = 0x200 and 0x600 & 0x2400 = 0x400 are
        // non-zero, so only the scroll position and the nickname text update, and the click
        // listener is not reattached.
        long requiredValue1 = dirtyFlags & 0x2004L;
        if ((dirtyFlags & 0x2010L) != 0L) {
            mEmptyStateVisibleAEmptyStateVisible = ViewDataBinding.safeUnbox(emptyStateVisible);
        }
        if ((dirtyFlags & 0x2020L) != 0L) {
            mContentVisibleAContentVisible = ViewDataBinding.safeUnbox(contentVisible);
        }
        long requiredValue2 = dirtyFlags & 0x2040L;
        long requiredValue3 = dirtyFlags & 0x2100L;
        long requiredValue4 = dirtyFlags & 0x2200L;
        long requiredValue5 = dirtyFlags & 0x2400L;
        long requiredValue6 = dirtyFlags & 0x2800L;
        // For example, setContentVisible(null) sets 0x20, safeUnbox(null) gives false, and
        // setVisible is called on rootLayout with false.
        if ((dirtyFlags & 0x2020L) != 0L) {
            ViewsBinderKt.setVisible(this.rootLayout, mContentVisibleAContentVisible);
        }
        if (requiredValue2 != 0L) {
            // Both includes receive the same empty-screen listener.
            this.includeEmptyProfile.setListener(emptyScreenListener);
            this.includeFullState.setListener(emptyScreenListener);
        }
        if ((dirtyFlags & 0x2010L) != 0L) {
            this.includeEmptyProfile.setShowEmpty(mEmptyStateVisibleAEmptyStateVisible);
        }
        if (requiredValue4 != 0L) {
            this.includeFullState.setScrollPosition(progress);
        }
        if (requiredValue1 != 0L) {
            this.includeFullState.setAdapter(adapter);
        }
        if (requiredValue3 != 0L) {
            this.includeFullState.setEmptyFlag(fullStateVisible);
        }
        if (requiredValue5 != 0L) {
            this.nicknameView.setText(nickname);
        }
        if (requiredValue6 != 0L) {

            // Passes imageData straight to bindImageData, null included, whenever bit 0x800 or the
            // full bit is set.
            ImageViewBinderKt.bindImageData(this.avatar, imageData);
        }
        // Runs only on a full refresh; mCallback2 never changes, so partial passes have nothing
        // new to attach.
        if ((dirtyFlags & 0x2000L) != 0L) {

            this.clickableLayout.setOnClickListener(this.mCallback2);
        }
        // Runs after the include variables above are set, so the values pushed in this pass reach
        // the included views in this same pass.
        ViewDataBinding.executeBindingsOn(this.includeEmptyProfile);
        ViewDataBinding.executeBindingsOn(this.includeFullState);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {

        // sourceId is not checked, since mCallback2 is the only callback. A null listener makes
        // the click do nothing, and a listener set after binding takes effect on the next click.
        ButtonClickListener buttonClickListener = this.mButtonClickListener;
        if (buttonClickListener != null ? true : false) {
            buttonClickListener.onButtonClick();
        }
    }
}
