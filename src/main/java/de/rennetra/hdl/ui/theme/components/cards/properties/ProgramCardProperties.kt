/*
 * Holds the values a program card is drawn from, as a data class that fills the shared
 * CardProperties contract for modifier, title, description, image and click handler. On top of
 * that it adds session progress, tag, chips, icon types, duration, availability text, disabled and
 * debug flags, and an optional Localize instance.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

import de.rennetra.common.localize.Localize
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties

/**
 * Parameters without defaults must be passed at every construction, even the nullable ones such as
 * tag, duration and sessionProgressValue; index is the only one among them that cannot be null.
 */
@Immutable
data class ProgramCardProperties(
    override var modifier: Modifier = Modifier,
    override val title: String?,
    override val description: String? = null,
    override val imageModel: Any?,
    val id: Int? = null,
    val contentType: String? = null,
    val tag: TagProperties?,
    val iconTypes: List<IconType>? = null,
    val sessionProgressValue: Float?,
    val sessionProgress: String?,
    val duration: String?,
    val chips: List<ChipProperties>? = null,
    val isDisabled: Boolean = false,
    val availableTimeInText: String? = null,
    override val onClick: ((Any?, Any?) -> Unit)?,
    val onInfoClick: ((Any?) -> Unit)? = null,
    val debugMode: Boolean = false,
    val onClickDebugMode: ((CardProperties) -> Unit)? = null,
    val localize: Localize? = null,
    val sessionId: Int? = null,
    val currentSession: Float? = null,
    val index: Int
) : CardProperties
