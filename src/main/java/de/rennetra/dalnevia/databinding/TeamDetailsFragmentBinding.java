/*
 * Abstract data-binding type for the team_details_fragment layout, with static bind and inflate
 * factories. Each one-argument factory supplies DataBindingUtil's default component to a variant
 * that takes a component. That variant calls ViewDataBinding and casts the result to this type. Of
 * the constructor's view arguments, only the content layout and one progress bar are stored; the
 * header binding, the list and the text views are not.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.PagingRecyclerView;

public abstract class TeamDetailsFragmentBinding extends ViewDataBinding {
    /**
     * Final, and set in the constructor from the contentLayout argument.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Holds the view passed as achievementProgressBar, not the one passed as
     * comparisonProgressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Takes twelve parameters after the field count, including an included header binding and a
     * PagingRecyclerView; only component, root and field count go to the base class.
     */
    public TeamDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView achievementSubtitleLabel, TextView achievementSubtitleText,
            LinearLayout achievementView, TextView activityTypeName,
            ProgressBar achievementProgressBar, ProgressBar comparisonProgressBar,
            ChallengeLeaderboardHeaderItemBinding leaderboardHeaderLayout, ConstraintLayout contentLayout,
            TextView description, ImageView headerImage, PagingRecyclerView listItems, TextView notJoinedTeamHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = achievementProgressBar;
    }

    public static TeamDetailsFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamDetailsFragmentBinding bindWithComponent(@NonNull View view,
            @Nullable Object __bindingComponent) {
        // Binds an already inflated view; the cast requires that the layout's binding is this
        // type.
        return (TeamDetailsFragmentBinding) ViewDataBinding.bind(__bindingComponent, view, R.layout.team_details_fragment);
    }

    @NonNull
    public static TeamDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamDetailsFragmentBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object __bindingComponent) {
        // root supplies layout params, and attachToRoot true also adds the inflated view to root.
        return (TeamDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_details_fragment, root, attachToRoot, __bindingComponent);
    }

    @NonNull
    public static TeamDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamDetailsFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object __bindingComponent) {
        // With no parent, the tree is inflated detached, and attachToRoot is fixed at false.
        return (TeamDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_details_fragment, null, false, __bindingComponent);
    }
}
