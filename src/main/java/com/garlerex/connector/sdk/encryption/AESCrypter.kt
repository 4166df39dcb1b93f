/*
 * Turns text into a Base64 string and back. Both directions use the one key fixed at construction,
 * so only a crypter built from the same password can decrypt.
 */
package com.garlerex.connector.sdk.encryption

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256/CBC with the key derived from [password] by SHA-256. The text form is Base64 of a
 * random 16-byte IV followed by the cipher text.
 */
class AESCrypter(password: String) {
    /**
     * SHA-256 always yields 32 bytes, so a password of any length gives an AES-256 key.
     */
    private val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.toByteArray()), "AES")

    fun encrypt(plainText: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String): String {
        // The input must decode to at least the 16 IV bytes; a shorter array makes the
        // IvParameterSpec below throw.
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16)) }
        return String(cipher.doFinal(bytes, 16, bytes.size - 16))
    }
}
