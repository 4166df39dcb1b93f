/*
 * Typed references to the video call screen's views: two video surfaces, the waiting and
 * connection labels, the preview card with its disabled overlay, and four image buttons. Unlike
 * the other screen bindings, one field, videoFrame, is the root view itself rather than a view
 * found by id. FragmentVideoBindingImpl assigns every field once from mapBindings. The inflate and
 * bind entry points resolve through the registered mappers, which check the root's tag first.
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

/** Data binding for the video call screen; the root frame is videoFrame (layout t, fragment_video); written from the screen's uses. */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout videoFrame;
    /**
     * The field name follows the view id remote_vide_view exactly as spelled in the Impl's id
     * table.
     */
    @NonNull
    public final com.twilio.video.VideoView remoteVideView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coachAvatarIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView waitingForLabelTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView poorConnectionTv;
    @NonNull
    public final com.google.android.material.card.MaterialCardView previewCard;
    @NonNull
    public final com.twilio.video.VideoView localVideoView;
    @NonNull
    public final android.widget.FrameLayout localVideoDisabledOverlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoDisabledTv;
    /**
     * The four buttons are named only by position, so what each one does is set by the code that
     * uses this binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton firstButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton secondButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton thirdButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton fourthButton;

    /**
     * Arguments come in field order from slots 0 to 12 of the subclass; videoFrame takes slot 0,
     * the root.
     */
    protected FragmentVideoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout videoFrame, com.twilio.video.VideoView remoteVideView, com.google.android.material.imageview.ShapeableImageView coachAvatarIv, androidx.appcompat.widget.AppCompatTextView waitingForLabelTv, androidx.appcompat.widget.AppCompatTextView poorConnectionTv, com.google.android.material.card.MaterialCardView previewCard, com.twilio.video.VideoView localVideoView, android.widget.FrameLayout localVideoDisabledOverlay, androidx.appcompat.widget.AppCompatTextView videoDisabledTv, androidx.appcompat.widget.AppCompatImageButton firstButton, androidx.appcompat.widget.AppCompatImageButton secondButton, androidx.appcompat.widget.AppCompatImageButton thirdButton, androidx.appcompat.widget.AppCompatImageButton fourthButton) {
        super(bindingComponent, root, localFieldCount);
        this.videoFrame = videoFrame;
        this.remoteVideView = remoteVideView;
        this.coachAvatarIv = coachAvatarIv;
        this.waitingForLabelTv = waitingForLabelTv;
        this.poorConnectionTv = poorConnectionTv;
        this.previewCard = previewCard;
        this.localVideoView = localVideoView;
        this.localVideoDisabledOverlay = localVideoDisabledOverlay;
        this.videoDisabledTv = videoDisabledTv;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout parameters from XML are not applied until the root is
        // attached.
        return DataBindingUtil.inflate(inflater, R.layout.t, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent generates its layout parameters; attachToRoot true also adds the root
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.t, root, attachToRoot);
    }

    /**
     * Reuses a binding already recorded on the view. Otherwise the root must carry this layout's
     * tag.
     */
    public static FragmentVideoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
