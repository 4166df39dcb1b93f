// Stand-in for the missing state holders of the connector's hidden-string cipher (no artifact exists).
// They decode NOTHING: only the lock/counter fields (and buffer set-up) that the callers use, no keys
// and no tables, so the hidden strings stay hidden and whatever needs them does not work.
package com.cipher.state

object MixCipherState { @JvmField val connectionLock = Any(); @JvmField var charIndex = 0; @JvmField var lastMixed = '\u0000' }
