/*
 * Builds two lookup tables at class load, one for TextMode and one for UnitPosition. Each maps an
 * enum constant's ordinal to a 1-based case number for use by a switch.
 */
package at.grabner.circleprogress;

final class CircleProgressView$1 {
    public static final int[] $SwitchMap$at$grabner$circleprogress$TextMode;
    public static final int[] $SwitchMap$at$grabner$circleprogress$UnitPosition;

    static {
        // Sized to the enum's constant count, so every ordinal is a valid index; slots never
        // assigned stay 0, meaning no case. For example, if PERCENT has ordinal 1, then
        // textModeCases[1] becomes 2.
        int[] textModeCases = new int[TextMode.values().length];
        $SwitchMap$at$grabner$circleprogress$TextMode = textModeCases;
        try {
            // The NoSuchFieldError catch means that if this constant is missing from the enum at
            // run time, only its slot stays 0 and class initialization still completes.
            textModeCases[TextMode.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            textModeCases[TextMode.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            textModeCases[TextMode.VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Same scheme as the TextMode table, with cases numbered 1 to 6 in the order assigned
        // below.
        int[] unitPositionCases = new int[UnitPosition.values().length];
        $SwitchMap$at$grabner$circleprogress$UnitPosition = unitPositionCases;
        try {
            unitPositionCases[UnitPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitPositionCases[UnitPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitPositionCases[UnitPosition.LEFT_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitPositionCases[UnitPosition.RIGHT_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitPositionCases[UnitPosition.LEFT_BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitPositionCases[UnitPosition.RIGHT_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
