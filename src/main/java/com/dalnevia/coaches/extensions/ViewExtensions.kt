/*
 * Builds styled backgrounds, reads localized strings and pixel dimensions from views and bindings,
 * and fills chip groups and flexbox rows from entity lists. Both fill functions remove all
 * existing children first, so calling them again replaces the content instead of appending to it.
 * String lookups go through the Context helpers.
 */
package com.dalnevia.coaches.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.utils.UiOptionManager

/**
 * Sets the background of this [View] to a [GradientDrawable] built from the
 * given corner radius, fill colors and stroke colors. A [colorStateList] or
 * [strokeColorStateList] is applied after the matching integer color.
 *
 * All parameters are optional — pass only what you need.
 */
fun View.setBackgroundStyle(
        radius: Int? = null,
        color: Int? = null,
        strokeColor: Int? = null ,
        colorStateList: ColorStateList? = null,
        strokeColorStateList :  ColorStateList? = null,
) {
    val drawable = GradientDrawable()
    if (radius != null) {
        drawable.setCornerRadius(radius.toFloat())
    }
    if (color != null) {
        drawable.setColor(color)
    }
    if (strokeColor != null) {
        // Stroke width is a fixed 2 pixels and is not scaled by density.
        drawable.setStroke(2, strokeColor)
    }
    // This comes after setColor, so a state list wins over a plain color when both are given. The
    // stroke pair below behaves the same way.
    if (colorStateList != null) {
        drawable.setColor(colorStateList)
    }
    if (strokeColorStateList != null) {
        drawable.setStroke(2, strokeColorStateList)
    }
    setBackground(drawable)
}

fun ViewDataBinding.getBindingString(@StringRes sString: Int): String =
    root.context.getLocalizedString(sString)

fun ViewDataBinding.getBindingFormattedString(@StringRes sString: Int, vararg formate: String): String =
    root.context.getFormattedString(sString, *formate)

fun View.getViewDimenPixelSize(@DimenRes dimenRes: Int): Int =
    context.getDimenPixelSize(dimenRes)

fun ViewDataBinding.getBindingDimenPixelSize(@DimenRes dimenRes: Int): Int =
    root.context.getDimenPixelSize(dimenRes)


fun ChipGroup.addAreaTagChips(tags: List<AreaTag>) {
    // All chips share this one LayoutParams instance.
    val lp = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    val cornerRadiusPx = getViewDimenPixelSize(R.dimen.chip_corner_radius)
    val chipRadius = cornerRadiusPx.toFloat()

    removeAllViews()
    for (tag in tags) {
        addView(Chip(context).apply {
            isClickable = false
            layoutParams = lp
            text = tag.title
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(chipRadius)
            setTextAppearanceResource(R.style.ChipTextAppearance)
            setChipStartPaddingResource(R.dimen.chip_horizontal_padding)
            setChipEndPaddingResource(R.dimen.chip_horizontal_padding)

            // Turning this off lets the non-clickable chips keep their natural height instead of
            // being padded up to a minimum touch size.
            setEnsureMinTouchTargetSize(false)

            // This call runs last, so whatever UiOptionManager sets wins over the values set
            // above.
            UiOptionManager.styleChip(this)
        })
    }
}
fun FlexboxLayout.addLanguageFlags(languages: List<CoachLanguage>) {
    val imageSize = getViewDimenPixelSize(R.dimen.language_flag_size)
    val spacerWidth = getViewDimenPixelSize(R.dimen.language_flag_spacing)
    // The flag is a square whose side is language_flag_size, and the spacer is as tall as the
    // flag.
    val lp = FlexboxLayout.LayoutParams(imageSize, imageSize)
    val spacerLp = FlexboxLayout.LayoutParams(spacerWidth, imageSize)

    removeAllViews()
    // Each flag is preceded by a spacer, so n languages add 2n children and the row starts with a
    // gap. With 2 languages the order is spacer, flag, spacer, flag.
    languages.forEach { tag ->
        addView(View(context).apply { layoutParams = spacerLp })
        addView(ShapeableImageView(context).apply {
            layoutParams = lp
            scaleType = ImageView.ScaleType.CENTER_CROP
            // A corner size of half the side turns each square flag into a circle.
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(imageSize / 2f)
            // No blurHash is passed, so the fallback color resource is the placeholder while the
            // flag loads.
            loadImageWithBlurHash(imageUrl = tag.flagUrl)
        })
    }
}

/** dp to pixels on this device's screen. */
fun Int.toPx(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
