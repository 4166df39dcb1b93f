/*
 * Encrypts and decrypts byte arrays with an AES key kept in the Android Keystore, using CTR mode
 * without padding. `encrypt` writes a framed record to a stream, and `decrypt` reads that same
 * record back. Both methods close the stream they are given. Each cipher fetches the key by its
 * alias and generates the key on first use.
 */
package de.rennetra.common.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class KeystoreWrapperImpl : KeystoreWrapper {

    /**
     * The Android Keystore must be loaded before `getEntry` can be called. It takes no input
     * stream, so null is passed.
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)
    }

    // Reads a one-byte IV length, the IV, a one-byte data length and the encrypted data
    override fun decrypt(inputStream: InputStream): ByteArray {
        return inputStream.use {
            // On an empty stream `read()` returns -1, and the array allocation below then throws.
            val ivSize = inputStream.read()
            val iv = ByteArray(ivSize)
            inputStream.read(iv)
            // The stored length holds only its low byte; the ciphertext runs to the end of the stream
            inputStream.read()
            val byteArray = inputStream.readBytes()
            createDecryptCipher(iv).doFinal(byteArray)
        }
    }

    override fun encrypt(bytes: ByteArray, outputStream: OutputStream): ByteArray {
        // No IV is passed to `init`, so the cipher creates one. It must be stored with the
        // ciphertext so that `decrypt` can rebuild the cipher.
        val cipher = createEncryptCipher()
        // CTR without padding keeps the length unchanged, so 20 plaintext bytes give 20 ciphertext
        // bytes.
        val byteArray = cipher.doFinal(bytes)
        outputStream.use {
            run {
                outputStream.write(cipher.iv.size)
                outputStream.write(cipher.iv)
                outputStream.write(byteArray.size)
                outputStream.write(byteArray)
            }
        }
        // Only the ciphertext is returned, without the IV and length bytes written to the stream.
        return byteArray
    }

    /**
     * The generated key is stored in the keystore under `KEY_ALIAS`, so later calls to
     * `getSecretKey` find it instead of generating a new one.
     */
    private fun createSecretKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val keyGenParameterSpec = KeyGenParameterSpec
            .Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_CTR)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator.generateKey()
    }

    private fun createDecryptCipher(iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), IvParameterSpec(iv))
        return cipher
    }

    private fun createEncryptCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
        return cipher
    }

    private fun getSecretKey(): SecretKey {
        // The safe cast yields null when the alias is missing or holds a different kind of entry,
        // and either case generates a key.
        val entry = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        return entry?.secretKey ?: createSecretKey()
    }

    companion object {
        private const val KEY_ALIAS = "secret_key"
    }

}
