/*
 * Holds the optional texts, image and button type for a Google Fit connection screen; every field
 * may be null.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.graphics.drawable.Drawable

data class GoogleFitConnectionProcedureUIData(
    val googleFitConnectionTitle:String?,
    val googleFitImageResource: Drawable?,
    val googleFitConnectionDescription:String?,
    val okButtonTitle:String?,
    val cancelButtonTitle:String?,
    val imagePath:String?,
    val buttonType: ButtonType?
)
