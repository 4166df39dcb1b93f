/*
 * Parses the gender text ignoring case, so "female" and "FEMALE" both give FEMALE.
 */
package com.garlerex.connector.sdk.model.user

enum class Gender {
    MALE, FEMALE;

    companion object {
        /** The gender named by the server's text, or null for none or another. */
        fun initWith(value: String?): Gender? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
