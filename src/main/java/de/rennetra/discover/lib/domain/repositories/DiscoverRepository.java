package de.rennetra.discover.lib.domain.repositories;

import de.rennetra.discover.lib.domain.entities.Discover;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Discover Screen Repository Interface
 */
public interface DiscoverRepository {

    /**
     * Discover Main Screen Data
     *
     * @param continuation A Kotlin coroutine for asynchronous processing
     */
    @Nullable
    Object getDiscoverModule(@NotNull Continuation<? super @NotNull Discover> continuation);

    /**
     * Discover Tab Screen Data
     *
     * @param tabIdentifier Discover Tab Destination
     * @param continuation A Kotlin coroutine for asynchronous processing
     */
    @Nullable
    Object getDiscoverTab(@NotNull String tabIdentifier, @NotNull Continuation<? super @NotNull Discover> continuation);
}
