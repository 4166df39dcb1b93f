/*
 * Declares ascending and descending sort orders, and allValues returns both in declaration order.
 */
package de.rennetra.dalnevia.data.challenges;

public enum ChallengeSortOrder {
    ASC,
    DESC;
    public static ChallengeSortOrder[] allValues(){
        return new ChallengeSortOrder[]{ASC,DESC};
    }
}
