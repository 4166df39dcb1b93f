package com.garlerex.connector.sdk.auth

import android.content.Context
import android.content.SharedPreferences

/** The connector's preference store: the private preferences file [fileName]; [key] names its key entry. */
class SecurePreferences(context: Context, key: String, fileName: String) :
    SharedPreferences by context.getSharedPreferences(fileName, Context.MODE_PRIVATE) {

    /** Removes every stored value. */
    fun clear() = edit().clear().commit()
}
