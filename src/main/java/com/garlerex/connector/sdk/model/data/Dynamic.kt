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
        private val IntArray: IntArray = intArrayOf()

        // Counters behind the parity checks in equals, hashCode and toString
        private var even = 0
        private var odd = 1

        // Decodes a string packed as int pairs into the first slot of result
        fun getMin(data: IntArray, length: Int, result: Array<Any?>) {
            val Dynamic = synchronized(CoreConnector.keyLock) {
                val char = CharArray(4)
                val int = CharArray(data.size shl 1)
                val IntArray = IntArray.copyOf()
                CoreConnector.byte = 0
                while (CoreConnector.byte < data.size) {
                    val index = CoreConnector.byte
                    char[0] = (data[index] shr 16).toChar()
                    char[1] = data[index].toChar()
                    char[2] = (data[index + 1] shr 16).toChar()
                    char[3] = data[index + 1].toChar()
                    CoreConnector.int = (char[0].code shl 16) + char[1].code
                    CoreConnector.min = (char[2].code shl 16) + char[3].code
                    CoreConnector.first(IntArray)
                    for (i in 0..15) {
                        CoreConnector.int = CoreConnector.int xor IntArray[i]
                        CoreConnector.min = CoreConnector.get(CoreConnector.int) xor CoreConnector.min
                        val previous = CoreConnector.int
                        CoreConnector.int = CoreConnector.min
                        CoreConnector.min = previous
                    }
                    val previous = CoreConnector.int
                    CoreConnector.int = CoreConnector.min
                    CoreConnector.min = previous
                    CoreConnector.min = previous xor IntArray[16]
                    CoreConnector.int = CoreConnector.int xor IntArray[17]
                    char[0] = (CoreConnector.int ushr 16).toChar()
                    char[1] = CoreConnector.int.toChar()
                    char[2] = (CoreConnector.min ushr 16).toChar()
                    char[3] = CoreConnector.min.toChar()
                    CoreConnector.first(IntArray)
                    val position = CoreConnector.byte
                    int[position shl 1] = char[0]
                    int[(position shl 1) + 1] = char[1]
                    int[(position shl 1) + 2] = char[2]
                    int[(position shl 1) + 3] = char[3]
                    CoreConnector.byte = position + 2
                }
                String(int, 0, length)
            }
            result[0] = Dynamic
        }
    }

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
        return valueType === other.valueType
    }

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
