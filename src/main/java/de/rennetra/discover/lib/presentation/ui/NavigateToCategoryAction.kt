/*
 * Wraps navigateToContentType with a stored navigation and category, so it can be passed as a
 * no-argument click callback.
 */
package de.rennetra.discover.lib.presentation.ui

import de.rennetra.common.navigation.Navigation
import de.rennetra.translator.domain.entities.ContentCategory

private class NavigateToCategoryAction(
    private val navigation: Navigation?,
    private val category: ContentCategory
) : () -> Unit {
    override fun invoke() = navigateToCategory()

    private fun navigateToCategory() {
        navigateToContentType(navigation, category)
    }
}
