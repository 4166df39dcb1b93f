/*
 * Exposes a public CardView as this ViewBinding's root, and getRoot returns the field exactly as
 * it was assigned.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ChallengeGroupListItemBinding implements ViewBinding {

    @NonNull
    public CardView root;


    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }
}
