package de.rennetra.dalnevia.interfaces;

public interface ExplanationCardInterface {
    /** Shows the screen's explanation card. */
    default void showExplanationCard() {}

    /** Shows the explanation card when the screen has not shown it yet. */
    default void showExplanationIfNeeded() {}
}
