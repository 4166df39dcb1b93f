/*
 * Use case contract for loading the main Discover screen data as a Kotlin suspend call, resumed
 * through the continuation.
 */
package de.rennetra.discover.lib.domain.usecases;

import de.rennetra.discover.lib.domain.entities.Discover;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetDiscoverDataUseCase {
    @Nullable
    Object invoke(@NotNull Continuation<? super Discover> continuation);
}
