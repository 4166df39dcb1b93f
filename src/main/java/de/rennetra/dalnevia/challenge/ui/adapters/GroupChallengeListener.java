/*
 * Single-method callback reporting which group challenge was clicked; the argument is annotated
 * non-null.
 */
package de.rennetra.dalnevia.challenge.ui.adapters;

import de.rennetra.dalnevia.challenge.model.GroupChallenge;

import org.jetbrains.annotations.NotNull;

public interface GroupChallengeListener {
    void onGroupChallengeClick(@NotNull GroupChallenge groupChallenge);
}
