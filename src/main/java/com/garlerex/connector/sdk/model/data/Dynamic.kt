/*
 * Holds a numeric type paired with a ValueType and supplies its own equality, hashing and text
 * form. toString builds its text from labels that the companion's getMin rebuilds from packed int
 * data, running sixteen mixing rounds per block under CoreConnector.keyLock and handing the string
 * back through a one-slot array. equals, hashCode and toString also step the companion's even and
 * odd counters and branch on their parity, so each call changes state that later calls on any
 * Dynamic read.
 */
package com.garlerex.connector.sdk.model.data

import android.text.TextUtils
import android.widget.ExpandableListView
import com.e.d.CoreConnector
import kotlin.math.sign

public data class Dynamic(
    val type: Int,
    val valueType: ValueType
) {

    private companion object {
        /**
         * Template for the round keys; getMin works on a fresh copy, so its reversals never touch
         * this shared array.
         */
        private val IntArray: IntArray = intArrayOf()

        // Counters behind the parity checks in equals, hashCode and toString
        private var even = 0
        private var odd = 1

        // Decodes a string packed as int pairs into the first slot of result
        fun getMin(data: IntArray, length: Int, result: Array<Any?>) {
            // The decode runs inside the lock because CoreConnector.keyIndexA, keyIndexB and
            // keyIndexC serve as its working registers, and two decodes at once would overwrite
            // each other's values.
            val Dynamic = synchronized(CoreConnector.keyLock) {
                val char = CharArray(4)
                val int = CharArray(data.size shl 1)
                val IntArray = IntArray.copyOf()
                CoreConnector.keyIndexA = 0
                while (CoreConnector.keyIndexA < data.size) {
                    val index = CoreConnector.keyIndexA
                    // Each block reads two ints as four 16-bit chars and rebuilds two 32-bit
                    // halves from them; reading index + 1 means data needs an even size.
                    char[0] = (data[index] shr 16).toChar()
                    char[1] = data[index].toChar()
                    char[2] = (data[index + 1] shr 16).toChar()
                    char[3] = data[index + 1].toChar()
                    CoreConnector.keyIndexB = (char[0].code shl 16) + char[1].code
                    CoreConnector.keyIndexC = (char[2].code shl 16) + char[3].code
                    // The key copy is reversed before the rounds and reversed back after them, so
                    // every block starts from the same key order.
                    CoreConnector.reverseIntArray(IntArray)
                    // Each round mixes a round key into the left half, passes it through
                    // substituteWord into the right half, then swaps the halves.
                    for (i in 0..15) {
                        CoreConnector.keyIndexB = CoreConnector.keyIndexB xor IntArray[i]
                        CoreConnector.keyIndexC = CoreConnector.substituteWord(CoreConnector.keyIndexB) xor CoreConnector.keyIndexC
                        val previous = CoreConnector.keyIndexB
                        CoreConnector.keyIndexB = CoreConnector.keyIndexC
                        CoreConnector.keyIndexC = previous
                    }
                    val previous = CoreConnector.keyIndexB
                    CoreConnector.keyIndexB = CoreConnector.keyIndexC
                    CoreConnector.keyIndexC = previous
                    CoreConnector.keyIndexC = previous xor IntArray[16]
                    CoreConnector.keyIndexB = CoreConnector.keyIndexB xor IntArray[17]
                    char[0] = (CoreConnector.keyIndexB ushr 16).toChar()
                    char[1] = CoreConnector.keyIndexB.toChar()
                    char[2] = (CoreConnector.keyIndexC ushr 16).toChar()
                    char[3] = CoreConnector.keyIndexC.toChar()
                    CoreConnector.reverseIntArray(IntArray)
                    val position = CoreConnector.keyIndexA
                    // Four chars go out per two ints read, so the char buffer is twice the size of
                    // data, and String(int, 0, length) keeps only the first length chars.
                    int[position shl 1] = char[0]
                    int[(position shl 1) + 1] = char[1]
                    int[(position shl 1) + 2] = char[2]
                    int[(position shl 1) + 3] = char[3]
                    CoreConnector.keyIndexA = position + 2
                }
                String(int, 0, length)
            }
            result[0] = Dynamic
        }
    }

    /**
     * Before any field comparison it steps even from odd by 45 and throws when the stepped value
     * is odd.
     */
    override fun equals(other: Any?): Boolean {
        val start = odd
        val next = start + 45
        var mod = next % 128
        even = mod
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (this === other) {
            return true
        }
        if (other !is Dynamic) {
            val sum = start + 99
            even = sum % 128
            if (sum % 2 == 0) {
                return false
            }
            throw NullPointerException()
        }
        if (type != other.type) {
            mod += 113
            odd = mod % 128
            return mod % 2 == 0
        }
        // valueType is compared by identity, so two equal but distinct ValueType instances count
        // as different.
        return valueType === other.valueType
    }

    /**
     * Uses the usual 31 multiplier: type 2 gives 62 + valueType.hashCode(). The counter steps
     * around it do not change the returned value.
     */
    override fun hashCode(): Int {
        odd = (even + 25) % 128
        var result = type.hashCode()
        result = 31 * result + valueType.hashCode()
        val next = odd + 25
        even = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val text = buildString {
            val first = arrayOfNulls<Any>(1)
            // TextUtils.lastIndexOf on an empty string returns -1, so this label is 13 chars long.
            getMin(intArrayOf(), TextUtils.lastIndexOf("", '0') + 14, first)
            append((first[0] as String).intern())
            append(type)
            val second = arrayOfNulls<Any>(1)
            getMin(intArrayOf(), 11 - ExpandableListView.getPackedPositionForChild(0, 0).sign, second)
            append((second[0] as String).intern())
            append(valueType)
            append(')')
        }
        val next = odd + 43
        even = next % 128
        if (next % 2 == 0) {
            return text
        }
        throw ArithmeticException("/ by zero")
    }
}
