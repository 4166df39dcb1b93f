/*
 * Callback interface with one argument-free method, invoked to signal continuing.
 */
package de.rennetra.dalnevia.onboarding.ui.adapters;

public interface OnBoardingAdapterListener {
    void onContinue();
}
