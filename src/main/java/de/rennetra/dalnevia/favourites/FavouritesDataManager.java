/*
 * Exposes one shared instance through a static field, and its clear implementation of
 * IBaseDataManager does nothing, because the class keeps no state to reset.
 */
package de.rennetra.dalnevia.favourites;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.base.IBaseDataManager;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FavouritesDataManager implements IBaseDataManager {

    @NotNull
    public final static FavouritesDataManager instance = new FavouritesDataManager();

    public void clear() {}

}
