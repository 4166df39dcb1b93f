/*
 * Builds seven configuration strings on every read, each by passing one field of
 * Properties.INSTANCE through encryptString with the key from Encryption.getPrefsKeyName().
 * Nothing is cached, so every access creates a new AESCrypter.
 */
package com.garlerex.connector.sdk

import com.garlerex.connector.sdk.encryption.Encryption
import com.garlerex.connector.sdk.extension.encryptString
import com.garlerex.connector.util.Properties

object CoreProperties {
    /**
     * The non-null assertion throws NullPointerException when encryptString returns null after a
     * GeneralSecurityException, and every getter below does the same.
     */
    val clientId: String
        get() = Properties.INSTANCE.processToken.encryptString(Encryption.getPrefsKeyName())!!

    val clientSecret: String
        get() = Properties.INSTANCE.scrollKey.encryptString(Encryption.getPrefsKeyName())!!

    val baseUrl: String
        get() = Properties.INSTANCE.tapKey.encryptString(Encryption.getPrefsKeyName())!!

    val apiVersion: String
        get() = Properties.INSTANCE.keyboardKey.encryptString(Encryption.getPrefsKeyName())!!

    val secretKey: String
        get() = Properties.INSTANCE.colorKey.encryptString(Encryption.getPrefsKeyName())!!

    val authToken: String
        get() = Properties.INSTANCE.flingKey.encryptString(Encryption.getPrefsKeyName())!!

    val salt: String
        get() = Properties.INSTANCE.volumeKey.encryptString(Encryption.getPrefsKeyName())!!
}
