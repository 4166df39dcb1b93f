/*
 * Contract that turns a screen's content categories, plus an optional paged list-item flow, into
 * Compose UI.
 */
package de.rennetra.translator

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.translator.domain.entities.ContentCategory
import kotlinx.coroutines.flow.Flow

/**
 * Renders the content categories of a screen with the HDL components.
 */
interface ComponentTranslator {
    /**
     * Both arguments may be null, so implementations must also handle a missing category list.
     */
    @Composable
    fun renderCategories(categories: List<ContentCategory>?, interactionFlow: Flow<PagingData<ListItemProperties>>?)
}
