/*
 * Six unit kinds; getAll returns values() in declaration order.
 */
package de.rennetra.dalnevia.presentation.navigation;

public enum UnitType {
    FAVSESSION,
    FAVRECIPE,
    RECIPES,
    ARTICLES,
    LIVECLASS,
    PAIN
    ;

    public static final UnitType[] getAll() {
        return values();
    }
}
