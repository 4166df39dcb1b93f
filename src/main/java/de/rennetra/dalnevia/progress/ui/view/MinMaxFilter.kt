package de.rennetra.dalnevia.progress.ui.view

import android.text.InputFilter
import android.text.Spanned

class MinMaxFilter(min: Int, max: Int) : InputFilter {

    private var min: Int = min
    private var max: Int = max

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Tests the text the field would hold once this input replaced dstart..dend, e.g. dest "1"
        // plus source "2" at the end gives 12.
        try {
            val input = Integer.parseInt(
                dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end).toString() +
                    dest.subSequence(dend, dest.length).toString()
            )
            if (isInRange(min, max, input)) return null
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        // An empty result rejects the input, and so does unparsable text.
        return ""
    }

    /**
     * The bounds may come in either order, e.g. isInRange(10, 1, 5) is true.
     */
    fun isInRange(a: Int, b: Int, c: Int): Boolean {
        return if (b > a) c in a..b else c in b..a
    }
}
