/*
 * Callback through which an experience level view holder reports a selection, which may be null.
 */
package de.rennetra.dalnevia.search.ui.adapter;

import de.rennetra.dalnevia.search.model.ExperienceLevel;

import org.jetbrains.annotations.Nullable;

public interface ExperienceLevelViewHolderListener {
    void onExperienceLevelSelected(@Nullable ExperienceLevel experienceLevel);
}
