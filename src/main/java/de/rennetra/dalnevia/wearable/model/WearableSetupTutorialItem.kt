/*
 * Holds one wearable setup tutorial step; every field is nullable.
 */
package de.rennetra.dalnevia.wearable.model

import de.rennetra.dalnevia.wearable.ui.view.screens.ButtonType

/**
 * `buttonType` is OK when omitted, but an explicit null still gets through.
 */
class WearableSetupTutorialItem(
    val image: String?,
    val title: String?,
    val text: String?,
    val btnCancel: String?,
    val btnNext: String?,
    val buttonType: ButtonType? = ButtonType.OK
)
