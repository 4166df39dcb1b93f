/*
 * Gives each marketplace style a fixed percentage and a width-to-height ratio, which callers read
 * through getters.
 */
package de.rennetra.dalnevia.marketplace.model;

public enum MarketPlaceStyle {
    MEDIUM(35, 1, 1),
    /**
     * LARGE's ratio of 2 to 1 is twice as wide as tall, while MEDIUM's 1 to 1 is square.
     */
    LARGE(90, 2, 1);

    private final int percentage;
    private final int widthRatio;
    private final int heightRatio;

    MarketPlaceStyle(int percentage, int widthRatio, int heightRatio) {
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
