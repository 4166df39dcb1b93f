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
    Object getDiscoverData(@NotNull Continuation<? super Discover> continuation);

    /**
     * Discover Tab Screen Data
     *
     * @param category     Discover Tab Destination
     * @param continuation A Kotlin coroutine for asynchronous processing
     */
    @Nullable
    Object getDiscoverTabData(@NotNull String category, @NotNull Continuation<? super Discover> continuation);
}
