/*
 * Bundles a title, an image ID, three detail texts and a button label for one screen.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

data class WearableIntroductionScreenUIData (
    val title: String,
    val imageID: Int,
    val detailsText1: String,
    val detailsText2: String,
    val detailsText3: String,
    val buttonTitle: String
)
