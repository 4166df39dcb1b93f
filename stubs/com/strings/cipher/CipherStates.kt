// Stand-in for the missing state holders of the connector's hidden-string cipher (no artifact exists).
// They decode NOTHING: only the lock/counter fields (and buffer set-up) that the callers use, no keys
// and no tables, so the hidden strings stay hidden and whatever needs them does not work.
package com.strings.cipher

object XorCipher {
    @JvmField val lock = Any()
    @JvmField var index = 0
    @JvmField var offset = 0

    /** The working buffer: a copy of the input cut or padded to [length]; no key is applied. */
    @JvmStatic fun initBuffer(key: Long, input: CharArray?, length: Int): CharArray = (input ?: CharArray(0)).copyOf(length)
}

object XorCipherState { @JvmField val lock = Any(); @JvmField var index = 0 }

object ShiftCipherState { @JvmField val lock = Any(); @JvmField var index = 0 }

object CharCipherState { @JvmField val decryptionKeyLock = Any(); @JvmField var decryptionKeyIndex = 0 }

object KeyedXorCipherState { @JvmField val lock = Any(); @JvmField var index = 0; @JvmField var key = 0 }
