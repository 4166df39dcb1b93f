/*
 * Binds the progress screen to four settable values (weekly titles, a tracker connection status, a
 * display string and a ProgressViewModel) and to the view model's screen-state LiveData. Each
 * setter stores its value, sets one dirty bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. The connection status decides whether two ComposeViews and a label are shown, and
 * it is also passed to the included tracker item binding. That included binding is invalidated,
 * checked, given the lifecycle owner and executed together with this one.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.network.features.appconfig.AppConfig;
import de.rennetra.dalnevia.progress.model.TrackerConnectionStatusComponentData;
import de.rennetra.dalnevia.progress.model.WeeklyProgressTitles;
import de.rennetra.dalnevia.progress.ui.view.StreakView;
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel;
import de.rennetra.dalnevia.utils.ScreenState;
import de.rennetra.dalnevia.utils.viewbinder.ViewsBinderKt;
import de.rennetra.dalnevia.views.CustomSwipeToRefresh;
import de.rennetra.dalnevia.views.noData.NoDataView;

public class ProgressFragmentBindingImpl extends ProgressFragmentBinding {

    /**
     * Describes one include of progress_tracker_list_item inside the view at slot 2. Its binding
     * lands at slot 12 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that take part in no binding expression to slots 13 to 22, so mapBindings can
     * still place them in the array the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The LinearLayout at slot 2 that hosts the included tracker item.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Child binding of the included item. It receives the connection status and is invalidated,
     * queried and executed along with this binding.
     */
    @Nullable
    public final ProgressTrackerListItemBinding mboundView12;
    /**
     * Dirty bits are 1 for the screen-state LiveData, 2 for weekly titles, 4 for connection
     * status, 8 for display text, 16 for the view model and 32 for full invalidation. Starting at
     * -1 means every bit is set before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // The size, 23, must match the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(2, new String[]{"progress_tracker_list_item"}, new int[]{12}, new int[]{R.layout.progress_tracker_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ii, 13);
        sViewsWithIds.put(R.id.weeklyProgressLayout, 14);
        sViewsWithIds.put(R.id.weeklyProgressesCircleLayout, 15);
        sViewsWithIds.put(R.id.md, 16);
        sViewsWithIds.put(R.id.ub, 17);
        sViewsWithIds.put(R.id.s6, 18);
        sViewsWithIds.put(R.id.streaksText, 19);
        sViewsWithIds.put(R.id.j0, 20);
        sViewsWithIds.put(R.id.Rd, 21);
        sViewsWithIds.put(R.id.ld, 22);
    }

    public ProgressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 23-entry array by slot. The other
        // constructor casts those same slot indices, so the two must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ProgressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single screen state LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 1, (FrameLayout) bindings[20], (ComposeView) bindings[8], (NestedScrollView) bindings[1], (StreakView) bindings[18], (StreakView) bindings[17], (NoDataView) bindings[11], (ComposeView) bindings[7], (RecyclerView) bindings[22], (StreakView) bindings[16], (ProgressBar) bindings[10], (TextView) bindings[21], (TextView) bindings[9], (ConstraintLayout) bindings[19], (CustomSwipeToRefresh) bindings[0], (Toolbar) bindings[13], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[14], (TextView) bindings[3], (ConstraintLayout) bindings[15]);
        this.composeViewPrimary.setTag(null);
        this.scrollView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ProgressTrackerListItemBinding) bindings[12];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView12);
        this.noDataView.setTag(null);
        this.composeViewSecondary.setTag(null);
        this.progressBar.setTag(null);
        this.labelText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 forces every branch of executeBindings to run on the next pass, whatever values are set.
            this.mDirtyFlags = 32L;
        }
        // The included binding is invalidated too, so a full rebind here also refreshes the
        // tracker item.
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included one still has dirty bits.
        return this.mboundView12.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so its own observations follow this
        // screen's lifecycle.
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the value the setter passes to notifyPropertyChanged. Unknown ids return
        // false, which tells the caller that the variable is not part of this layout.
        if (70 == variableId) {
            setWeeklyTitles((WeeklyProgressTitles) variable);
        }
        else if (62 == variableId) {
            setConnectionStatus((TrackerConnectionStatusComponentData) variable);
        }
        else if (61 == variableId) {
            setDisplayText((String) variable);
        }
        else if (65 == variableId) {
            setProgressViewModel((ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((MutableLiveData<ScreenState<Boolean>>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeScreenState(MutableLiveData<ScreenState<Boolean>> screenState, int fieldId) {
        // Field id 0 stands for a change of the whole observed object, here a new LiveData value.
        // Returning true tells the base class to rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWeeklyTitles(@Nullable WeeklyProgressTitles weeklyTitles) {
        this.mWeeklyTitles = weeklyTitles;
        synchronized (this) {
            // Bit 2 is read through mask 0x22 (titles or full invalidation) in executeBindings.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setConnectionStatus(@Nullable TrackerConnectionStatusComponentData connectionStatus) {
        this.mConnectionStatus = connectionStatus;
        synchronized (this) {
            // Bit 4 is read through mask 0x24, which drives both the three visibilities and the
            // included item.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setDisplayText(@Nullable String displayText) {
        this.mDisplayText = displayText;
        synchronized (this) {
            // Bit 8 is read through mask 0x28 and only updates footerText.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setProgressViewModel(@Nullable ProgressViewModel progressViewModel) {
        this.mProgressViewModel = progressViewModel;
        synchronized (this) {
            // Bit 16 is part of mask 0x31, so a new view model leads to fetching and observing its
            // screen-state LiveData again.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long previousFlags;
        // Copying and clearing in one step means a setter that runs during this pass sets a fresh
        // bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            previousFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WeeklyProgressTitles weeklyTitles = this.mWeeklyTitles;
        TrackerConnectionStatusComponentData connectionStatus = this.mConnectionStatus;
        String displayText = this.mDisplayText;
        ProgressViewModel progressViewModel = this.mProgressViewModel;
        String weeklyTitlesMindfulnessTitle;
        String weeklyTitlesEducationTitle;
        String weeklyTitlesExerciseTitle;
        // Null titles leave all three strings null, which empties the three text views.
        if ((previousFlags & 0x22L) != 0L && weeklyTitles != null) {
            weeklyTitlesMindfulnessTitle = weeklyTitles.getMindfulnessTitle();
            weeklyTitlesEducationTitle = weeklyTitles.getEducationTitle();
            weeklyTitlesExerciseTitle = weeklyTitles.getExerciseTitle();
        } else {
            weeklyTitlesExerciseTitle = null;
            weeklyTitlesMindfulnessTitle = null;
            weeklyTitlesEducationTitle = null;
        }
        // 0x24 combines bit 4 (connection status) with bit 32 (full invalidation).
        long connectionStatusFlags = previousFlags & 0x24L;
        int composeViewPrimaryVisibility;
        int composeViewSecondaryVisibility;
        int labelTextVisibility;
        if (connectionStatusFlags != 0L) {
            boolean connectionStatusConnected;
            // A null status counts as not connected.
            if (connectionStatus != null) {
                connectionStatusConnected = connectionStatus.isConnected();
            } else {
                connectionStatusConnected = false;
            }
            // The higher flag bits only record which branch was taken.
            if (connectionStatusFlags != 0L) {
                if (connectionStatusConnected) {
                    previousFlags |= 0x200L;
                    previousFlags |= 0x20000L;
                } else {
                    previousFlags |= 0x100L;
                    previousFlags |= 0x10000L;
                }
            }
            boolean showNewTrackerViewWhenConnected;
            // Worked outcomes, given as primary, label, secondary. Connected with
            // canShowNewTrackerConnectionView true gives VISIBLE, GONE, GONE. Connected with it
            // false gives GONE, VISIBLE, GONE. Not connected with it true gives GONE, GONE,
            // VISIBLE. Not connected with it false gives GONE for all three.
            if (connectionStatusConnected) {
                showNewTrackerViewWhenConnected = AppConfig.canShowNewTrackerConnectionView();
            } else {
                showNewTrackerViewWhenConnected = false;
            }
            boolean showLabelText = connectionStatusConnected && !AppConfig.canShowNewTrackerConnectionView();
            boolean notConnected = !connectionStatusConnected;
            if ((previousFlags & 0x24L) != 0L) {
                if (showNewTrackerViewWhenConnected) {
                    previousFlags |= 0x800L;
                } else {
                    previousFlags |= 0x400L;
                }
            }
            if ((previousFlags & 0x24L) != 0L) {
                if (showLabelText) {
                    previousFlags |= 0x8000L;
                } else {
                    previousFlags |= 0x4000L;
                }
            }
            if ((previousFlags & 0x24L) != 0L) {
                if (notConnected) {
                    previousFlags |= 0x2000L;
                } else {
                    previousFlags |= 0x1000L;
                }
            }
            composeViewPrimaryVisibility = showNewTrackerViewWhenConnected ? View.VISIBLE : View.GONE;
            labelTextVisibility = showLabelText ? View.VISIBLE : View.GONE;
            boolean showNewTrackerViewWhenDisconnected;
            if (notConnected) {
                showNewTrackerViewWhenDisconnected = AppConfig.canShowNewTrackerConnectionView();
            } else {
                showNewTrackerViewWhenDisconnected = false;
            }
            if ((previousFlags & 0x24L) != 0L) {
                if (showNewTrackerViewWhenDisconnected) {
                    previousFlags |= 0x80L;
                } else {
                    previousFlags |= 0x40L;
                }
            }
            composeViewSecondaryVisibility = showNewTrackerViewWhenDisconnected ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied: the visibilities are only set under the same 0x24
            // test.
            composeViewPrimaryVisibility = 0;
            composeViewSecondaryVisibility = 0;
            labelTextVisibility = 0;
        }
        long displayTextFlags = previousFlags & 0x28L;
        // 0x31 means a LiveData value change (1), a new view model (16) or full invalidation (32).
        long screenStateFlags = previousFlags & 0x31L;
        LiveData<ScreenState<Boolean>> progressViewModelScreenState;
        if (screenStateFlags != 0L) {
            if (progressViewModel != null) {
                progressViewModelScreenState = progressViewModel.getScreenState();
            } else {
                progressViewModelScreenState = null;
            }
            // Moves observation in slot 0 to the current LiveData, or stops it when null. Later
            // value changes reach onFieldChange only while a lifecycle owner is set.
            updateLiveDataRegistration(0, progressViewModelScreenState);
            if (progressViewModelScreenState != null) {
                ScreenState<Boolean> screenStateValue = progressViewModelScreenState.getValue();
            }
        } else {
            progressViewModelScreenState = null;
        }
        if ((previousFlags & 0x24L) != 0L) {
            this.composeViewPrimary.setVisibility(composeViewPrimaryVisibility);
            // The included item gets the status in the same branch as the visibilities, so both
            // always show the same status.
            this.mboundView12.setConnectionStatus(connectionStatus);
            this.composeViewSecondary.setVisibility(composeViewSecondaryVisibility);
            this.labelText.setVisibility(labelTextVisibility);
        }
        if (screenStateFlags != 0L) {
            // All three views receive the same LiveData, which may be null.
            ViewsBinderKt.bindSuccessVisibility(this.scrollView, progressViewModelScreenState);
            ViewsBinderKt.bindErrorVisibility(this.noDataView, progressViewModelScreenState);
            ViewsBinderKt.bindLoadingVisibility(this.progressBar, progressViewModelScreenState);
        }
        if ((previousFlags & 0x22L) != 0L) {
            // The fields do not line up by name. The education title goes to valueText,
            // mindfulness to detailText and exercise to captionText.
            TextViewBindingAdapter.setText(this.valueText, weeklyTitlesEducationTitle);
            TextViewBindingAdapter.setText(this.detailText, weeklyTitlesMindfulnessTitle);
            TextViewBindingAdapter.setText(this.captionText, weeklyTitlesExerciseTitle);
        }
        if (displayTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.footerText, displayText);
        }
        // Runs after setConnectionStatus above, so the included item binds the new status in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView12);
    }

}
