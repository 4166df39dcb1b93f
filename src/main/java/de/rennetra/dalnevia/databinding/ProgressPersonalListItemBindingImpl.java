/*
 * Concrete binding for the personal challenge item. Setting the challenge info fills the icon and
 * two value texts, and a click on the root layout passes the current challenge info to the view
 * model. Dirty bits are 1 for challenge info, 2 for the view model and 4 for full invalidation.
 * executeBindings takes and clears them under the lock. The view model bit alone changes no view,
 * because the click handler reads mviewModel only when the click happens.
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

import de.rennetra.dalnevia.challenge.model.ActivityType;
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo;
import de.rennetra.dalnevia.generated.callback.OnClickListener;
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel;
import de.rennetra.dalnevia.utils.viewbinder.ImageViewBinderKt;

public class ProgressPersonalListItemBindingImpl extends ProgressPersonalListItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * A single listener with callback id 1. It routes clicks back to _internalCallbackOnClick and
     * is attached on the full-invalidation pass.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    /**
     * Starts at -1, so every bit counts as dirty before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions are placed in slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.dataPersonal, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }

    public ProgressPersonalListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ProgressPersonalListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so onFieldChange always reports no change.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.personalLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.valueText.setTag(null);
        this.totalValueText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when executeBindings
        // attaches it.
        this.mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is read alone to attach the click listener, and as part of mask 5 (1 or 4) to
            // refresh the icon and texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the two setters. Any other id
        // returns false.
        if (49 == variableId) {
            setChallengeInfo((PersonalChallengeInfo) variable);
        }
        else if (65 == variableId) {
            setViewModel((ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChallengeInfo(@Nullable PersonalChallengeInfo challengeInfo) {
        this.mchallengeInfo = challengeInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProgressViewModel viewModel) {
        this.mviewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonalChallengeInfo challengeInfo = this.mchallengeInfo;
        String totalValue = null;
        String value = null;
        int imageVal = 0;
        // Runs on the challenge bit or full invalidation. A null challenge leaves both strings
        // null and imageVal 0, which clears the texts.
        if ((dirtyFlags & 5) != 0 && challengeInfo != null) {
            ActivityType type = challengeInfo.getType();
            totalValue = challengeInfo.getCurrentTotalValueInString();
            value = challengeInfo.getValueInString();
            if (type != null) {
                imageVal = de.rennetra.dalnevia.challenge.model.ActivityTypeResourcesKt.getImageResource(type);
            } else {
                // A null activity type also yields 0 for the image resource.
                imageVal = 0;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener never changes, so it is attached only on a full-invalidation pass.
            this.personalLayout.setOnClickListener(this.mCallback10);
        }
        if ((dirtyFlags & 5) != 0) {
            ImageViewBinderKt.bindNullableImageResource(this.arrowIcon, imageVal);
            TextViewBindingAdapter.setText(this.valueText, value);
            TextViewBindingAdapter.setText(this.totalValueText, totalValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View data) {
        // Both fields are read at click time, so later setter calls take effect without a rebind.
        // Without a view model the click does nothing. A null challenge info is passed on as is.
        PersonalChallengeInfo pcI = this.mchallengeInfo;
        ProgressViewModel viewModel = this.mviewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onPersonalChallengeClicked(pcI);
        }
    }
}
