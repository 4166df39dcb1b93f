// Stand-in for the missing state holders of the connector's hidden-string cipher (no artifact exists).
// They decode NOTHING: only the lock/counter fields (and buffer set-up) that the callers use, no keys
// and no tables, so the hidden strings stay hidden and whatever needs them does not work.
package com.e.d

/** The cipher's key state: four S-boxes, left empty (no key material). */
object FeistelKeyState {
    class KeyState { @JvmField val sBoxes: Array<IntArray> = Array(4) { IntArray(0) } }

    @JvmField val keyState = KeyState()
}
