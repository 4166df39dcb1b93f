package com.dalnevia.coaches.extensions

/**
 * Keeps letters and space characters, drops every other character and
 * upper-cases the first letter and each letter that follows a non-letter.
 */
fun String.toTitleCase(): String {
    // Holds whether the previous character was not a letter; starting true upper-cases the first
    // letter.
    var space = true
    val strBuilder = StringBuilder()
    var i = 0
    while (i < length) {
        // Space characters are kept but still set the flag below, so "ab cd" becomes "Ab Cd".
        if (Character.isSpaceChar(this[i])) strBuilder.append(this[i])
        if (Character.isLetter(this[i])) {
            val c = if (space) Character.toUpperCase(this[i]) else this[i]
            strBuilder.append(c)
            space = false
        } else {
            space = true
        }
        i++
    }
    return strBuilder.toString()
}
