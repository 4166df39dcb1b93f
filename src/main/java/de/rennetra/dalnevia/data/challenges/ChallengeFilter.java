/*
 * Declares three challenge list filters, and allValues returns them in declaration order.
 */
package de.rennetra.dalnevia.data.challenges;

public enum ChallengeFilter {
    AVAILABLE,
    JOINED,
    HISTORY;
    public static ChallengeFilter[] allValues(){
        return new ChallengeFilter[]{AVAILABLE,JOINED,HISTORY};
    }
}
