// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here.
// One value as Remote Config hands it out: the string it holds, read as the type asked for.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asString(): String
    fun asLong(): Long
    fun asDouble(): Double
    fun asBoolean(): Boolean
}

internal class StaticValue(private val value: String) : FirebaseRemoteConfigValue {
    override fun asString() = value
    /**
     * A missing key's value throws here and in asDouble, while Firebase gives 0 for both.
     */
    override fun asLong() = value.trim().toLongOrNull() ?: throw IllegalArgumentException("[$value] is not a Long")
    override fun asDouble() = value.trim().toDoubleOrNull() ?: throw IllegalArgumentException("[$value] is not a Double")
    override fun asBoolean() = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[$value] is not a Boolean")
    }
}
