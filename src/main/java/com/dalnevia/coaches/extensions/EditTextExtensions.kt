/*
 * Turns editable text into a trimmed String.
 */
package com.dalnevia.coaches.extensions

import android.text.Editable
import android.widget.EditText

/**
 * A null Editable gives "null", not an empty string.
 */
fun Editable?.trimEditable(): String = this.toString().trim()

fun EditText.getTrimmedText(): String =
    text.toString().trim()
