/*
 * Two terms screen targets, plus a helper returning a new array of both.
 */
package de.rennetra.dalnevia.profile.viewModel;

public enum TermsScreensEnum {
    PDF_CHOOSER, WEB_ACTIVITY;

    public final static TermsScreensEnum[] getAllScreens() {
        return new TermsScreensEnum[] {PDF_CHOOSER, WEB_ACTIVITY};
    }
}
