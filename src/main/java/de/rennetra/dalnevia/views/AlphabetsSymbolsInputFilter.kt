/*
 * Filters typed or pasted text against two regexes, which must be set before use. Text that fully
 * matches allowedPattern passes. Other text that does not fully match forbiddenPattern is trimmed
 * from its end.
 */
package de.rennetra.dalnevia.views

import android.text.InputFilter
import android.text.Spanned

class AlphabetsSymbolsInputFilter : InputFilter {
    lateinit var forbiddenPattern: String
    lateinit var allowedPattern: String

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source == "") return source
        if (source.isNotEmpty() && Regex(allowedPattern).matches(source.toString()))
            return source

        if (source.isNotEmpty() && !Regex(forbiddenPattern).matches(source.toString())) {
            var modifiedSource = source.toString()

            // Drop trailing characters until the text matches the allowed pattern
            while (modifiedSource.isNotEmpty() && !Regex(allowedPattern).matches(modifiedSource)) {
                // Digits are always dropped, while the first non-digit that matches
                // forbiddenPattern on its own stops trimming and stays. For example, with allowed
                // [a-z]+, 'ab1' loses '1' and returns 'ab'.
                if (modifiedSource.last().isDigit()) {
                    modifiedSource = modifiedSource.substring(0, modifiedSource.length - 1)
                    continue
                } else if (Regex(forbiddenPattern).matches(modifiedSource.last().toString()))
                    break
                modifiedSource = modifiedSource.substring(0, modifiedSource.length - 1)

            }

            return modifiedSource

        }

        // Text that fully matches forbiddenPattern comes through unchanged.
        return source
    }
}
