/*
 * Single shared object whose reset() wipes cached state held by five other singletons: nutrition
 * data, training data, news filter items, favourites, and session-flow filters.
 */
package de.rennetra.dalnevia.base;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.coach.TrainingDataManager;
import de.rennetra.dalnevia.favourites.FavouritesDataManager;
import de.rennetra.dalnevia.news.NewsDataManager;
import de.rennetra.dalnevia.nutrition.NutritionDataManager;
import de.rennetra.dalnevia.sessionflow.SessionFlowDataManager;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class BaseDataManager implements IBaseDataManager {
   @NotNull
   public static final BaseDataManager INSTANCE = new BaseDataManager();

   /**
    * clear() is not overridden here, so calling clear() runs the empty default from
    * IBaseDataManager and clears nothing. Only reset() does the work.
    */
   public void reset() {
      NutritionDataManager.instance.clearAll();
      TrainingDataManager.INSTANCE.clear();
      NewsDataManager.instance.clearFilterItems();
      FavouritesDataManager.instance.clear();
      SessionFlowDataManager.INSTANCE.clearFilters();
   }
}
