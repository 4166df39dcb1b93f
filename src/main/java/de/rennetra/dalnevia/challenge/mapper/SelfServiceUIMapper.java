/*
 * Contract for challenge UI formatting: turning an activity type plus an optional numeric value
 * into non-null display text, and binding a team list for a chosen activity type.
 */
package de.rennetra.dalnevia.challenge.mapper;

import de.rennetra.dalnevia.challenge.model.ActivityType;
import de.rennetra.dalnevia.challenge.model.Team;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SelfServiceUIMapper {
    @NotNull
    String formatActivityValue(@NotNull ActivityType activityType, @Nullable Double value);

    void bindTeams(@NotNull ActivityType selectedActivityType, @NotNull List<Team> teams);
}
