/*
 * Declares three challenge sort keys, and allValues returns them in declaration order.
 */
package de.rennetra.dalnevia.data.challenges;

public enum ChallengeSortBy {
    START_TIME,
    END_TIME,
    REVEAL_TIME;
    public static ChallengeSortBy[] allValues(){
        return new ChallengeSortBy[]{START_TIME,END_TIME,REVEAL_TIME};
    }

}
