/*
 * Process-wide singleton holding one nullable list of filter items in a static field, so every
 * caller reads and replaces the same list.
 */
package de.rennetra.dalnevia.news;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.base.IBaseDataManager;
import de.rennetra.dalnevia.views.filter.model.FilterItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class NewsDataManager implements IBaseDataManager {
    @NotNull
    public static final NewsDataManager instance;
    /**
     * Static, so the value is shared by all callers and stays until it is cleared or replaced;
     * null means no filters are stored.
     */
    @Nullable
    public static ArrayList<FilterItem> filterItems;

    static {
        NewsDataManager newsDataManager = new NewsDataManager();
        instance = newsDataManager;
    }

    @Nullable
    public final ArrayList<FilterItem> getFilterItems() {
        return filterItems;
    }

    /**
     * Drops the reference rather than emptying the list, so callers still holding the old list
     * keep its contents.
     */
    public void clearFilterItems() {
        filterItems = null;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public final void setFilterItems(@Nullable ArrayList<FilterItem> arrayList) {
        filterItems = arrayList;
    }
}
