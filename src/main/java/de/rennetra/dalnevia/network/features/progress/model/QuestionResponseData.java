/*
 * Immutable pair of nullable strings for a question and its answer, used for the questions list in
 * SubcategoryDetailsResponseData.
 */
package de.rennetra.dalnevia.network.features.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionResponseData {
    public static final int $stable = 0;

    @Nullable
    private final String answer;
    @Nullable
    private final String question;

    /**
     * The question comes first here, though the fields are declared answer first; swapping the two
     * arguments still compiles because both are String.
     */
    public QuestionResponseData(@Nullable String question, @Nullable String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Nullable
    public final String getAnswer() {
        return this.answer;
    }

    @Nullable
    public final String getQuestion() {
        return this.question;
    }
}
