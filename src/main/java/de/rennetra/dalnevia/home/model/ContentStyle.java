/*
 * Display styles for home content, each holding a percentage and a width-to-height ratio: LARGE is
 * 90 with 2:1, and every other style is 35 with 1:1.
 */
package de.rennetra.dalnevia.home.model;

public enum ContentStyle {
    MEDIUM(35, 1, 1),
    LARGE(90, 2, 1),
    TEASER(35, 1, 1),
    DISCOVER_TEASER(35, 1, 1),
    RECOMMENDATION(35, 1, 1);

    private final int percentage;


    private final int widthRatio;

    private final int heightRatio;

    public final int getHeightRatio() {
        return this.heightRatio;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final int getWidthRatio() {
        return this.widthRatio;
    }

    /**
     * The values are stored unchanged, with no range check.
     */
    ContentStyle(int percentage, int widthRatio, int heightRatio) {
        this.percentage = percentage;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }}
