/*
 * Binds each animation to a raw resource, a short code string and a flag that says whether it
 * loops. The values are fixed per constant and read through getters.
 */
package de.rennetra.dalnevia.model;

import ch.css.active365.R;

import org.jetbrains.annotations.NotNull;

public enum ItemAnimation {
    A00((R.raw.slide_to_answer), "A00", true),
    A11((R.raw.eat_healthy_rarely), "A11", true),
    A12((R.raw.eat_healthy_sometimes), "A12", true),
    A13((R.raw.eat_healthy_usually), "A13", true),
    A14((R.raw.eat_healthy_always), "A14", true),
    QRE_002((R.raw.position_during_day), "QRE_002", true),
    /**
     * The A31 to A35 and A41 to A45 groups, together with QRE_006, have loop set to false. The
     * rest loop.
     */
    A31((R.raw.less_than_10h), "A31", false),
    A32((R.raw.less_than_20h), "A32", false),
    A33((R.raw.less_than_30h), "A33", false),
    A34((R.raw.less_than_40h), "A34", false),
    A35((R.raw.less_than_50h), "A35", false),
    A41((R.raw.not_active), "A41", false),
    A42((R.raw.moderately_active), "A42", false),
    A43((R.raw.quite_active), "A43", false),
    A44((R.raw.very_active), "A44", false),
    A45((R.raw.extremely_active), "A45", false),
    QRE_005((R.raw.energy_level), "QRE_005", true),
    QRE_006((R.raw.goal), "QRE_006", false),
    QRE_007((R.raw.heart), "QRE_007", true);

    private final int resId;
    @NotNull
    private final String shortCode;
    private final boolean loop;

    ItemAnimation(int resId, String shortCode, boolean loop) {
        this.resId = resId;
        this.shortCode = shortCode;
        this.loop = loop;
    }

    public final boolean getLoop() {
        return loop;
    }

    public final int getResId() {
        return resId;
    }

    @NotNull
    public final String getShortCode() {
        return shortCode;
    }
}
