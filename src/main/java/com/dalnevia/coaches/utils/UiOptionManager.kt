/*
 * Holds app-wide theme values (colors, fonts, corner radii, a gradient and text settings) and
 * applies them to Android and Material views. applyUiOptionJson parses a JSON document into these
 * shared fields, one section per parser, and the style, tint and shape methods read those fields
 * whenever a screen calls them. Styling only reflects JSON that was applied before the call, so
 * parsing must run first. Until then, the default instances leave nullable values unset, and each
 * method then either skips the change or falls back to a fixed Color constant.
 */
package com.dalnevia.coaches.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.enums.CaseType
import com.dalnevia.coaches.data.entity.uiOption.BookingTerms
import com.dalnevia.coaches.data.entity.uiOption.Colors
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.data.entity.uiOption.Fonts
import com.dalnevia.coaches.data.entity.uiOption.Gradients
import com.dalnevia.coaches.data.entity.uiOption.Radiuses
import com.dalnevia.coaches.data.entity.uiOption.TextSettings
import com.dalnevia.coaches.extensions.getLocalizedString
import com.dalnevia.coaches.extensions.setBackgroundStyle
import com.dalnevia.coaches.extensions.toPx
import com.dalnevia.coaches.extensions.toTitleCase
import java.util.Locale
import org.json.JSONObject

/**
 * A singleton, so every screen reads and writes the same theme state; a later applyUiOptionJson
 * call changes what later styling calls produce, but views already styled keep their old look.
 */
object UiOptionManager {

    /**
     * Filled by parseColors; each color is nullable and is checked by every method that reads it.
     */
    var colors: Colors = Colors()
    var fonts: Fonts = Fonts()
    /**
     * Holds a reference to TextSettings itself rather than a new instance, so applySettings and
     * parseBookingTerms write straight into that shared object.
     */
    var textSettings = TextSettings
    var radiuses: Radiuses = Radiuses()
    var gradients: Gradients = Gradients()

    fun setButtonTypeface(button: MaterialButton, typeface: Typeface?) {
        button.typeface = typeface
    }

    fun setTextViewTypeface(textView: AppCompatTextView, typeface: Typeface?) {
        textView.typeface = typeface
    }

    fun setEditTextTypefaces(editTexts: Array<EditText>, typeface: Typeface?) {
        editTexts.forEach {
            it.typeface = typeface
        }
    }

    /**
     * Each pair gives its own typeface; a null typeface leaves that view's current typeface alone,
     * and the color is set only when primaryText has been parsed.
     */
    fun applyTextStyles(vararg textViews: Pair<TextView, Typeface?>) {
        for ((textView, typeface) in textViews) {
            colors.primaryText?.let { textView.setTextColor(it) }
            typeface?.let { textView.typeface = it }
        }
    }

    fun styleCardView(cardView: View) {
        cardView.setBackgroundStyle(
            radiuses.cardRadius,
            color = colors.neutralBackground03
        )
    }


    fun tintRadioButton(radioButton: AppCompatRadioButton) {
        // ColorStateList takes the first state spec that matches, so the unchecked spec comes
        // first: unchecked shows tabActive and checked shows primaryBackground.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        // This local shadows the colors property, which is why the fallbacks reach it through
        // this.colors.
        val colors = intArrayOf(
            this.colors.tabActive ?: Color.WHITE,
            this.colors.primaryBackground ?: Color.YELLOW
        )
        radioButton.buttonTintList = ColorStateList(states, colors)
    }


    fun setTextColorPrimary(vararg views: TextView) {
        colors.primaryText?.let { color ->
            views.forEach { it.setTextColor(color) }
        }
    }

    fun setTextColorNeutral(vararg views: TextView) {
        colors.neutralBackground04?.let { color ->
            views.forEach { it.setTextColor(color) }
        }
    }

    /**
     * Sets the text color, background and corner radius one by one, skipping any that are unset,
     * then always applies the bold body typeface.
     */
    fun stylePrimaryButton(button: MaterialButton) {

        this.colors.primaryButtonText?.let {
            button.setTextColor(
                it
            )
        }
        this.colors.primaryBackground?.let {
            button.setBackgroundColor(
                it
            )
        }

        radiuses.buttonRadius?.let {
            button.cornerRadius = it
        }

        setButtonTypeface(
            button,
            fonts.fontBody.bold
        )
    }

    /**
     * Same steps as stylePrimaryButton but with secondary colors, plus a stroke in
     * primaryBackground; stroke width is not set here.
     */
    fun styleSecondaryButton(button: MaterialButton) {

        this.colors.secondaryButtonText?.let {
            button.setTextColor(
                it
            )
        }
        this.colors.neutralBackground04?.let {
            button.setBackgroundColor(
                it
            )
        }

        radiuses.buttonRadius?.let {
            button.cornerRadius = it
        }

        this.colors.primaryBackground?.let {
            button.strokeColor =
                ColorStateList.valueOf(it)
        }
        setButtonTypeface(
            button,
            fonts.fontBody.bold
        )

    }

    /**
     * Unlike stylePrimaryButton, colors come from state lists, so the button switches between
     * disabled and enabled colors by itself when isEnabled changes later.
     */
    fun styleEnabledButton(button: MaterialButton) {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )

        // Index 0 matches the disabled spec and index 1 the enabled spec; the two arrays must keep
        // the same order as states.
        val colors = intArrayOf(
            this.colors.primaryBackgroundDisabled ?: Color.YELLOW,
            this.colors.primaryBackground ?: Color.WHITE
        )
        val colorsText = intArrayOf(
            this.colors.disabledButtonText ?: Color.YELLOW,
            this.colors.primaryButtonText ?: Color.WHITE
        )
        button.backgroundTintList = ColorStateList(states, colors)
        button.setTextColor(ColorStateList(states, colorsText))
        radiuses.buttonRadius?.let {
            button.cornerRadius = it
        }
        setButtonTypeface(
            button,
            fonts.fontBody.bold
        )
    }

    fun styleLayoutBackground(layout: ConstraintLayout) {

        layout.setBackgroundStyle(
            radiuses.globalRadius,
            color = colors.neutralBackground03
        )
    }

    /**
     * Each field gets primaryText as its text color, then a background from setBackgroundStyle
     * with cardRadius and two neutral colors passed by position.
     */
    fun styleInputFields(vararg inputFields: TextInputEditText) {
        inputFields.forEach { field ->
            setTextColorPrimary(field)
            field.setBackgroundStyle(
                radiuses.cardRadius,
                colors.neutralBackground04,
                colors.neutralBackground01
            )
        }
    }

    fun styleLinkText(linkText: TextView) {
        colors.interactiveText?.let { linkText.setTextColor(it) }
        linkText.typeface = fonts.font.semibold
    }

    fun tintCancelAppointmentImage(imageView: ImageView) {
        // If the resource is not a LayerDrawable the cast gives null, and setImageDrawable below
        // then clears the image.
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.f) as? LayerDrawable

        // Only the vector layer found by id is tinted; SRC_ATOP paints primaryBackground over that
        // layer's opaque pixels and leaves the other layers unchanged.
        colors.primaryBackground?.let { primaryColor ->
            (drawable?.findDrawableByLayerId(R.id.n) as? VectorDrawable)?.apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    primaryColor,
                    BlendModeCompat.SRC_ATOP
                )
            }
        }
        imageView.setImageDrawable(drawable)
    }

    fun tintIssueImage(imageView: ImageView) {
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.g) as? LayerDrawable

        colors.primaryBackground?.let { primaryColor ->
            (drawable?.findDrawableByLayerId(R.id.U) as? VectorDrawable)?.apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    primaryColor,
                    BlendModeCompat.SRC_ATOP
                )
            }
        }
        imageView.setImageDrawable(drawable)
    }

    fun tintFindCoachImage(imageView: ImageView) {
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.h) as? LayerDrawable

        colors.primaryBackground?.let { primaryColor ->
            (drawable?.findDrawableByLayerId(R.id.j) as? VectorDrawable)?.apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    primaryColor,
                    BlendModeCompat.SRC_ATOP
                )
            }
        }
        imageView.setImageDrawable(drawable)
    }

    fun tintConfirmationImage(imageView: ImageView) {
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.i) as? LayerDrawable

        colors.primaryBackground?.let { primaryColor ->
            (drawable?.findDrawableByLayerId(R.id.c) as? VectorDrawable)?.apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    primaryColor,
                    BlendModeCompat.SRC_ATOP
                )
            }
        }
        imageView.setImageDrawable(drawable)
    }

    /**
     * The icon is tinted with primaryText, not primaryBackground, so it matches the toolbar text.
     */
    fun styleToolbar(toolbar: Toolbar) {
        val drawable = ContextCompat.getDrawable(toolbar.context, R.drawable.e) as? LayerDrawable

        colors.primaryText?.let { primaryTextColor ->
            (drawable?.findDrawableByLayerId(R.id.f) as? VectorDrawable)?.apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    primaryTextColor,
                    BlendModeCompat.SRC_ATOP
                )
            }
        }
        // The navigation icon is replaced only when a LayerDrawable was loaded, so a failed cast
        // keeps the existing icon.
        if (drawable != null) {
            toolbar.setNavigationIcon(drawable)
        }
        // Menu items without an icon are skipped by the safe call.
        for (i in 0 until toolbar.menu.size()) {
            val menuItem = toolbar.menu.getItem(i)
            colors.primaryText?.let { menuItem.icon?.setTint(it) }
        }
    }

    /**
     * Every section key is required: getJSONObject throws JSONException when one is missing.
     * Sections parsed before the failure stay applied, while later ones keep their old values.
     */
    fun applyUiOptionJson(jsonString: String, context: Context) {
        val jsonObject = JSONObject(jsonString)
        // Fetched before any parsing, so a missing gradients object fails before fonts or colors
        // change.
        val jsonGradientsObject = jsonObject.getJSONObject("gradients")
        val jsonFontsObject = jsonObject.getJSONObject("fonts")
        parseFonts(jsonFontsObject)

        val jsonColorsObject = jsonObject.getJSONObject("colors")
        parseColors(jsonColorsObject)

        parsePrimaryGradient(jsonGradientsObject.getJSONObject("primaryGradient"))
        applyRadiuses(jsonObject.getJSONObject("radiuses"))
        applySettings(jsonObject.getJSONObject("settings"), context)
    }


    /**
     * Each of the four weights is required; a missing key throws after the weights before it have
     * been replaced.
     */
    fun parseFontMain(jsonObject: JSONObject) {
        with(fonts.font) {
            bold = Font.INSTANCE.getFontTypeface(jsonObject.getString("bold"))
            light = Font.INSTANCE.getFontTypeface(jsonObject.getString("light"))
            regular = Font.INSTANCE.getFontTypeface(jsonObject.getString("regular"))
            semibold = Font.INSTANCE.getFontTypeface(jsonObject.getString("semibold"))
        }
    }

    fun parseFontBody(jsonObject: JSONObject) {
        with(fonts.fontBody) {
            bold = FontBody.INSTANCE.getFontTypeface(jsonObject.getString("bold"))
            light = FontBody.INSTANCE.getFontTypeface(jsonObject.getString("light"))
            regular = FontBody.INSTANCE.getFontTypeface(jsonObject.getString("regular"))
            semibold = FontBody.INSTANCE.getFontTypeface(jsonObject.getString("semibold"))
        }
    }

    /**
     * toColorInt throws IllegalArgumentException for a string it cannot parse as a color, so one
     * bad entry stops the rest, and fields assigned before it keep their new values.
     */
    fun parseColors(jsonObject: JSONObject) {
        with(colors) {
            overlay = jsonObject.getString("overlay").toColorInt()
            tabActive = jsonObject.getString("tabActive").toColorInt()
            highlight = jsonObject.getString("highlight").toColorInt()
            primaryText = jsonObject.getString("primaryText").toColorInt()
            inactiveText = jsonObject.getString("inactiveText").toColorInt()
            secondaryText = jsonObject.getString("secondaryText").toColorInt()
            interactiveText = jsonObject.getString("interactiveText").toColorInt()
            inactiveGraphics = jsonObject.getString("inactiveGraphics").toColorInt()
            primaryBackground = jsonObject.getString("primaryBackground").toColorInt()
            primaryButtonText = jsonObject.getString("primaryButtonText").toColorInt()
            disabledButtonText = jsonObject.getString("disabledButtonText").toColorInt()
            interactiveGraphics = jsonObject.getString("interactiveGraphics").toColorInt()
            neutralBackground01 = jsonObject.getString("neutralBackground01").toColorInt()
            neutralBackground02 = jsonObject.getString("neutralBackground02").toColorInt()
            neutralBackground03 = jsonObject.getString("neutralBackground03").toColorInt()
            neutralBackground04 = jsonObject.getString("neutralBackground04").toColorInt()
            secondaryButtonText = jsonObject.getString("secondaryButtonText").toColorInt()
            primaryBackgroundActive = jsonObject.getString("primaryBackgroundActive").toColorInt()
            primaryBackgroundDisabled =
                jsonObject.getString("primaryBackgroundDisabled").toColorInt()
        }
    }

    fun parseFonts(jsonArray: JSONObject) {
        with(jsonArray) {
            parseFontMain(getJSONObject("fontMain"))
            parseFontBody(getJSONObject("fontBody"))
        }
    }

    /**
     * degrees and length are stored as integers; the two colors go through toColorInt and throw on
     * bad strings.
     */
    fun parsePrimaryGradient(jsonObject: JSONObject) {
        with(gradients.primaryGradient) {
            length = jsonObject.getInt("length")
            degrees = jsonObject.getInt("degrees")
            endColor = jsonObject.getString("end").toColorInt()
            startColor = jsonObject.getString("start").toColorInt()
        }
    }

    /**
     * ctaButtonsCase is outside any try, so if it is missing, the JSONException goes up to
     * applyUiOptionJson and no other setting is read.
     */
    fun applySettings(jsonObject: JSONObject, context: Context) {
        textSettings.ctaButtonsCase =
            CaseType.convertToTextType(jsonObject.getString("ctaButtonsCase"))
        try {
            // getString coerces a JSON boolean to text, and toBoolean gives true only for "true"
            // in any letter case; so "yes" or "1" becomes false.
            textSettings.isPhoneRequiredForBooking =
                jsonObject.getString("isPhoneRequiredForBooking").toBoolean()
        } catch (e: Exception) {
            Log.e("GSON", "no value for isPhoneRequiredForBooking")
        }
        try {
            textSettings.isDateOfBirthFieldVisibleOnBooking =
                jsonObject.getString("isDateOfBirthFieldVisibleOnBooking").toBoolean()
        } catch (e: Exception) {
            Log.e("GSON", "no value for isDateOfBirthFieldVisibleOnBooking")
        }
        try {
            textSettings.isLimitLabelVisibleOnHome =
                jsonObject.getString("isLimitLabelVisibleOnHome").toBoolean()
        } catch (e: Exception) {
            // A missing key resets this flag to true, so the label is shown unless the JSON turns
            // it off.
            textSettings.isLimitLabelVisibleOnHome = true
            Log.e("GSON", "no value for isLimitLabelVisibleOnHome")
        }
        try {
            val additionalCheckboxLinkObject =
                jsonObject.getJSONObject("bookingTerms")
            parseBookingTerms(additionalCheckboxLinkObject, context)
        } catch (e: Exception) {
            textSettings.bookingTerms = BookingTerms()
            Log.e("GSON", "no value for additionalCheckboxLink")
        }
    }

    /**
     * Each JSON value is a string resource name, not display text. It is resolved with
     * getStringResourceId and then localized, so the JSON can name a resource such as a terms
     * label and receive the text for the current language.
     */
    fun parseBookingTerms(jsonObject: JSONObject, context: Context) {
        with(textSettings.bookingTerms) {
            link =
                context.getLocalizedString(
                    getStringResourceId(
                        jsonObject.getString("link"),
                        context
                    )
                )
            linkText =
                context.getLocalizedString(
                    getStringResourceId(
                        jsonObject.getString("linkText"),
                        context
                    )
                )
            // prefix and sufix are optional; when they are missing, the values from an earlier
            // parse stay.
            try {
                prefix =
                    context.getLocalizedString(
                        getStringResourceId(jsonObject.getString("prefix"), context)
                    )
            } catch (e: Exception) {
                Log.e("GSON", "no value for prefix")
            }
            try {
                sufix =
                    context.getLocalizedString(
                        getStringResourceId(jsonObject.getString("sufix"), context)
                    )
            } catch (e: Exception) {
                Log.e("GSON", "no value for sufix")
            }
        }
    }

    /**
     * Every radius is required and passed through toPx before it is stored, so methods that read
     * radiuses get the converted value.
     */
    fun applyRadiuses(jsonObject: JSONObject) {
        with(radiuses) {
            tagRadius = jsonObject.getInt("tagRadius").toPx()
            cardRadius = jsonObject.getInt("cardRadius").toPx()
            globalRadius = jsonObject.getInt("globalRadius").toPx()
            buttonRadius = jsonObject.getInt("buttonRadius").toPx()
        }
    }

    /**
     * Any case type other than UPPER_CASE, including an unset one, gives title case. Upper-casing
     * uses the default locale, so the result can differ between device languages.
     */
    fun formatButtonText(button: MaterialButton) {
        if (textSettings.ctaButtonsCase == CaseType.UPPER_CASE) {
            button.text = button.text.toString().uppercase(Locale.getDefault())
        } else {
            button.text = button.text.toString().toTitleCase()
        }
    }

    /**
     * The colors swap with the checked state: unchecked shows overlay text on a
     * neutralBackground04 fill with an overlay stroke, and checked shows neutralBackground04 text
     * on an overlay fill with a transparent stroke.
     */
    fun styleCheckedState(checkedTextView: AppCompatCheckedTextView) {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        val textColor = intArrayOf(this.colors.overlay ?: Color.YELLOW, colors.neutralBackground04 ?: Color.WHITE)
        val iconTint = intArrayOf(this.colors.overlay ?: Color.TRANSPARENT, Color.TRANSPARENT)
        val background = intArrayOf(colors.neutralBackground04 ?: Color.YELLOW, this.colors.overlay ?: Color.WHITE)

        checkedTextView.setTextColor(ColorStateList(states, textColor))
        checkedTextView.setBackgroundStyle(
            radiuses.buttonRadius,
            colorStateList = ColorStateList(states, background),
            strokeColorStateList = ColorStateList(states, iconTint)
        )
    }


    /**
     * This keys on the enabled state, not checked. The array named background is passed as the
     * stroke list: disabled gives neutralBackground01 text and stroke, enabled gives overlay, and
     * the fill is always neutralBackground04.
     */
    fun styleCheckedTextView(checkedTextView: AppCompatCheckedTextView) {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )

        val textColor = intArrayOf(
            colors.neutralBackground01 ?: Color.YELLOW,
            colors.overlay ?: Color.WHITE
        )

        val background = intArrayOf(
            colors.neutralBackground01 ?: Color.TRANSPARENT,
            this.colors.overlay ?: Color.TRANSPARENT
        )

        checkedTextView.setTextColor(ColorStateList(states, textColor))
        checkedTextView.setBackgroundStyle(
            radiuses.buttonRadius,
            color = colors.neutralBackground04,
            strokeColorStateList = ColorStateList(states, background),
        )
    }

    fun tintSelectedButtons(vararg buttons: MaterialButton) {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )
        // The icon is neutralBackground01 when not selected and black when selected.
        val colors = intArrayOf(this.colors.neutralBackground01 ?: Color.GRAY, Color.BLACK)

        // When neutralBackground03 is unset, null is assigned to backgroundTintList rather than
        // keeping the old value.
        buttons.forEach { button ->
            button.backgroundTintList =
                this.colors.neutralBackground03?.let { ColorStateList.valueOf(it) }
            button.iconTint = ColorStateList(states, colors)
        }
    }

    /**
     * Gives neutralBackground04 text on an overlay background rounded by tagRadius.
     */
    fun styleTagText(textView: AppCompatTextView) {
        setTextColorNeutral(textView)
        textView.setBackgroundStyle(
            radiuses.tagRadius,
            color = colors.overlay
        )
    }


    /**
     * Tints each image's current drawable in place; with highlight unset, no image changes.
     */
    fun tintHighlightImages(vararg images: ImageView) {
        colors.highlight?.let { highlightColor ->
            for (image in images) {
                DrawableCompat.setTint(
                    DrawableCompat.wrap(image.drawable),
                    highlightColor
                )
            }
        }
    }

    // Looks up a string resource id by its resource name
    fun getStringResourceId(string: String, context: Context): Int {
        // getIdentifier returns 0 when no string resource of that name exists in the app package.
        return context.resources.getIdentifier(string, "string", context.packageName)
    }

    fun tintNeutralImages(vararg images: ImageView) {
        colors.neutralBackground02?.let { color ->
            for (image in images) {
                DrawableCompat.setTint(
                    DrawableCompat.wrap(image.drawable),
                    color
                )
            }
        }
    }

    /**
     * Only the two left corners are rounded; the right corners keep whatever the existing shape
     * model had.
     */
    fun applyGlobalShape(view: ShapeableImageView) {
        radiuses.globalRadius?.let {
            view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize(it.toFloat())
                .setBottomLeftCornerSize(it.toFloat())
                .build()
        }
    }

    fun applyCardShape(view: ShapeableImageView) {
        radiuses.cardRadius?.let {
            view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(it.toFloat())
                .build()
        }
    }

    fun tintCheckBox(view: MaterialCheckBox) {
        colors.primaryBackground?.let {
            view.buttonTintList = ColorStateList.valueOf(it)
        }
    }

    /**
     * A new ShapeAppearanceModel replaces the chip's existing shape, so all four corners get
     * tagRadius.
     */
    fun styleChip(view: Chip) {
        radiuses.tagRadius?.let {
            view.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(it.toFloat())
        }
        colors.primaryText?.let { view.setTextColor(it) }
        colors.neutralBackground03?.let { view.chipBackgroundColor = ColorStateList.valueOf(it) }
    }

    fun styleBookingTerms(bookingTermsCheckbox: CheckBox, bookingTermsLink: TextView) {

        // Link styling and text are set only when link is non-empty; otherwise the link view keeps
        // its text and is hidden below.
        if (textSettings.bookingTerms.link.isNullOrEmpty().not()) {
            colors.primaryBackground?.let {
                bookingTermsLink.setTextColor(
                    it
                )
            }
            // Builds prefix, a space, an anchor whose href is link and whose text is linkText,
            // then sufix. For example prefix "Accept", linkText "terms", sufix "." gives "Accept
            // <a href='…'>terms</a>.". A missing prefix still leaves the leading space.
            val language =
                "${textSettings.bookingTerms.prefix ?: ""} " +
                        "<a href='${textSettings.bookingTerms.link ?: ""}'>" +
                        "${textSettings.bookingTerms.linkText ?: ""}" +
                        "</a>${textSettings.bookingTerms.sufix ?: ""}"


            val url: Spanned =
                HtmlCompat.fromHtml(language, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without LinkMovementMethod the anchor span would show but not respond to taps.
            bookingTermsLink.movementMethod = LinkMovementMethod.getInstance()
            bookingTermsLink.text = url
        }

        // The checkbox and the link are shown or hidden together, by the same non-empty link test.
        bookingTermsCheckbox.visibility =
            if (textSettings.bookingTerms.link.isNullOrEmpty()
                    .not()
            ) View.VISIBLE else View.GONE
        bookingTermsLink.visibility =
            if (textSettings.bookingTerms.link.isNullOrEmpty()
                    .not()
            ) View.VISIBLE else View.GONE
    }

    fun tintProgressBar(progressBar: ContentLoadingProgressBar) {
        colors.primaryBackground?.let {
            progressBar.indeterminateTintList = ColorStateList.valueOf(it)
        }
    }

    /**
     * Tints children 0 through last inclusive, so last 2 tints three children. The get operator
     * throws IndexOutOfBoundsException if last is not below the child count, and a negative last
     * does nothing.
     */
    fun tintChildViews(linearLayoutCompat: LinearLayoutCompat, last: Int) {
        if (last < 0) return

        repeat(last + 1) { index ->
            colors.primaryBackground?.let {
                linearLayoutCompat[index].backgroundTintList = ColorStateList.valueOf(it)
            }
        }
    }
}
