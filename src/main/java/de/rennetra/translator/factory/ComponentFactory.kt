/*
 * Contract for rendering one ContentCategory; type tells which CategoryType an implementation
 * handles.
 */
package de.rennetra.translator.factory

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.ContentCategory
import kotlinx.coroutines.flow.Flow

interface ComponentFactory {
    /**
     * Nullable, so an implementation may declare no category type at all.
     */
    val type: CategoryType?

    /**
     * flow may be null, so an implementation must render without a paging flow.
     */
    @Composable
    fun renderContent(data: ContentCategory, flow: Flow<PagingData<ListItemProperties>>?)
}
