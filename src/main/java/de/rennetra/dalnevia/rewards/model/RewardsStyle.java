/*
 * Two reward display styles, each with a percentage and a width-to-height ratio. MEDIUM is 35 at
 * 1:1 and LARGE is 90 at 2:1, read through plain getters.
 */
package de.rennetra.dalnevia.rewards.model;

public enum RewardsStyle {
    MEDIUM(35, 1, 1),
    LARGE(90, 2, 1);

    private final int percentage;

    private final int widthRatio;
    private final int heightRatio;

    RewardsStyle(int percentage, int widthRatio, int heightRatio) {
        this.percentage = percentage;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public final int getHeightRatio() {
        return heightRatio;
    }

    public final int getPercentage() {
        return percentage;
    }

    public final int getWidthRatio() {
        return widthRatio;
    }


}
