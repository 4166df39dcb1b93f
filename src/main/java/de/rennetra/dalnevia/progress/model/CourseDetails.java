/*
 * Immutable holder for one course: id, name, logo URL, and completed and total unit counts. Every
 * field is nullable and stored exactly as passed, so null means absent and each reader must handle
 * it.
 */
package de.rennetra.dalnevia.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CourseDetails {
    /**
     * Jetpack Compose stability flag. The 0 here fits a class whose fields are all final, while
     * UserBalance, with its settable pendingBalance, carries 8.
     */
    public static final int $stable = 0;
    @Nullable
    private final Integer courseId;
    @Nullable
    private final String courseName;
    @Nullable
    private final String courseLogoUrl;
    /**
     * No check ties completedUnits to totalUnits. A ratio built from them must guard against null
     * and against a total of 0.
     */
    @Nullable
    private final Integer completedUnits;
    @Nullable
    private final Integer totalUnits;

    public CourseDetails(@Nullable Integer courseId, @Nullable String courseName, @Nullable String courseLogoUrl, @Nullable Integer completedUnits, @Nullable Integer totalUnits) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseLogoUrl = courseLogoUrl;
        this.completedUnits = completedUnits;
        this.totalUnits = totalUnits;
    }

    @Nullable
    public final Integer getCourseId() {
        return this.courseId;
    }

    @Nullable
    public final String getCourseName() {
        return this.courseName;
    }

    @Nullable
    public final String getCourseLogoUrl() {
        return this.courseLogoUrl;
    }

    @Nullable
    public final Integer getCompletedUnits() {
        return this.completedUnits;
    }

    @Nullable
    public final Integer getTotalUnits() {
        return this.totalUnits;
    }
}
