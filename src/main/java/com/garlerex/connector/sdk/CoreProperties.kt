package com.garlerex.connector.sdk

import com.garlerex.connector.sdk.encryption.Encryption
import com.garlerex.connector.sdk.extension.encryptString
import com.garlerex.connector.util.Properties

object CoreProperties {
    val clientId: String
        get() = Properties.processToken.encryptString(Encryption.prefsKeyName)!!

    val clientSecret: String
        get() = Properties.scrollKey.encryptString(Encryption.prefsKeyName)!!

    val baseUrl: String
        get() = Properties.tapKey.encryptString(Encryption.prefsKeyName)!!

    val apiVersion: String
        get() = Properties.keyboardKey.encryptString(Encryption.prefsKeyName)!!

    val secretKey: String
        get() = Properties.colorKey.encryptString(Encryption.prefsKeyName)!!

    val authToken: String
        get() = Properties.flingKey.encryptString(Encryption.prefsKeyName)!!

    val salt: String
        get() = Properties.volumeKey.encryptString(Encryption.prefsKeyName)!!
}
