/*
 * Holds the state of a payout screen: a success flag, whether the course is finished, the next
 * cashout date, current and total points, and the related course. Every instance field is assigned
 * in the constructor, and only nextCashout can change later, through setNextCashout.
 */
package de.rennetra.dalnevia.payout.model;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.course.model.CourseOverviewOld;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * [Payout] holds information about status of the current payout
 */
@StabilityInferred(parameters = 0)
public final class Payout {
    public static final int $stable = 8;
    private final boolean showSuccess;
    private final boolean courseFinished;
    @Nullable
    private Date nextCashout;
    /**
     * No range or relation between totalPoints and currentPoints is checked; callers get back
     * exactly the values passed in.
     */
    private final int totalPoints;
    private final int currentPoints;
    @Nullable
    private final CourseOverviewOld course;

    public Payout(boolean showSuccess, boolean courseFinished, @Nullable Date nextCashout, int totalPoints, int currentPoints, @Nullable CourseOverviewOld course) {
        this.showSuccess = showSuccess;
        this.courseFinished = courseFinished;
        this.nextCashout = nextCashout;
        this.totalPoints = totalPoints;
        this.currentPoints = currentPoints;
        this.course = course;
    }

    @Nullable
    public final CourseOverviewOld getCourse() {
        return course;
    }

    public final boolean getCourseFinished() {
        return courseFinished;
    }

    public final int getCurrentPoints() {
        return currentPoints;
    }

    @Nullable
    public final Date getNextCashout() {
        return nextCashout;
    }

    public final boolean getShowSuccess() {
        return showSuccess;
    }

    public final int getTotalPoints() {
        return totalPoints;
    }

    public final void setNextCashout(@Nullable Date nextCashout) {
        this.nextCashout = nextCashout;
    }
}
