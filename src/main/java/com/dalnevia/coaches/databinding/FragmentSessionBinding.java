/*
 * Holds typed references to the fourteen id-bearing views of the appointment screen. The subclass
 * fills them once from DataBindingUtil's scan of the view tree. The inflate and bind entry points
 * go through DataBindingUtil, which asks the registered mappers for this layout's binding class.
 * The coaching mapper checks the root's tag and builds FragmentSessionBindingImpl. The fields are
 * final, so no view reference can be swapped after construction.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;

/** Data binding for the appointment screen (layout q, fragment_session); written from the screen's uses. */
public abstract class FragmentSessionBinding extends ViewDataBinding {
    /**
     * Like every field here, this one is marked non-null and assigned only in the constructor,
     * from a numbered slot the subclass reads.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout languagesFlexBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * sessionTimeView and joinBtn use app-defined view classes. The subclass's casts therefore
     * need the layout to declare exactly those classes, or construction throws ClassCastException.
     */
    @NonNull
    public final com.dalnevia.coaches.ui.custom.SessionTimeView sessionTimeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView focusAreaTitleTv;
    @NonNull
    public final com.google.android.material.chip.ChipGroup areaTagsChipGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notesTitleTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notesTv;
    @NonNull
    public final com.dalnevia.coaches.ui.custom.DalneviaButton joinBtn;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 because it
     * observes nothing. The views arrive in field order from slots 1 to 14, so reordering the
     * parameters without reordering the subclass's casts would mix up fields.
     */
    protected FragmentSessionBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.ScrollView scrollView, androidx.appcompat.widget.AppCompatTextView headerText, com.google.android.material.imageview.ShapeableImageView avatarIv, androidx.appcompat.widget.AppCompatTextView secondaryText, androidx.appcompat.widget.AppCompatTextView footerText, com.google.android.flexbox.FlexboxLayout languagesFlexBox, androidx.appcompat.widget.AppCompatTextView subtitleText, com.dalnevia.coaches.ui.custom.SessionTimeView sessionTimeView, androidx.appcompat.widget.AppCompatTextView focusAreaTitleTv, com.google.android.material.chip.ChipGroup areaTagsChipGroup, androidx.appcompat.widget.AppCompatTextView notesTitleTv, androidx.appcompat.widget.AppCompatTextView notesTv, com.dalnevia.coaches.ui.custom.DalneviaButton joinBtn) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.avatarIv = avatarIv;
        this.secondaryText = secondaryText;
        this.footerText = footerText;
        this.languagesFlexBox = languagesFlexBox;
        this.subtitleText = subtitleText;
        this.sessionTimeView = sessionTimeView;
        this.focusAreaTitleTv = focusAreaTitleTv;
        this.areaTagsChipGroup = areaTagsChipGroup;
        this.notesTitleTv = notesTitleTv;
        this.notesTv = notesTv;
        this.joinBtn = joinBtn;
    }

    @NonNull
    public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not applied until the caller
        // adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.q, null, false);
    }

    @NonNull
    public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the eventual parent lets its layout parameters be generated for the root;
        // attachToRoot true also adds the root to it.
        return DataBindingUtil.inflate(inflater, R.layout.q, root, attachToRoot);
    }

    /**
     * If a binding is already recorded on the view, DataBindingUtil returns it. Otherwise the
     * root's tag must name this layout for the lookup to reach this class.
     */
    public static FragmentSessionBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
