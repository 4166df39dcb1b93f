/*
 * Contract for a data manager that holds a list of nutrition filters and a list of filter buttons.
 * Both getters may return null, and both setters accept null. It adds clearFilters() to the
 * inherited no-op clear().
 */
package de.rennetra.dalnevia.base;

import de.rennetra.dalnevia.filter.model.FilterButtonsObject;
import de.rennetra.dalnevia.filter.model.FilterObject;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface NutritionDataManagerInterface extends IBaseDataManager {
   @Nullable
   ArrayList<FilterObject> getFilters();

   @Nullable
   ArrayList<FilterButtonsObject> getFilterButtons();

   void setFilters(@Nullable ArrayList<FilterObject> filters);

   void clearFilters();

   void setFilterButtons(@Nullable ArrayList<FilterButtonsObject> filterButtons);
}
