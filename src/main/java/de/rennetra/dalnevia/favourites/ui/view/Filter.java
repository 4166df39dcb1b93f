/*
 * Two filter options; allFilters returns a new array of both in declaration order.
 */
package de.rennetra.dalnevia.favourites.ui.view;

public enum Filter {
    SESSION,
    RECIPE;


    public static final Filter[] allFilters() {
        return new Filter[]{SESSION, RECIPE};
    }
}
