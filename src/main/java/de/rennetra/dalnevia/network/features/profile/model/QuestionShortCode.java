/*
 * Ties each of three question short codes to an Android string resource for its title and a
 * drawable resource for its icon, read back through two getters.
 */
package de.rennetra.dalnevia.network.features.profile.model;

import ch.css.active365.R;

public enum QuestionShortCode {
    QRE_001(R.string.your_daily_habits, R.drawable.daily_habits),
    QRE_005(R.string.your_feeling, R.drawable.your_felling),
    QRE_006(R.string.your_focus, R.drawable.your_focus);

    private final int icon;
    private final int title;

    /**
     * Arguments come title first, then icon, matching the order in each constant's declaration
     * above.
     */
    QuestionShortCode(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }


    public final int getTitle() {
        return this.title;
    }
}
