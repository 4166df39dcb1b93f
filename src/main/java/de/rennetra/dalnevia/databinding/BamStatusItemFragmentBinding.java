/*
 * Holds typed references to views of the bam_status_item_fragment layout under a ConstraintLayout
 * root. inflate builds the view tree and passes it to bind. bind looks up eleven child views by id
 * in a fixed order and throws a NullPointerException naming the first id that is missing. The
 * constructor keeps eight of those views, plus root, as public fields.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.GradientStepBar;
import de.hdodenhof.circleimageview.CircleImageView;

public final class BamStatusItemFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;


    @NonNull
    public final ImageView ageStatusDot;


    @NonNull
    public final ImageView bamAlert;

    @NonNull
    public final TextView bamNextUpdate;

    @NonNull
    public final GradientStepBar bamProgressBar;

    @NonNull
    public final TextView bamTitle;

    @NonNull
    public final ConstraintLayout ellipseMarkerLayout;

    @NonNull
    public final TextView userAge;

    @NonNull
    public final CircleImageView userAvatarImageView;


    /**
     * bamDifferenceLayout, bamStatusCardView and ellipseMarker must exist for bind to succeed, but
     * they are not kept in fields.
     */
    public BamStatusItemFragmentBinding(@NonNull ConstraintLayout root,@NonNull ImageView ageStatusDot,
            @NonNull ImageView bamAlert,@NonNull LinearLayout bamDifferenceLayout,
            @NonNull TextView bamNextUpdate,@NonNull GradientStepBar bamProgressBar,
            @NonNull CardView bamStatusCardView,@NonNull TextView bamTitle,
            @NonNull ImageView ellipseMarker,@NonNull ConstraintLayout ellipseMarkerLayout,
            @NonNull TextView userAge,@NonNull CircleImageView userAvatarImageView) {
        this.root = root;
        this.ageStatusDot = ageStatusDot;
        this.bamAlert = bamAlert;
        this.bamNextUpdate = bamNextUpdate;
        this.bamProgressBar = bamProgressBar;
        this.bamTitle = bamTitle;
        this.ellipseMarkerLayout = ellipseMarkerLayout;
        this.userAge = userAge;
        this.userAvatarImageView = userAvatarImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static BamStatusItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent-derived layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BamStatusItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving the view detached. That way bind receives the layout's own root rather
        // than the parent, which an attaching inflate would return.
        final View root = inflater.inflate(R.layout.bam_status_item_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the view is added here because
            // inflation left it detached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BamStatusItemFragmentBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below; reaching the
        // return means all eleven views were found.
        missingId: {

            id = R.id.ageStatusDot;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself.
            ImageView ageStatusDot = ViewBindings.findChildViewById(rootView, id);
            if (ageStatusDot == null) {
                break missingId;
            }

            id = R.id.bamAlert;
            ImageView bamAlert = ViewBindings.findChildViewById(rootView, id);
            if (bamAlert == null) {
                break missingId;
            }

            id = R.id.bamDifferenceLayout;
            LinearLayout bamDifferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (bamDifferenceLayout == null) {
                break missingId;
            }

            id = R.id.bamNextUpdate;
            TextView bamNextUpdate = ViewBindings.findChildViewById(rootView, id);
            if (bamNextUpdate == null) {
                break missingId;
            }

            id = R.id.bamProgressBar;
            GradientStepBar bamProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bamProgressBar == null) {
                break missingId;
            }

            id = R.id.bamStatusCardView;
            CardView bamStatusCardView = ViewBindings.findChildViewById(rootView, id);
            if (bamStatusCardView == null) {
                break missingId;
            }

            id = R.id.bamTitle;
            TextView bamTitle = ViewBindings.findChildViewById(rootView, id);
            if (bamTitle == null) {
                break missingId;
            }

            id = R.id.ellipseMarker;
            ImageView ellipseMarker = ViewBindings.findChildViewById(rootView, id);
            if (ellipseMarker == null) {
                break missingId;
            }

            id = R.id.ellipseMarkerLayout;
            ConstraintLayout ellipseMarkerLayout = ViewBindings.findChildViewById(rootView, id);
            if (ellipseMarkerLayout == null) {
                break missingId;
            }

            id = R.id.userAge;
            TextView userAge = ViewBindings.findChildViewById(rootView, id);
            if (userAge == null) {
                break missingId;
            }

            id = R.id.userAvatarImageView;
            CircleImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarImageView == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new BamStatusItemFragmentBinding((ConstraintLayout) rootView, ageStatusDot,
                    bamAlert, bamDifferenceLayout, bamNextUpdate, bamProgressBar, bamStatusCardView,
                    bamTitle, ellipseMarker, ellipseMarkerLayout, userAge, userAvatarImageView);
        }
        // getResourceName turns the numeric id into its full resource name (package, type and
        // entry), so the message identifies the missing view by name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
