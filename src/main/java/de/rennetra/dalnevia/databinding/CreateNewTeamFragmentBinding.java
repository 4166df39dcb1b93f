/*
 * Abstract data-binding base for the create_new_team_fragment layout, which has no bindable
 * variables. The constructor receives nine views, including an included ProgressAccentBinding, and
 * stores only progressAccent and textCreateNewTeam. The static inflate and bind factories pass
 * R.layout.create_new_team_fragment to ViewDataBinding and cast the result; the overloads without
 * a component use DataBindingUtil's default one.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class CreateNewTeamFragmentBinding extends ViewDataBinding {

    /**
     * A nested binding for an included layout, not a plain view.
     */
    @NonNull
    public final ProgressAccentBinding progressAccent;
    @NonNull
    public final ConstraintLayout textCreateNewTeam;

    /**
     * The buttons, the edit texts, the icon and the help text are received but not stored, so this
     * class exposes only two of the nine.
     */
    public CreateNewTeamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonContinue, TextView buttonCreateNewTeam, TextView editTextNewTeamEmailTitle, ProgressAccentBinding progressAccent, ConstraintLayout textCreateNewTeam, AppCompatEditText textEditNewTeamEmail, ImageView textEditNewTeamEmailIcon, AppCompatEditText textEditNewTeamName, TextView textEmailHelp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressAccent = progressAccent;
        this.textCreateNewTeam = textCreateNewTeam;
    }
    @NonNull
    public static de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for this layout is this class or a
        // subclass of it.
        return (de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.create_new_team_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.create_new_team_fragment, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding)ViewDataBinding.bind(component, view, R.layout.create_new_team_fragment);
    }
}
