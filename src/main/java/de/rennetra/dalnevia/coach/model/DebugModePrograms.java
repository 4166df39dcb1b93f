/*
 * Immutable holder for a nullable list of debug-mode program items, built once through the
 * constructor and read back through the getter.
 */
package de.rennetra.dalnevia.coach.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class DebugModePrograms {
    public static final int $stable = 8;
    @Nullable
    private final ArrayList<DebugModeProgramsItem> contentList;

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getContentList; null is accepted.
     */
    public DebugModePrograms(@Nullable ArrayList<DebugModeProgramsItem> contentList) {
        this.contentList = contentList;
    }

    @Nullable
    public final ArrayList<DebugModeProgramsItem> getContentList() {
        return this.contentList;
    }
}
