/*
 * Uses a custom AvailableChallengeView as the binding root; the public field is assigned from
 * outside and getRoot returns it unchanged.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.rennetra.dalnevia.challenge.ui.view.AvailableChallengeView;

public final class ChallengeAvailableListItemBinding implements ViewBinding {

    @NonNull
    public AvailableChallengeView root;


    @Override
    @NonNull
    public AvailableChallengeView getRoot() {
        return this.root;
    }
}
