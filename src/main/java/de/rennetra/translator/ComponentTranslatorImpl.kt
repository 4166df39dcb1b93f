/*
 * Renders each content category in list order through the component factory. Every category
 * receives the same interaction flow, and a null category list renders nothing.
 */
package de.rennetra.translator

import androidx.compose.runtime.Composable
import androidx.paging.PagingData

import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.translator.domain.entities.ContentCategory
import de.rennetra.translator.factory.ComponentFactory

import kotlinx.coroutines.flow.Flow

class ComponentTranslatorImpl(val componentFactory: ComponentFactory) : ComponentTranslator {
    @Composable
    override fun renderCategories(
        categories: List<ContentCategory>?,
        interactionFlow: Flow<PagingData<ListItemProperties>>?
    ) {
        // The interaction flow may be null and is forwarded as is to each factory call.
        categories?.forEach { componentFactory.renderContent(it, interactionFlow) }
    }
}
