/*
 * Callback with one no-argument method for the empty-screen action.
 */
package de.rennetra.dalnevia.profile.ui.view;

public interface ProfileEmptyScreenListener {

    void onEmptyScreenAction();
}
