/*
 * Immutable detail record for one subcategory, holding seven nullable scalar fields plus nested
 * lists of QuestionResponseData and ProgrammeOverviewResponseData. Every field is set once in the
 * constructor and read through a getter.
 */
package de.rennetra.dalnevia.network.features.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SubcategoryDetailsResponseData {
    public static final int $stable = 8;


    @Nullable
    private final Integer id;

    @Nullable
    private final String title;

    @Nullable
    private final String headline;

    @Nullable
    private final String caption;

    @Nullable
    private final String imageUrl;

    @Nullable
    private final String paragraph;

    @Nullable
    private final String faqTitle;

    /**
     * Each list field is final only as a reference; the ArrayList itself stays mutable.
     */
    @Nullable
    private final ArrayList<QuestionResponseData> questions;
    @Nullable
    private final ArrayList<ProgrammeOverviewResponseData> programs;

    /**
     * Nine positional arguments in a fixed order, seven of them String or Integer. Two swapped
     * String arguments still compile, so callers must keep the order id, title, headline, caption,
     * imageUrl, paragraph, faqTitle, questions, programs.
     */
    public SubcategoryDetailsResponseData(@Nullable Integer id, @Nullable String title, @Nullable String headline, @Nullable String caption, @Nullable String imageUrl, @Nullable String paragraph, @Nullable String faqTitle, @Nullable ArrayList<QuestionResponseData> questions, @Nullable ArrayList<ProgrammeOverviewResponseData> programs) {
        this.id = id;
        this.title = title;
        this.headline = headline;
        this.caption = caption;
        this.imageUrl = imageUrl;
        this.paragraph = paragraph;
        this.faqTitle = faqTitle;
        this.questions = questions;
        this.programs = programs;
    }

    @Nullable
    public final String getCaption() {
        return this.caption;
    }

    @Nullable
    public final String getFaqTitle() {
        return this.faqTitle;
    }

    @Nullable
    public final String getHeadline() {
        return this.headline;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getParagraph() {
        return this.paragraph;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object; it may also be null.
     */
    @Nullable
    public final ArrayList<ProgrammeOverviewResponseData> getPrograms() {
        return this.programs;
    }

    /**
     * Same as getPrograms: returns the held list instance, or null when none was given.
     */
    @Nullable
    public final ArrayList<QuestionResponseData> getQuestions() {
        return this.questions;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }
}
