/*
 * Keeps Compose content lambdas in object properties, so every caller gets the same lambda
 * instance. The discover lambdas extend LazyItemScope and serve as lazy-list item content, one
 * showing a centred progress indicator and one a 60 dp gap. The empty-state lambda takes no
 * receiver and shows ProgramCardEmptyState with fixed English text. A composable that takes one of
 * these gets the identical reference on every recomposition.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.foundation.compositions.localColors

/**
 * Holds Composable lambdas as single cached instances.
 */
object ComposableSingletons {
    /**
     * Discover screen composables.
     */
    object DiscoverComposableKt {

        /**
         * Progress indicator item composable.
         */
        private val progressIndicatorItem: @Composable LazyItemScope.() -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The indicator colour is taken from localColors in the theme package rather than
                // fixed here.
                CircularProgressIndicator(color = localColors.progressIndicator)
            }
        }

        /**
         * Spacer item composable.
         */
        private val spacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(60.dp))
        }

        /**
         * Getters for cached composables.
         */
        fun getProgressIndicatorItem() = progressIndicatorItem

        /**
         * Both getters return the stored property, so repeated calls yield the same lambda object
         * and nothing is rebuilt per call.
         */
        fun getSpacerItem() = spacerItem
    }

    /**
     * Program card empty state composable.
     */
    object ProgramCardEmptyStateContent {

        /**
         * Empty state composable.
         */
        private val emptyStateContent: @Composable () -> Unit = {
            ProgramCardEmptyState(
                "No Program added",
                "Add a programme to earn points and work towards goals"
            )
        }

        /**
         * Getter for cached composable.
         */
        fun getEmptyStateContent() = emptyStateContent
    }
}
