/*
 * Immutable state for a course card. It holds a StateType, an onboarding-answered flag, hUnits,
 * and optional CourseDetails and LockDurationDetails. All five fields are nullable and stored as
 * passed, and nothing here links lockDurationDetails to a particular state.
 */
package de.rennetra.dalnevia.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ProgressCourseCards {
    public static final int $stable = 0;
    /**
     * StateType offers NOT_REGISTERED, REGISTERED, COMPLETED and LOCKED, and null is a fifth case
     * that readers must handle.
     */
    @Nullable
    private final StateType state;
    /**
     * This is a boxed Boolean with three values: true, false and null. Unboxing it in a condition
     * throws NullPointerException when it is null.
     */
    @Nullable
    private final Boolean answeredOnboardingQuestions;
    @Nullable
    private final Integer hUnits;
    @Nullable
    private final CourseDetails courseDetails;
    @Nullable
    private final LockDurationDetails lockDurationDetails;

    public ProgressCourseCards(@Nullable StateType state, @Nullable Boolean answeredOnboardingQuestions, @Nullable Integer hUnits, @Nullable CourseDetails courseDetails, @Nullable LockDurationDetails lockDurationDetails) {
        this.state = state;
        this.answeredOnboardingQuestions = answeredOnboardingQuestions;
        this.hUnits = hUnits;
        this.courseDetails = courseDetails;
        this.lockDurationDetails = lockDurationDetails;
    }

    @Nullable
    public final StateType getState() {
        return this.state;
    }

    @Nullable
    public final Boolean getAnsweredOnboardingQuestions() {
        return this.answeredOnboardingQuestions;
    }

    @Nullable
    public final Integer getHUnits() {
        return this.hUnits;
    }

    @Nullable
    public final CourseDetails getCourseDetails() {
        return this.courseDetails;
    }

    @Nullable
    public final LockDurationDetails getLockDurationDetails() {
        return this.lockDurationDetails;
    }
}
