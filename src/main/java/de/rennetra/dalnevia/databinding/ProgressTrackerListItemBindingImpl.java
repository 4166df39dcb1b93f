/*
 * Turns a TrackerConnectionStatusComponentData into the state of one tracker list row.
 * setConnectionStatus stores the object, sets dirty bit 0x1 and schedules a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes those bits, reads the connected flag,
 * the shimmer flag and the connected and not-connected sub-objects, and pushes texts and
 * visibilities to the views. The bits live in mDirtyFlags, which is only read or written inside
 * synchronized(this). Views are only updated when a bit in the 0x3 mask is set.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import de.rennetra.dalnevia.network.features.appconfig.AppConfig;
import de.rennetra.dalnevia.progress.model.TrackerConnectedData;
import de.rennetra.dalnevia.progress.model.TrackerConnectionStatusComponentData;
import de.rennetra.dalnevia.progress.model.TrackerNotConnectedData;
import de.rennetra.dalnevia.utils.viewbinder.ViewsBinderKt;

public class ProgressTrackerListItemBindingImpl extends ProgressTrackerListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the last three slots of the bindings array, 8 to 10, are found by view id. Slots 0
        // to 7 hold the root and the views the constructor later untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connectedLayout, 8);
        sViewsWithIds.put(R.id.dataTracker, 9);
        sViewsWithIds.put(R.id.Ya, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2. Any non-zero value means a binding pass is still pending.
     */
    public long mDirtyFlags = -1L;

    public ProgressTrackerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProgressTrackerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[7]
            , (MaterialCardView) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (MaterialCardView) bindings[1]
            , (ShimmerFrameLayout) bindings[5]
            , (ImageView) bindings[10]
            );
        // These views and the root in slot 0 are untagged once they are held in fields. setRootTag
        // then puts this binding on the root so it can be looked up from the view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusCard.setTag(null);
        this.statusContainer.setTag(null);
        this.statusText.setTag(null);
        this.connectedCard.setTag(null);
        this.loadingShimmer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row shows the null-status defaults even if
        // setConnectionStatus is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here. executeBindings tests the 0x3 mask,
                // which 0x2 alone satisfies, so a pending 0x1 adds nothing more.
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
    public void setConnectionStatus(@Nullable TrackerConnectionStatusComponentData ConnectionStatus) {
        this.mconnectionStatus = ConnectionStatus;
        synchronized(this) {
            // ORing keeps a pending 0x2. The field is written first so the pass that consumes this
            // bit reads the new object.
            mDirtyFlags |= 0x1L;
        }
        // BR id of the connection status variable
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TrackerConnectionStatusComponentData connectionStatus = mconnectionStatus;
        long connectionStatusDirty = dirtyFlags & 0x3L;
        Boolean connectionStatusTrackerNotConnectedDataCanBeShownDetails = null;
        String connectionStatusTrackerNotConnectedDataConnectText = null;
        int statusCardVisibility = View.VISIBLE;
        String connectionStatusTrackerConnectedDataTitle;
        String connectionStatusTrackerNotConnectedDataTitle;
        boolean showDetails;
        boolean showShimmer;
        int connectedCardVisibility;

        if (connectionStatusDirty != 0) {
                Boolean connectionStatusCanBeShownShimmer;
                TrackerConnectedData connectionStatusTrackerConnectedData;
                TrackerNotConnectedData connectionStatusTrackerNotConnectedData;
                boolean connectionStatusIsConnected;
                // A null status is treated as a disconnected tracker with no data: isConnected is
                // false and every read value is null.
                if (connectionStatus != null) {
                    connectionStatusCanBeShownShimmer = connectionStatus.getCanBeShownShimmer();
                    connectionStatusTrackerConnectedData = connectionStatus.getTrackerConnectedData();
                    connectionStatusTrackerNotConnectedData = connectionStatus.getTrackerNotConnectedData();
                    connectionStatusIsConnected = connectionStatus.isConnected();
                } else {
                    connectionStatusCanBeShownShimmer = null;
                    connectionStatusTrackerConnectedData = null;
                    connectionStatusTrackerNotConnectedData = null;
                    connectionStatusIsConnected = false;
                }
            if (connectionStatusDirty != 0) {
                if(connectionStatusIsConnected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // safeUnbox maps a null Boolean to false, so a missing shimmer flag hides the
                // shimmer.
                showShimmer = ViewDataBinding.safeUnbox(connectionStatusCanBeShownShimmer);
                int showNotConnectedState = 1;
                int showConnectedState;
                // This is 1 only when the tracker is connected and
                // AppConfig.canShowNewTrackerConnectionView returns false. When that check returns
                // true the value is 0 whatever the connection.
                if (connectionStatusIsConnected && !AppConfig.canShowNewTrackerConnectionView()) {
                    showConnectedState = 1;
                } else {
                    showConnectedState = 0;
                }
                boolean notConnected = !connectionStatusIsConnected;
            if((dirtyFlags & 0x3L) != 0) {
                if(showConnectedState != 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(notConnected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                connectionStatusTrackerConnectedDataTitle = connectionStatusTrackerConnectedData != null
                        ? connectionStatusTrackerConnectedData.getTitle() : null;
                // The details flag is read only here. Without not-connected data it keeps its null
                // start value, which safeUnbox later turns into false.
                if (connectionStatusTrackerNotConnectedData != null) {
                    connectionStatusTrackerNotConnectedDataTitle = connectionStatusTrackerNotConnectedData.getTitle();
                    connectionStatusTrackerNotConnectedDataCanBeShownDetails = connectionStatusTrackerNotConnectedData.getCanBeShownDetails();
                    connectionStatusTrackerNotConnectedDataConnectText = connectionStatusTrackerNotConnectedData.getConnectText();
                } else {
                    connectionStatusTrackerNotConnectedDataConnectText = null;
                    connectionStatusTrackerNotConnectedDataTitle = null;
                }
                int connectedStateVisibility = (showConnectedState != 0) ? View.VISIBLE : View.GONE;
                // showNotConnectedState keeps its start value of 1 only when the tracker is not
                // connected and the config check returns false.
                if (!notConnected || AppConfig.canShowNewTrackerConnectionView()) {
                    showNotConnectedState = 0;
                }
                showDetails = ViewDataBinding.safeUnbox(connectionStatusTrackerNotConnectedDataCanBeShownDetails);
            if((dirtyFlags & 0x3L) != 0) {
                if(showNotConnectedState != 0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // The two card results cross over here: connectedCard gets the not-connected
                // visibility and statusCard gets the connected one. Example: not connected with
                // the config check false gives connectedCard VISIBLE and statusCard GONE.
                // Connected with the check false gives the reverse, and with the check true both
                // cards are GONE.
                if (showNotConnectedState == 0) {
                    statusCardVisibility = View.GONE;
                }
                connectedCardVisibility = statusCardVisibility;
                statusCardVisibility = connectedStateVisibility;
        } else {
                // These values only satisfy Java's definite-assignment rule. This branch runs only
                // when the 0x3 mask is clear, so the guard below skips every view update.
                connectionStatusTrackerConnectedDataTitle = null;
                connectionStatusTrackerNotConnectedDataTitle = null;
                showDetails = false;
                connectedCardVisibility = View.VISIBLE;
                showShimmer = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // titleText shows the not-connected connect text and subtitleText shows the
                // connected title. A null text from an absent sub-object clears the view.
                TextViewBindingAdapter.setText(this.titleText, connectionStatusTrackerNotConnectedDataConnectText);
                this.subtitleText.setText(connectionStatusTrackerConnectedDataTitle);
                this.statusCard.setVisibility(statusCardVisibility);
                ViewsBinderKt.bindVisibility(this.statusContainer, showDetails);
                TextViewBindingAdapter.setText(this.statusText, connectionStatusTrackerNotConnectedDataTitle);
                this.connectedCard.setVisibility(connectedCardVisibility);
                ViewsBinderKt.bindVisibility(this.loadingShimmer, showShimmer);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is handled, and any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (62 == variableId) {
            setConnectionStatus((TrackerConnectionStatusComponentData) variable);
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
}
