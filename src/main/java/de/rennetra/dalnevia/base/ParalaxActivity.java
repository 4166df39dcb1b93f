/*
 * Activity base that caches findViewById results by id in viewCache24, so repeated lookups skip
 * searching the view tree.
 */
package de.rennetra.dalnevia.base;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(
   parameters = 0
)
public abstract class ParalaxActivity extends BaseActivity {
   @NotNull
   public Map<Integer, View> viewCache24 = new LinkedHashMap<>();

   @Override
   @Nullable
   public View findViewByIdCached(int id) {
      Map<Integer, View> cache = this.viewCache24;
      View view = cache.get(id);
      View result = view;
      // Misses are not cached. If findViewById returns null, null is returned and the next call
      // for that id searches again.
      if (view == null) {
         view = this.findViewById(id);
         if (view == null) {
            return null;
         }

         result = view;
         cache.put(id, view);
      }

      return result;
   }
}
