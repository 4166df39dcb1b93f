/*
 * View binding whose root is a CardView kept in the public cardRoot field, which getRoot returns
 * as it is.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemCategoriesBinding implements ViewBinding {

    @Override
    @NonNull
    public final CardView getRoot() {
        return this.cardRoot;
    }

    @NonNull
    public CardView cardRoot;
}
