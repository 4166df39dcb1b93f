/*
 * Null-safe field checks for the booking form. Email and phone must also match Android's Patterns,
 * while name and date of birth only need non-blank text.
 */
package com.dalnevia.coaches.utils

import android.util.Patterns

/** Checks for the booking form's fields. */
object ValidationUtils {
    fun isValidName(name: String?) = !name.isNullOrBlank()
    fun isValidEmail(email: String?) = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    fun isValidPhone(phone: String?) = !phone.isNullOrBlank() && Patterns.PHONE.matcher(phone).matches()
    fun isValidDateOfBirth(dateOfBirth: String?) = !dateOfBirth.isNullOrBlank()
}
