package de.rennetra.dalnevia.challenge.model;

/**
 * represents different goals of competitive challenge
 */
public enum GoalType {

    /**
     * beginner
     */
    BEGINNER(0),

    /**
     * active
     */
    ACTIVE(1),

    /**
     * advanced
     */
    ADVANCED(2),

    /**
     * sporty
     */
    SPORTY(3),

    /**
     * pro
     */
    PRO(4);

    /**
     * index
     */
    private final int index;

    /**
     * Constructor of Goal type
     *
     * @param index index
     */
    GoalType(int index) {
        // The index matches declaration order, so BEGINNER is 0 and PRO is 4; keep the two aligned
        // when adding goals.
        this.index = index;
    }

    /**
     * Returns index
     *
     * @return index
     */
    public final int getIndex() {
        return index;
    }

}
