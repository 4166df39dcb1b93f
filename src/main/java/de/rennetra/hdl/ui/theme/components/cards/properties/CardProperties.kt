/*
 * onClick is typed Function<Unit>, a supertype of every Unit-returning function type. Invoking it
 * therefore needs a cast to the card's concrete function type.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/** What every card's properties carry; onClick's arguments differ per card type. */
@Stable
interface CardProperties {
    val modifier: Modifier
    val title: String?
    val description: String?
    val imageModel: Any?
    val onClick: Function<Unit>?
}
