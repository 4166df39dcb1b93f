package com.garlerex.connector.sdk.auth

import android.content.Context
import android.content.SharedPreferences

/** The store of older connector versions, read to move its values into [SecurePreferences]. */
class LegacyPreferences(context: Context, fileName: String, key: String) :
    SharedPreferences by context.getSharedPreferences("$fileName.legacy", Context.MODE_PRIVATE)
