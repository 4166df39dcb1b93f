package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a progress category button item; the root is a CardView.
 */
public final class ProgressCategoryButtonItemBinding implements ViewBinding {

    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

}
