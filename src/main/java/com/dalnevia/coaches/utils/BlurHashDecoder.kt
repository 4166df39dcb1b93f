/*
 * Decodes the BlurHash format. The first character gives the component grid, the second the AC
 * scale, the next four the DC colour, then two characters per AC component. Components become
 * linear RGB factors, and each pixel sums their cosine bases before converting back to sRGB.
 */
package com.dalnevia.coaches.utils

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.withSign

/** Decodes a BlurHash string into a small placeholder bitmap; null for an invalid hash. */
object BlurHashDecoder {
    private const val CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

    /**
     * Reads s[from until to] as a base-83 number, most significant digit first; e.g. "11" gives
     * 1*83+1 = 84. A character outside CHARS gives indexOf -1 and yields a wrong value instead of
     * an error.
     */
    private fun decode83(s: String, from: Int, to: Int) = (from until to).fold(0) { acc, i -> acc * 83 + CHARS.indexOf(s[i]) }

    private fun toLinear(v: Int): Float { val c = v / 255f; return if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f) }

    /**
     * Clamps the value to 0..1, applies the sRGB curve, then rounds to the nearest 0..255 channel
     * value.
     */
    private fun toSrgb(v: Float): Int { val c = v.coerceIn(0f, 1f); return ((if (c <= 0.0031308f) c * 12.92f else 1.055f * c.pow(1 / 2.4f) - 0.055f) * 255 + 0.5f).toInt() }

    fun decode(blurHash: String, width: Int, height: Int, punch: Float = 1f): Bitmap? {
        if (blurHash.length < 6) return null
        // size packs numX-1 and numY-1; e.g. size 21 gives numX = 21%9+1 = 4 and numY = 21/9+1 =
        // 3.
        val size = decode83(blurHash, 0, 1)
        val numX = size % 9 + 1
        val numY = size / 9 + 1
        // The expected length is 1 size + 1 scale + 4 DC characters + 2 per AC component = 4 +
        // 2*numX*numY; e.g. a 4x3 grid needs 28 characters.
        if (blurHash.length != 4 + 2 * numX * numY) return null
        // The scale digit 0..82 maps to (q+1)/166, so maxAc ranges from about 0.006 up to 0.5.
        val maxAc = (decode83(blurHash, 1, 2) + 1) / 166f
        val colors = Array(numX * numY) { i ->
            if (i == 0) {
                // The DC colour packs 8-bit r, g and b into one 24-bit value.
                val v = decode83(blurHash, 2, 6)
                floatArrayOf(toLinear(v shr 16), toLinear((v shr 8) and 255), toLinear(v and 255))
            } else {
                val v = decode83(blurHash, 4 + i * 2, 6 + i * 2)
                // Maps a 0..18 digit to -1..1, squares it while keeping the sign, then scales it;
                // e.g. 18 gives maxAc*punch and 9 gives 0.
                fun q(x: Int) = ((x - 9) / 9f).let { it.pow(2).withSign(it) * maxAc * punch }
                // An AC value packs three base-19 digits as r*361 + g*19 + b.
                floatArrayOf(q(v / (19 * 19)), q((v / 19) % 19), q(v % 19))
            }
        }
        val pixels = IntArray(width * height)
        for (y in 0 until height) for (x in 0 until width) {
            var r = 0f; var g = 0f; var b = 0f
            for (j in 0 until numY) for (i in 0 until numX) {
                // Cosine basis of component (i, j) at pixel (x, y). For i = j = 0 it is 1, so the
                // DC colour is the base that the AC terms vary.
                val basis = (cos(PI * x * i / width) * cos(PI * y * j / height)).toFloat()
                val c = colors[i + j * numX]
                r += c[0] * basis; g += c[1] * basis; b += c[2] * basis
            }
            // Sums above 1 or below 0 are clamped by toSrgb, so overshoot from AC terms saturates.
            pixels[x + y * width] = Color.rgb(toSrgb(r), toSrgb(g), toSrgb(b))
        }
        // The work is width*height*numX*numY cosine pairs, so the bitmap size drives the cost.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
