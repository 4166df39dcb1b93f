/*
 * Six navigation actions of the PIN flow; allActions returns them in declaration order as a new
 * array on each call.
 */
package de.rennetra.pin.lib.navigation;

public enum Action {
    GO_TO_ONBOARDING,
    GO_TO_COACH,
    GO_BACK,
    FINISH,
    RESET_PIN,
    ENTER_PIN;

    public static final Action[] allActions() {
        return new Action[]{GO_TO_ONBOARDING, GO_TO_COACH, GO_BACK, FINISH, RESET_PIN, ENTER_PIN};
    }
}
