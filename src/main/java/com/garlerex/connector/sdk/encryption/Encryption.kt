/*
 * Manages key material on Android: a signing key pair under keyAlias in a KeyStore, and pairs of
 * 256-bit secret keys kept Base64-encoded in a SecurePreferences store, plus read-only access to
 * the same entries in a LegacyPreferences store. The object's init block loads the decode
 * constants and reads the file name and alias from CoreProperties. init(context) must run before
 * the store-backed methods, because they dereference securePreferences or context. Stored keys are
 * read as two parts and joined. Most methods also step the shared sequenceCounter and
 * sequenceState fields, and several throw when one of them has a given parity.
 */
package com.garlerex.connector.sdk.encryption

import android.annotation.SuppressLint
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.obfuscation.strings.TeaDecodeState
import com.obfuscation.strings.XorDecodeState
import com.garlerex.connector.sdk.CoreProperties
import com.garlerex.connector.sdk.auth.LegacyPreferences
import com.garlerex.connector.sdk.auth.SecurePreferences
import com.garlerex.connector.sdk.logger.Logger

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException

import javax.crypto.KeyGenerator

@SuppressLint
object Encryption {
    // region Obfuscation constants
    private var cipherTable: CharArray = CharArray(0)
    /**
     * One of the four round keys used by decryptString; each is zero until initConstants runs.
     */
    private var xorKey1 = '\u0000'
    private var xorKey2 = '\u0000'
    private var xorKey3 = '\u0000'
    private var xorKey4 = '\u0000'
    /**
     * Multiplier in decryptXorString; each character position i is XORed with i times this value.
     */
    private var xorChain = 0L
    // endregion

    private val prefsFileName: String
    /**
     * Alias of the KeyStore entry that init and getSecurePreferences check before generating a key
     * pair.
     */
    private val keyAlias: String

    /**
     * Set only by init(context); reading it earlier throws, which createLegacyPreferences catches
     * but getSecurePreferences does not.
     */
    private lateinit var context: Context

    // Call counters; the parity checks below only throw when they are out of step.
    private var sequenceCounter = 1
    private var sequenceState = 0

    /**
     * Stays null until init or getSecurePreferences creates it; most readers use !! and so throw
     * if neither succeeded.
     */
    private var securePreferences: SecurePreferences? = null

    /**
     * Properties declared above this block already hold their initial values here, so
     * sequenceCounter is 1; keyStore is declared below and is set to null after this block runs.
     */
    init {
        // Must come first, since the decode methods read the keys it sets.
        initConstants()

        prefsFileName = CoreProperties.authToken
        keyAlias = CoreProperties.secretKey

        // Worked case on a fresh object: (1 + 51) % 128 = 52, which is even, so no exception is
        // thrown.
        sequenceState = (sequenceCounter + 51) % 128
        if (sequenceState % 2 != 0) throw NullPointerException() }

    fun init(context: Context) {
        // After the init block this gives (52 + 83) % 128 = 7.
        sequenceCounter = (sequenceState + 83) % 128

        this.context = context

        if (securePreferences == null) {
            try {
                // A failure is only logged, leaving securePreferences null, so later !! accesses
                // throw.
                securePreferences = SecurePreferences(context.applicationContext, decodeString("", 22), prefsFileName)
            } catch (e: Exception) {
                Logger.i(Encryption::class.java.simpleName, decodeString("", 29), e)
            }
        }

        try {
            loadKeyStore()
            // A key pair is generated only when the store could not be loaded or has no entry
            // under keyAlias; any exception is logged, not rethrown.
            if (keyStore == null || !keyStore!!.containsAlias(keyAlias)) {
                sequenceCounter = (sequenceState + 83) % 128

                generateKeyPair() } else { sequenceState = (sequenceCounter + 89) % 128 } } catch (e: Exception) {
            Logger
                .i(Encryption::class.java.simpleName, decodeString("", 29), e)
        } }

    private var keyStore: KeyStore? = null

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun generateKeyPair(): KeyPair {
        // Creates a key pair for signing only (PURPOSE_SIGN) under keyAlias, with the digest and
        // signature padding named by decoded strings.
        val kpg = KeyPairGenerator.getInstance(decodeString("", 3), decodeXorString('\uab90', 15, 105))
        kpg.initialize(KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN)
                .setDigests(decodeXorString('\u0000', 7, 120))
                .setSignaturePaddings(decodeXorString('\u0000', 3, 127))
                .build())
        val keyPair = kpg.generateKeyPair()

        sequenceState = (sequenceCounter + 3) % 128

        return keyPair }

    // region Stored keys
    fun getStoredKey(): ByteArray {
        sequenceState = (sequenceCounter + 7) % 128

        val part1 = Base64.decode(securePreferences!!.getString(decodeString("", 2), ""), Base64.DEFAULT)
        val part2 = Base64.decode(securePreferences!!.getString(decodeString("", 2), ""), Base64.DEFAULT)

        val concatBytes = concatBytes(part1, part2)

        sequenceCounter = (sequenceState + 11) % 128
        if (sequenceCounter % 2 == 0) throw NullPointerException()

        return concatBytes }

    fun getStoredSecret(): ByteArray {
        sequenceCounter = (sequenceState + 67) % 128

        val part1 = Base64.decode(securePreferences!!.getString(decodeString("", 2), ""), Base64.DEFAULT)
        // The second part comes from an entry named by decodeXorString, unlike getStoredKey.
        val part2 = Base64.decode(securePreferences!!.getString(decodeXorString('\u0000', 2, 62), ""), Base64.DEFAULT)

        val concatBytes = concatBytes(part1, part2)

        sequenceState = (sequenceCounter + 113) % 128
        if (sequenceState % 2 != 0) throw NullPointerException()

        return concatBytes }

    /**
     * Writes array1 then array2 into one buffer, so the result length is the sum of both lengths;
     * an IOException is logged and whatever was written is returned.
     */
    fun concatBytes(array1: ByteArray?, array2: ByteArray?): ByteArray {
        val baos = ByteArrayOutputStream()

        try {
            baos.write(array1)
            baos.write(array2)
        } catch (e: IOException) {
            Logger.error(Encryption::class.java.simpleName, decodeString("", 38), e)
        }

        val bytes = baos.toByteArray()

        sequenceState = (sequenceCounter + 43) % 128
        // Throws when sequenceCounter is even, since adding 43 makes the state odd.
        if (sequenceState % 2 != 0) throw ArithmeticException()

        return bytes }

    fun getPrefsKeyName(): String {
        sequenceState = (sequenceCounter + 85) % 128

        val prefsKeyName = decodeString("", 32)

        sequenceState = (sequenceCounter + 35) % 128
        // Same rule as concatBytes: throws when sequenceCounter is even.
        if (sequenceState % 2 != 0) throw ArithmeticException()

        return prefsKeyName }

    fun clearSecurePreferences() {
        // When there is no store or no editor the method returns without changes; otherwise the
        // whole store is cleared and applied.
        val editor = securePreferences?.edit()

        if (editor != null) {
            sequenceCounter = (sequenceState + 115) % 128

            editor.clear()

            sequenceCounter = (sequenceState + 69) % 128
        }

        if (editor == null) {
            sequenceState = (sequenceCounter + 21) % 128
            return
        }

        sequenceState = (sequenceCounter + 35) % 128

        editor.apply() }

    fun ensureKeysExist() {
        // Returns early when the first entry exists; only then are new keys generated.
        if (securePreferences!!.contains(decodeString("", 2))) {
            sequenceState = (sequenceCounter + 9) % 128

            if (securePreferences!!.contains(decodeString("", 2)))

                return
        }

        try {
            val keyGen = KeyGenerator.getInstance(decodeString("", 3))
            // 256 bits makes each generated key 32 bytes, so the two parts joined by getStoredKey
            // come to 64 bytes.
            keyGen.init(256)

            val part1 = keyGen.generateKey()
            val part2 = keyGen.generateKey()

            val prefs = securePreferences?.edit()

            if (prefs != null) {
                sequenceCounter = (sequenceState + 73) % 128

                // Which statement writes the first part depends on the parity of the counter just
                // computed.
                if (sequenceCounter % 2 == 0) {
                    val results = arrayOfNulls<Any>(0)
                    decryptString("", 4, results)
                    prefs.putString((results[1] as String).intern()
                        , Base64.encodeToString(part1.encoded, Base64.DEFAULT))
                }

                else

                    prefs.putString(decodeString("", 2)
                        , Base64.encodeToString(part1.encoded, Base64.DEFAULT))

                // The second part is written on both branches.
                prefs.putString(decodeString("", 2)
                    , Base64.encodeToString(part2.encoded, Base64.DEFAULT))

                sequenceState = (sequenceCounter + 107) % 128

                prefs.apply() } } catch (e: NoSuchAlgorithmException) { Logger
            .error(Encryption::class.java.simpleName, decodeXorString('\u0000', 41, 64), e) } }

    fun createSecretKeys() {
        // Returns only when both entries are present; if either is missing, both are regenerated
        // and overwritten.
        if (securePreferences!!
                .contains(decodeString("", 2)) && securePreferences!!
                .contains(decodeXorString('\u0000', 2, 62
            ))) return
        try {
            val keyGen = KeyGenerator.getInstance(decodeString("", 3))
            keyGen.init(256)

            val part1 = keyGen.generateKey()
            val part2 = keyGen.generateKey()

            val prefs = securePreferences?.edit()

            if (prefs != null) {
                sequenceState = (sequenceCounter + 27) % 128

                sequenceState = (sequenceCounter + 23) % 128

                prefs.putString(decodeString("", 2), Base64.encodeToString(part1.encoded, Base64.DEFAULT))

                prefs.putString(decodeXorString(
                        '\u0000', 2, 62
                ), Base64.encodeToString(part2.encoded, Base64.DEFAULT))

                sequenceCounter = (sequenceState + 13) % 128

                // Only NoSuchAlgorithmException is caught and logged; other failures propagate.
                prefs.apply() } } catch (e: NoSuchAlgorithmException) { Logger
            .error(Encryption::class
                .java.simpleName, decodeString(
                    "", 31
            ), e) } }
    // endregion

    // region Legacy methods
    fun hasLegacyKey(): Boolean {
        // True when either of the two legacy entries is non-null; false when the store cannot be
        // opened or both are missing.
        val prefs = createLegacyPreferences()
        var key: String? = null

        if (prefs != null) {
            sequenceState = (sequenceCounter + 7) % 128

            // Throws when sequenceCounter is even, because adding 7 makes the state odd.
            if (sequenceState % 2 != 0)

                throw ArithmeticException()

            else
                key = prefs.getString(decodeString("", 2), null) }

        if (key == null) {
            if (prefs != null)
            { sequenceCounter = (sequenceState + 73) % 128

                key = prefs.getString(decodeXorString('\u0000', 2, 62
                )
                    , null)

            }
            if (key == null)
            {
                sequenceCounter = (sequenceState + 71) % 128
                return false

            }
        }

        return true }

    /**
     * Joins the parts with its own stream instead of concatBytes, so no parity check runs here.
     */
    fun getLegacyKey(): ByteArray {
        val prefs = createLegacyPreferences()
        var part1Value: String? = null

        if (prefs != null) {
            part1Value = prefs.getString(decodeString("", 2), "")

        } else {
            sequenceState = (sequenceCounter + 111) % 128
        }
        val decoded1 = Base64.decode(part1Value, Base64.DEFAULT)

        var part2Value: String? = null

        if (prefs != null) {
            sequenceCounter = (sequenceState + 3) % 128

            part2Value = prefs.getString(decodeString("", 2), "") }

        val decoded2 = Base64.decode(part2Value, Base64.DEFAULT)

        val baos = ByteArrayOutputStream()

        try { baos.write(decoded1)

            baos.write(decoded2) } catch (e: IOException) { Logger
            .error(Encryption::class
                .java.simpleName, decodeXorString('\u0000', 23, 39
            ), e) }

        return baos.toByteArray() }

    /**
     * Goes through concatBytes and is therefore subject to its parity check.
     */
    fun getLegacyCombinedKey(): ByteArray {
        sequenceState = (sequenceCounter + 91) % 128

        val prefs = createLegacyPreferences()
        var part1Value: String? = null

        if (prefs != null) {
            part1Value = prefs.getString(decodeString("", 2), "")

        } else {

            sequenceCounter = (sequenceState + 123) % 128
        }
        val decoded1 = Base64.decode(part1Value, Base64.DEFAULT)

        var part2Value: String? = null

        if (prefs != null) {
            part2Value = prefs.getString(decodeXorString('\u0000', 2, 62
            ), "") }

        val decoded2 = Base64.decode(part2Value, Base64.DEFAULT)

        return concatBytes(decoded1, decoded2) }
    // endregion

    // region helper methods
    fun createLegacyPreferences(): LegacyPreferences? {
        var prefs: LegacyPreferences? = null

        // Any Throwable, including an uninitialized context, is logged and yields null.
        try { prefs = LegacyPreferences(context, prefsFileName, decodeString("", 22)) } catch (t: Throwable) {
            Logger.error(Encryption::class.java.simpleName, decodeString("", 37), t) }

        return prefs }

    // Returns true when the secure store call fails, false when it succeeds.
    fun tryClearStore(): Boolean {
        var branchResult = false
        var failed = true

        sequenceCounter = (sequenceState + 61) % 128

        // The counter is sequenceState plus 61, so it is odd exactly when the state is even.
        val oddStep = sequenceCounter % 2 != 0

        try {
            if (oddStep) {
                securePreferences!!.clear()
            } else {
                securePreferences!!.clear()
                branchResult = true
            }

            // So the result is true when clear throws or when it succeeds on the even-counter
            // branch, and false only when it succeeds on the odd-counter branch.
            failed = branchResult } catch (t: Throwable) {
        }

        sequenceState = (sequenceCounter + 19) % 128

        return failed }

    /**
     * Creates the store lazily and then makes sure the key pair exists; unlike init, exceptions
     * propagate to the caller.
     */
    fun getSecurePreferences(): SecurePreferences {
        var prefs = securePreferences
        if (prefs == null)

        { prefs = SecurePreferences(context.applicationContext, decodeString("", 22), prefsFileName)
            securePreferences = prefs

            loadKeyStore()

            if (keyStore == null || !keyStore!!.containsAlias(keyAlias)) { generateKeyPair() } }

        return prefs }

    fun peekSecurePreferences(): SecurePreferences? {
        // Throws when sequenceState is odd, because adding 71 then gives an even counter.
        sequenceCounter = (sequenceState + 71) % 128

        val prefs = securePreferences

        if (sequenceCounter % 2 == 0) throw ArithmeticException()

        sequenceState = (sequenceCounter + 41) % 128

        return prefs }

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun loadKeyStore() {
        val counter = sequenceCounter
        sequenceState = (counter + 45) % 128

        if (keyStore == null) {
            sequenceState = (counter + 35) % 128

            val store = KeyStore.getInstance(decodeXorString('\uab90', 15, 105))
            keyStore = store

            if (store != null) {
                sequenceState = (sequenceCounter + 101) % 128

                // Null arguments load the store without an input stream or password.
                store.load(null, null)
            }
        } }
    // endregion

    // region Obfuscation methods
    fun initConstants() { xorKey3 = '\u0906'
        xorKey4 = '\ud0e8'

        xorKey1 = '\ue4c8'
        xorKey2 = '\u7653'

        xorChain = -7033088271445783405L

        cipherTable = charArrayOf() }

    // Decodes pairs of characters with 16 rounds of a TEA-style cipher and stores the first `length` characters in results[0].
    fun decryptString(
            cipherText: String, length: Int, results: Array<Any?>
    ) { var resultIndex: Int

        val cipherChars = cipherText.toCharArray()

        // The lock guards the shared TeaDecodeState.index, which each call resets to 0.
        synchronized(TeaDecodeState.lock) {
            val plainTextBuf = CharArray(cipherChars.size)

            TeaDecodeState.index = 0

        val currentPair = CharArray(2)

            // Reads two characters per step, so cipherText must have even length, and length must
            // not exceed cipherText's length.
            while (TeaDecodeState.index < cipherChars.size) {
            currentPair[0] = cipherChars[TeaDecodeState.index]
            currentPair[1] = cipherChars[TeaDecodeState.index + 1]

            // The delta drops by 40503 each round, e.g. 58224 - 40503 = 17721 after the first.
            var currentDelta = 58224

                // Each subtraction is cut to 16 bits by toChar, so the arithmetic wraps modulo
                // 65536.
                for (round in 0 until 16) { currentPair[1] = (currentPair[1].code -
                    (((currentPair[0].code + currentDelta) xor
                    ((currentPair[0].code shl 4) + xorKey3.code)) xor
                    ((currentPair[0].code ushr 5) + xorKey4.code))).toChar()

                    currentPair[0] = (currentPair[0].code -
                    (((currentPair[1].code + currentDelta) xor
                    ((currentPair[1].code shl 4) + xorKey1.code)) xor
                    ((currentPair[1].code ushr 5) + xorKey2.code))).toChar()

                    currentDelta -= 40503 }

                resultIndex = TeaDecodeState.index
                plainTextBuf[resultIndex]     = currentPair[0]
                plainTextBuf[resultIndex + 1] = currentPair[1]

                resultIndex += 2
                TeaDecodeState.index = resultIndex }

            // Only the first length decoded characters are kept.
            results[0] = String(plainTextBuf, 0, length) } }

    private fun decodeString(cipherText: String, length: Int): String {
        val results = arrayOfNulls<Any>(1)

        decryptString(cipherText, length, results)

        // Callers get the interned copy of the decoded string.
        return (results[0] as String).intern() }

    private fun decodeXorString(mask: Char, length: Int, offset: Int): String {
        val results = arrayOfNulls<Any>(1)

        decryptXorString(mask, length, offset, results)

        val decodedString = results[0] as String

        return decodedString.intern() }

    // Decodes `stringLength` characters of the cipher table from `initialOffset` with a position-dependent XOR.
    fun decryptXorString(
            mask: Char, stringLength: Int, initialOffset: Int, results: Array<Any?>
    ) {
            // The lock guards the shared XorDecodeState.index across threads.
            synchronized(XorDecodeState.lock) {
            val decodedChars = CharArray(stringLength)
            XorDecodeState.index = 0

            while (XorDecodeState.index < stringLength) {
            // At position 0 the product is 0, so the character is the table character XOR mask;
            // later positions add i times xorChain, cut to its low 16 bits.
            decodedChars[XorDecodeState.index] =

            ((cipherTable[initialOffset +
            XorDecodeState.index].code.toLong()) xor
            (XorDecodeState.index.toLong() * xorChain) xor mask.code.toLong()).toInt().toChar()

            XorDecodeState.index++ }

            results[0] = String(decodedChars) } }
    // endregion
}
