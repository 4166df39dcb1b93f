/*
 * Declares one suspend call that emits the overall progress as a Flow of ProgressOverAllDomain,
 * with no Result wrapper.
 */
package de.rennetra.dalnevia.progress.domain.usecase;

import de.rennetra.dalnevia.progress.domain.entities.ProgressOverAllDomain;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgressModuleUseCase {

    /**
     * isTapped is a primitive boolean, so every caller must supply an explicit value.
     */
    Object getProgressOverAll(boolean isTapped, @NotNull Continuation<? super Flow<ProgressOverAllDomain>> $completion);
}
