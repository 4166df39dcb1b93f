/*
 * Immutable value object describing one course for an overview: an id, a title and subtitle, two
 * image URLs and an hunit string. All six fields are nullable and are set only in the constructor.
 * Getters return them unchanged, so callers must handle null for each one.
 */
package de.rennetra.dalnevia.course.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CourseOverview {
    public static final int $stable = 0;
    @Nullable
    private final Integer id;
    @Nullable
    private final String logoUrl;
    @Nullable
    private final String title;
    @Nullable
    private final String subTitle;
    @Nullable
    private final String certifiedCourseLogoUrl;
    @Nullable
    private final String hunit;

    /**
     * Stores each argument as given, with no validation or defaults, so passing null for any
     * argument leaves that getter returning null.
     */
    public CourseOverview(@Nullable Integer id, @Nullable String logoUrl, @Nullable String title, @Nullable String subTitle, @Nullable String certifiedCourseLogoUrl, @Nullable String hunit) {
        this.id = id;
        this.logoUrl = logoUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.certifiedCourseLogoUrl = certifiedCourseLogoUrl;
        this.hunit = hunit;
    }

    @Nullable
    public final String getCertifiedCourseLogoUrl() {
        return this.certifiedCourseLogoUrl;
    }

    @Nullable
    public final String getHunit() {
        return this.hunit;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }
}
