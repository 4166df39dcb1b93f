/*
 * Immutable summary of one programme with a nullable id, image URL and title. All three are fixed
 * by the constructor and exposed only through getters. SubcategoryDetailsResponseData holds a list
 * of these.
 */
package de.rennetra.dalnevia.network.features.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ProgrammeOverviewResponseData {
    public static final int $stable = 0;

    @Nullable
    private final Integer id;

    @Nullable
    private final String imageUrl;

    @Nullable
    private final String title;

    /**
     * Stores each argument as given; any of them may be null, including the boxed id.
     */
    public ProgrammeOverviewResponseData(@Nullable Integer id, @Nullable String imageUrl, @Nullable String title) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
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
    public final String getTitle() {
        return this.title;
    }
}
