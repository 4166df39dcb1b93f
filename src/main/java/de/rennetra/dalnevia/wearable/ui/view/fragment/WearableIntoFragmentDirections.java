/*
 * Exposes one navigation action without arguments; each call wraps a fixed resource id in a new
 * ActionOnlyNavDirections.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.css.active365.R;

/**
 * This are the actions for this screen.
 */
public class WearableIntoFragmentDirections {
    @NonNull
    public static NavDirections actionIntroToTypeSelection() {
        return new ActionOnlyNavDirections(R.id.action_intro_type_selection);
    }
}
