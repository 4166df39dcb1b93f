/*
 * Binds a header row by id. bind requires three TextViews under a ConstraintLayout root and throws
 * a NullPointerException with the resource name of the first one missing. The constructor keeps
 * only root, so the text views must be reached through it.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.css.active365.R;

public final class ChallengeLeaderboardHeaderItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;


    public ChallengeLeaderboardHeaderItemBinding(@NonNull ConstraintLayout root,
            @NonNull TextView headerDailyValue,@NonNull TextView headerTitle,
            @NonNull TextView headerTotal) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ChallengeLeaderboardHeaderItemBinding bind(@NonNull View rootView) {

        int id;
        missingId: {

            // id is updated before each lookup, so the error path below reports the view that
            // failed.
            id = R.id.headerDailyValue;
            TextView headerDailyValue = ViewBindings.findChildViewById(rootView, id);
            if (headerDailyValue == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.headerTotal;
            TextView headerTotal = ViewBindings.findChildViewById(rootView, id);
            if (headerTotal == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ChallengeLeaderboardHeaderItemBinding((ConstraintLayout) rootView,
                    headerDailyValue, headerTitle, headerTotal);
        }
        // Reached only by a break, with id still holding the id of the missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
