/*
 * Like the main-screen use case, but loads Discover data for one category string, also as a Kotlin
 * suspend call.
 */
package de.rennetra.discover.lib.domain.usecases;

import de.rennetra.discover.lib.domain.entities.Discover;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetDiscoverTabDataUseCase {
    @Nullable
    Object invoke(@NotNull String category, @NotNull Continuation<? super Discover> continuation);
}
