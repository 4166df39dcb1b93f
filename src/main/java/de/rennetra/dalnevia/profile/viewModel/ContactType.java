/*
 * Four contact categories, with a helper returning them in declaration order.
 */
package de.rennetra.dalnevia.profile.viewModel;

public enum ContactType {
    General, Nutrition, Movement, Mindfulness;

    /**
     * Builds a new array on each call, so callers may modify it freely.
     */
    public final static ContactType[] getAllContactTypes() {
        return new ContactType[] {General, Nutrition, Movement, Mindfulness};
    }
}
