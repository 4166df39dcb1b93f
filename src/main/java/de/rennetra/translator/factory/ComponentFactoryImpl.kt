/*
 * Chooses and runs the renderer for a content category. It searches its list of factories for one
 * whose type matches the category's categoryType, then hands that factory the category and the
 * flow.
 */
package de.rennetra.translator.factory

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.ContentCategory
import kotlinx.coroutines.flow.Flow

class ComponentFactoryImpl(
    private val componentFactories: List<ComponentFactory>
) : ComponentFactory {

    /**
     * Stays null unless set; dispatch here does not read it.
     */
    override var type: CategoryType? = null

    @Composable
    override fun renderContent(
        data: ContentCategory,
        flow: Flow<PagingData<de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties>>?
    ) {
        // List order decides ties: the first matching factory wins, and if none matches nothing is
        // drawn.
        componentFactories.firstOrNull {
            ex -> ex.type == data.categoryType
        }?.renderContent(data, flow)
    }
}
