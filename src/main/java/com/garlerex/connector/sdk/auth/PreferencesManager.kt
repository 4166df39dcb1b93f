/*
 * Stores typed settings in the secure preference store from Encryption and moves values out of an
 * older legacy store when they are read. getPreference reads the secure store first. If that only
 * yields the default, it falls back to getLegacyPreference, which copies a differing legacy value
 * through putPreference and then deletes it from the legacy store. The getter or setter is chosen
 * by the runtime class of the default or value: Date is kept as epoch millis, and unknown types as
 * their toString text. Log messages are built from strings that decryptChars and decryptBlocks
 * return through a one-element out array.
 */
package com.garlerex.connector.sdk.auth

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.e.d.CoreConnector
import com.strings.cipher.KeyedXorCipherState
import com.garlerex.connector.sdk.encryption.Encryption
import com.garlerex.connector.sdk.logger.Logger
import java.util.Date

object PreferencesManager {

    /**
     * Set by initEncryption. Because it is lateinit, reading it before an assignment has succeeded
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cachedBytes: ByteArray

    // Key schedule of the block string cipher.
    @JvmField
    var blockKeys: IntArray = intArrayOf()

    // Seed of the character string cipher.
    @JvmField
    var charSeed: Long = -1565719162111507479L

    // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel cipher.
    @JvmStatic
    fun decryptBlocks(data: IntArray, length: Int, out: Array<Any?>) {
        // Holds CoreConnector.keyLock for the whole decode because the loop position and both
        // cipher halves live in shared CoreConnector fields.
        val result = synchronized(CoreConnector.keyLock) {
            val block = CharArray(4)
            val chars = CharArray(data.size shl 1)
            val keys = blockKeys.clone()
            // Each step consumes data[index] and data[index + 1], so data needs an even size. For
            // example, 6 ints give 3 blocks and 12 chars.
            CoreConnector.keyIndexA = 0
            while (true) {
                val index = CoreConnector.keyIndexA
                if (index >= data.size) break
                // Splits each int into its high and low 16-bit halves, which are rejoined below
                // into the left and right words of the block.
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                CoreConnector.keyIndexB = (block[0].code shl 16) + block[1].code
                CoreConnector.keyIndexC = (block[2].code shl 16) + block[3].code
                // Called on keys once before the rounds and once after them, so every block starts
                // from the same key order.
                CoreConnector.reverseIntArray(keys)
                // Each round XORs the left word with a round key, mixes it through substituteWord
                // into the right word, then swaps the halves. keys therefore needs at least 18
                // entries, for rounds 0 to 15 plus keys[16] and keys[17].
                for (round in 0 until 16) {
                    CoreConnector.keyIndexB = CoreConnector.keyIndexB xor keys[round]
                    CoreConnector.keyIndexC = CoreConnector.substituteWord(CoreConnector.keyIndexB) xor CoreConnector.keyIndexC
                    val swap = CoreConnector.keyIndexB
                    CoreConnector.keyIndexB = CoreConnector.keyIndexC
                    CoreConnector.keyIndexC = swap
                }
                // Undoes the swap left by the last round before the two final keys are applied.
                val swap = CoreConnector.keyIndexB
                CoreConnector.keyIndexB = CoreConnector.keyIndexC
                CoreConnector.keyIndexC = swap
                CoreConnector.keyIndexC = swap xor keys[16]
                CoreConnector.keyIndexB = CoreConnector.keyIndexB xor keys[17]
                val left = CoreConnector.keyIndexB
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                val right = CoreConnector.keyIndexC
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                CoreConnector.reverseIntArray(keys)
                val position = CoreConnector.keyIndexA
                // A block at int position p lands at chars 2p through 2p + 3, since positions step
                // by 2 ints and each int gives 2 chars.
                chars[position shl 1] = block[0]
                chars[(position shl 1) + 1] = block[1]
                chars[(position shl 1) + 2] = block[2]
                chars[(position shl 1) + 3] = block[3]
                CoreConnector.keyIndexA = position + 2
            }
            // length must not exceed twice data.size. Chars beyond length in the last block are
            // dropped.
            String(chars, 0, length)
        }
        out[0] = result
    }

    // Decodes a string by XOR-ing every char with a position-dependent key and the seed.
    @JvmStatic
    fun decryptChars(data: String, key: Int, out: Array<Any?>) {
        val chars = data.toCharArray()
        // Holds the lock because key and the loop index are shared fields of KeyedXorCipherState.
        val result = synchronized(KeyedXorCipherState.lock) {
            KeyedXorCipherState.key = key
            val decoded = CharArray(chars.size)
            KeyedXorCipherState.index = 0
            while (true) {
                val index = KeyedXorCipherState.index
                if (index >= chars.size) break
                // xor binds looser than *, so each char is XORed with key * index and then with
                // charSeed widened to Long. Only the low 16 bits survive toChar, so at index 0 the
                // char depends on the seed alone.
                decoded[index] =
                    ((chars[index].code xor KeyedXorCipherState.key * index).toLong() xor charSeed)
                        .toInt().toChar()
                KeyedXorCipherState.index++
            }
            String(decoded)
        }
        out[0] = result
    }

    // Reads a value from the legacy store and moves it into the secure store when it differs from the default.
    private fun <T : Any> getLegacyPreference(key: String, default: T): T {
        val readPrefix = arrayOfNulls<Any>(1)
        decryptChars("", TextUtils.lastIndexOf("", '0') + 16448, readPrefix)
        val readSuffix = arrayOfNulls<Any>(1)
        decryptChars("", -16752507 - Color.rgb(0, 0, 0), readSuffix)
        Logger.log(
            PreferencesManager::class.java.getSimpleName(),
            (readPrefix[0] as String).intern() + key + (readSuffix[0] as String).intern()
        )
        // If either check fails, the read returns default and leaves the legacy store untouched.
        if (!Encryption.tryClearStore()) return default
        val preferences = Encryption.createLegacyPreferences() ?: return default
        val result: T
        result = try {
            // If the stored value has another type, the getter throws; the catch below logs this
            // and returns default.
            when (default) {
                is Long -> preferences.getLong(key, default)
                is Boolean -> preferences.getBoolean(key, default)
                is Float -> preferences.getFloat(key, default)
                is Int -> preferences.getInt(key, default)
                is Date -> Date(preferences.getLong(key, default.time))
                is String -> preferences.getString(key, default)
                else -> preferences.getString(key, default.toString())
            } as T
        } catch (e: Exception) {
            Logger.logException(PreferencesManager::class.java.getSimpleName(), e)
            default
        }
        // Compared with equals, so a legacy value equal to default is neither copied nor removed.
        if (result != default) {
            val movePrefix = arrayOfNulls<Any>(1)
            decryptChars("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 26777, movePrefix)
            val moveSuffix = arrayOfNulls<Any>(1)
            decryptChars("", ExpandableListView.getPackedPositionType(0L) + 24709, moveSuffix)
            Logger.log(
                PreferencesManager::class.java.getSimpleName(),
                (movePrefix[0] as String).intern() + key + (moveSuffix[0] as String).intern()
            )
            // The secure copy is committed synchronously before the legacy removal, which apply
            // finishes asynchronously.
            putPreference(key, result)
            preferences.edit().remove(key).apply()
            val removedSuffix = arrayOfNulls<Any>(1)
            decryptBlocks(intArrayOf(), 10 - (ViewConfiguration.getFadingEdgeLength() shr 16), removedSuffix)
            Logger.log(
                PreferencesManager::class.java.getSimpleName(),
                key + (removedSuffix[0] as String).intern()
            )
        }
        return result
    }

    fun <T : Any> getPreference(key: String, default: T): T {
        var result: T = default
        // A read failure is logged and leaves result at default, which sends the lookup to the
        // legacy store.
        try {
            result = when (default) {
                is Long -> Encryption.getSecurePreferences().getLong(key, default)
                is Boolean -> Encryption.getSecurePreferences().getBoolean(key, default)
                is Float -> Encryption.getSecurePreferences().getFloat(key, default)
                is Int -> Encryption.getSecurePreferences().getInt(key, default)
                is Date -> Date(Encryption.getSecurePreferences().getLong(key, default.time))
                is String -> Encryption.getSecurePreferences().getString(key, default)
                else -> Encryption.getSecurePreferences().getString(key, default.toString())
            } as T
        } catch (e: Exception) {
            Logger.logException(PreferencesManager::class.java.getSimpleName(), e)
        }
        // Matches by equality with default. A secure value that equals default, such as 0 for
        // getPreference(k, 0), still triggers a legacy lookup on every call.
        return when (result) {
            default -> getLegacyPreference(key, default)
            else -> result
        }
    }

    fun initEncryption(context: Context) {
        try {
            Encryption.init(context)
            Encryption.createSecretKeys()
            Encryption.ensureKeysExist()
            // The legacy combined key is chosen only when tryClearStore and hasLegacyKey both
            // return true.
            cachedBytes = if (!Encryption.tryClearStore() || !Encryption.hasLegacyKey()) {
                Encryption.getStoredSecret()
            } else {
                Encryption.getLegacyCombinedKey()
            }
        } catch (t: Throwable) {
            val message = arrayOfNulls<Any>(1)
            decryptBlocks(intArrayOf(), 37 - View.MeasureSpec.getSize(0), message)
            // Any Throwable from the steps above is logged, not rethrown. A failure before the
            // assignment leaves cachedBytes unset.
            Logger.logError(
                PreferencesManager::class.java.getSimpleName(),
                (message[0] as String).intern(), t
            )
        }
    }

    fun ensureInitialized(context: Context) {
        // isInitialized is true while Encryption.peekSecurePreferences() is null, so
        // initEncryption runs only in that state.
        if (isInitialized()) initEncryption(context)
    }

    // True while no secure preferences are available yet.
    fun isInitialized(): Boolean = Encryption.peekSecurePreferences() == null

    fun <T : Any> putPreference(key: String, value: T) {
        // Each branch fetches the secure preferences again and commits synchronously, ignoring the
        // Boolean result. The stored forms match what getPreference reads back.
        when (value) {
            is Long -> Encryption.getSecurePreferences().edit().putLong(key, value).commit()
            is Boolean -> Encryption.getSecurePreferences().edit().putBoolean(key, value).commit()
            is Float -> Encryption.getSecurePreferences().edit().putFloat(key, value).commit()
            is Int -> Encryption.getSecurePreferences().edit().putInt(key, value).commit()
            is Date -> Encryption.getSecurePreferences().edit().putLong(key, value.time).commit()
            is String -> Encryption.getSecurePreferences().edit().putString(key, value).commit()
            else -> Encryption.getSecurePreferences().edit().putString(key, value.toString())
                .commit()
        }
    }
}
