/*
 * Two genders, each holding a string resource ID for its label, which getLocalName returns.
 */
package de.rennetra.dalnevia.profile.model;

import androidx.annotation.StringRes;

import ch.css.active365.R;

public enum Gender {
    MALE(R.string.male_generic),
    FEMALE(R.string.female_generic);

    private final int localName;

    Gender(@StringRes int localName){
        this.localName = localName;
    }

    public final int getLocalName() {
        return localName;
    }

}
