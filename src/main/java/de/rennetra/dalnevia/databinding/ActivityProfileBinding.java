/*
 * Declares the binding contract for the activity_profile layout: public references to the views
 * the profile screen uses, nullable bindable values that decide what it shows, and static
 * factories that inflate or attach the layout. The setters are abstract and are implemented by
 * ActivityProfileBindingImpl, which records each change and later pushes it to the views. The
 * getters here only return the last stored value. Callers get an instance through bind or inflate
 * and then set values; the views change only when the pending bindings run.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.profile.adapter.ProfileAndSurveyAdapter;
import de.rennetra.dalnevia.profile.model.ImageData;
import de.rennetra.dalnevia.profile.ui.view.ButtonClickListener;
import de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncludeEmptyProfileBinding includeEmptyProfile;
    @NonNull
    public final IncludeFullStateBinding includeFullState;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout clickableLayout;
    /**
     * Bindable values start as null. In the concrete binding, emptyStateVisible and contentVisible
     * are unboxed with null read as false, while the other values reach their targets as they are,
     * null included.
     */
    @Bindable
    public ProfileAndSurveyAdapter mAdapter;
    @Bindable
    public Boolean mEmptyStateVisible;
    @Bindable
    public ProfileEmptyScreenListener mEmptyScreenListener;
    @Bindable
    public ImageData mImageData;
    @Bindable
    public ButtonClickListener mButtonClickListener;
    @Bindable
    public String mNickname;
    @Bindable
    public Boolean mContentVisible;
    @Bindable
    public Boolean mFullStateVisible;
    @Bindable
    public Integer mProgress;

    /**
     * Receives one reference for each mapped view but keeps only seven of them as fields.
     * dividerNicknameAvatar, dividerNutrition, editButton, noDataView and progress are accepted
     * but not stored here.
     */
    public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            View dividerNicknameAvatar,
            View dividerNutrition,
            TextView editButton,
            IncludeEmptyProfileBinding includeEmptyProfile,
            IncludeFullStateBinding includeFullState,
            TextView nicknameView, NoDataView noDataView, ProgressBar progress,
            FrameLayout container,
            ImageView avatar,
            ConstraintLayout clickableLayout) {
        // _localFieldCount is the number of observed local fields; the concrete binding passes 2,
        // one for each include.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.includeEmptyProfile = includeEmptyProfile;
        this.includeFullState = includeFullState;
        this.nicknameView = nicknameView;
        this.container = container;
        this.avatar = avatar;
        this.clickableLayout = clickableLayout;
    }

    /**
     * Attaches to an already inflated view using the default binding component from
     * DataBindingUtil.
     */
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up against the activity_profile layout id; the cast assumes the view
        // was inflated from that layout.
        return (ActivityProfileBinding) ViewDataBinding.bind(component, view, R.layout.activity_profile);
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_profile and builds the binding in one step; with attachToRoot false,
        // root only supplies layout parameters.
        return (ActivityProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters are applied and the result is
        // not attached anywhere.
        return (ActivityProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The concrete binding marks the value dirty and schedules a rebind; getAdapter only reads the
     * stored field.
     */
    public abstract void setAdapter(@Nullable ProfileAndSurveyAdapter adapter);

    @Nullable
    public ProfileAndSurveyAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setEmptyStateVisible(@Nullable Boolean emptyStateVisible);

    @Nullable
    public Boolean getEmptyStateVisible() {
        return mEmptyStateVisible;
    }

    /**
     * There is no getter for the button listener; the concrete binding reads this field only when
     * the clickable layout is tapped.
     */
    public abstract void setButtonClickListener(@Nullable ButtonClickListener listener);

    public abstract void setContentVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getContentVisible() {
        return mContentVisible;
    }

    /**
     * The header and survey flags have a setter and getter like the rest, but the concrete binding
     * only stores them, and no view reads either value.
     */
    @Bindable
    public Boolean mHeaderVisible;

    public abstract void setHeaderVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getHeaderVisible() {
        return mHeaderVisible;
    }

    @Bindable
    public Boolean mSurveyVisible;

    public abstract void setSurveyVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getSurveyVisible() {
        return mSurveyVisible;
    }

    public abstract void setEmptyScreenListener(@Nullable ProfileEmptyScreenListener listener);

    public abstract void setImageData(@Nullable ImageData imageData);

    @Nullable
    public ImageData getImageData() {
        return mImageData;
    }

    public abstract void setFullStateVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getFullStateVisible() {
        return mFullStateVisible;
    }

    /**
     * In the concrete binding, progress goes to the full-state include as its scroll position, not
     * to the progress bar view.
     */
    public abstract void setProgress(@Nullable Integer progress);

    @Nullable
    public Integer getProgress() {
        return mProgress;
    }

    public abstract void setNickname(@Nullable String nickname);

    @Nullable
    public String getNickname() {
        return mNickname;
    }
}
