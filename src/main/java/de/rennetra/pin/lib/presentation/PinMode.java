/*
 * Ten states of the PIN screen, covering choosing and confirming a new PIN, entering one, reset,
 * change and a blocked PIN; allPinModes returns a new array in declaration order.
 */
package de.rennetra.pin.lib.presentation;

public enum PinMode {
    CHOOSE,
    CONFIRM,
    PIN_CONFIRMED,
    PIN_NOT_CONFIRMED,
    ENTER_PIN,
    ENTER_PIN_NOT_CONFIRMED,
    ENTER_PIN_CONFIRMED,
    RESET_PIN,
    PIN_CHANGE,
    PIN_BLOCKED;

    public static final PinMode[] allPinModes() {
        return new PinMode[]{CHOOSE, CONFIRM, PIN_CONFIRMED, PIN_NOT_CONFIRMED, ENTER_PIN, ENTER_PIN_NOT_CONFIRMED, ENTER_PIN_CONFIRMED, RESET_PIN, PIN_CHANGE, PIN_BLOCKED};
    }
}
