/*
 * Callback with one no-argument method, fired on a button click.
 */
package de.rennetra.dalnevia.profile.ui.view;

public interface ButtonClickListener {

    void onButtonClick();
}
