/*
 * Process-wide singleton keeping two independent nullable lists, filter objects and filter
 * buttons, in static fields shared by all callers. Setters replace the reference, clearFilters
 * resets only the filter list, and clearAll resets both.
 */
package de.rennetra.dalnevia.nutrition;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.base.NutritionDataManagerInterface;
import de.rennetra.dalnevia.filter.model.FilterButtonsObject;
import de.rennetra.dalnevia.filter.model.FilterObject;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class NutritionDataManager implements NutritionDataManagerInterface {
    @NotNull
    public static final NutritionDataManager instance;
    /**
     * Static like filters; null means no buttons are stored.
     */
    @Nullable
    public static ArrayList<FilterButtonsObject> filterButtons;
    @Nullable
    public static ArrayList<FilterObject> filters;

    static {
        NutritionDataManager nutritionDataManager = new NutritionDataManager();
        instance = nutritionDataManager;
    }

    @Override
    @Nullable
    public ArrayList<FilterObject> getFilters() {
        return filters;
    }

    @Override
    @Nullable
    public ArrayList<FilterButtonsObject> getFilterButtons() {
        return filterButtons;
    }

    @Override
    public void setFilters(@Nullable ArrayList<FilterObject> arrayList) {
        filters = arrayList;
    }

    @Override
    public void clearFilters() {
        // Resets only the filter list; filterButtons keeps its value, so clearAll is needed to
        // reset both.
        setFilters(null);
    }

    @Override
    public void setFilterButtons(@Nullable ArrayList<FilterButtonsObject> arrayList) {
        filterButtons = arrayList;
    }

    /**
     * The two resets touch separate fields, so their order has no effect.
     */
    public void clearAll() {
        setFilterButtons(null);
        setFilters(null);
    }
}
