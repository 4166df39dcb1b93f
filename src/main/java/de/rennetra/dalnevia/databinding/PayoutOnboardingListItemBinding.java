/*
 * Gives a CardView as the ViewBinding root. getRoot returns the public rootView field directly, so
 * the card is whatever was last assigned.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class PayoutOnboardingListItemBinding implements ViewBinding {

    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

}
