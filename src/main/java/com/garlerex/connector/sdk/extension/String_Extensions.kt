/*
 * Wraps AESCrypter encryption and decryption of a string. A GeneralSecurityException is logged and
 * becomes a null result, and any other exception reaches the caller.
 */
package com.garlerex.connector.sdk.extension

import com.garlerex.connector.sdk.encryption.AESCrypter
import com.garlerex.connector.sdk.logger.Logger
import java.security.GeneralSecurityException

internal fun String.encryptString(key: String): String? =
    try {
        AESCrypter(key).encrypt(this)
    } catch (exception: GeneralSecurityException) {
        // Here this is the String receiver, so the log tag is always "String", and the same holds
        // in decryptString.
        Logger.error(this::class.java.simpleName, exception.toString(), exception)
        null
    }

internal fun String.decryptString(key: String): String? =
    try {
        AESCrypter(key).decrypt(this)
    } catch (exception: GeneralSecurityException) {
        Logger.error(this::class.java.simpleName, exception.toString(), exception)
        null
    }
