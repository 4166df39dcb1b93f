/*
 * Declares four typeface slots for subclasses to fill and a helper that resolves a font name to a
 * typeface.
 */
package com.dalnevia.coaches.data.entity.uiOption

import android.graphics.Typeface

import com.dalnevia.coaches.ui.MainCoachesActivity

abstract class FontBase {
    abstract var regular: Typeface?
    abstract var light: Typeface?
    abstract var semibold: Typeface?
    abstract var bold: Typeface?

    fun getFontTypeface(fontName: String): Typeface {
        // If resCallback is null or gives no typeface, Typeface.DEFAULT is returned, so callers
        // never receive null.
        return MainCoachesActivity.resCallback?.getTypeface(fontName)
            ?: Typeface.DEFAULT
    }
}
