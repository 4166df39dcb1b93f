package de.rennetra.translator.factory;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.paging.PagingData;

import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties;
import de.rennetra.translator.domain.entities.CategoryType;
import de.rennetra.translator.domain.entities.ContentCategory;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComponentFactory {
   @Nullable
   CategoryType getType();

   /**
    * items may be null, so an implementation must render without a paging flow; composer and
    * changed come from the Compose runtime.
    */
   @Composable
   void render(@NotNull ContentCategory contentCategory, @Nullable Flow<PagingData<ListItemProperties>> items, @Nullable Composer composer, int changed);
}
