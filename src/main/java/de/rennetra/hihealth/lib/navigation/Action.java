/*
 * Four navigation actions; allActions returns a fresh array of them in declaration order.
 */
package de.rennetra.hihealth.lib.navigation;

public enum Action {
    FINISH,
    SEE_FULL_LIST,
    LEARN_MORE,
    SUBMIT_RECEIPTS;

    public static final Action[] allActions() {
        return new Action[]{FINISH, SEE_FULL_LIST, LEARN_MORE, SUBMIT_RECEIPTS};
    }
}
