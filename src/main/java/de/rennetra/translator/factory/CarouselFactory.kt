/*
 * Registers a factory for the CAROUSEL category type. ComponentFactoryImpl picks it when a
 * category's categoryType equals CAROUSEL. Its renderContent takes the category and an optional
 * flow of paged list items.
 */
package de.rennetra.translator.factory

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.ContentCategory
import kotlinx.coroutines.flow.Flow

class CarouselFactory : ComponentFactory {

    /**
     * A fixed getter, so the type used for dispatch never changes.
     */
    override val type: CategoryType
        get() = CategoryType.CAROUSEL

    @Composable
    override fun renderContent(
        data: ContentCategory,
        flow: Flow<PagingData<ListItemProperties>>?
    ) {
        // TODO: implement
        TODO("Not yet implemented")
    }
}
