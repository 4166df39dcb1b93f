/*
 * Holds the key for a character XOR decoder and runs that decoder once when the class loads. The
 * static block sets the key through initKey, then calls decode with a one-element array that
 * receives the decoded text.
 */
package com.garlerex.connector.sdk;

import android.graphics.Color;

import com.strings.cipher.XorCipher;

public final class Environment {

  public static long cipherKey;
  public static int flowCounter = 1;

  static {
    // initKey must run first because decode reads cipherKey.
    initKey();
    int length = 1 - Color.red(0);
    Object[] result = new Object[1];
    decode("", length, result);
    ((String) result[0]).intern();
    new Environment();
    // Results are never used
    int next = flowCounter + 63;
    int nextMod = next % 128;
    int nextParity = next % 2;
  }

  private Environment() {
  }

  /** Decodes an obfuscated string and stores the result in out[0]. */
  public static void decode(String encoded, int length, Object[] out) {
    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String decoded;
    // XorCipher keeps index and offset in static fields, so this lock stops concurrent decoders
    // from overwriting each other's loop state.
    synchronized (XorCipher.lock) {
      char[] buffer = XorCipher.initBuffer(Environment.cipherKey, input, length);
      XorCipher.index = 4;
      while (true) {
        int position = XorCipher.index;
        if (position >= buffer.length) {
          break;
        }
        position -= 4;
        XorCipher.offset = position;
        int current = XorCipher.index;
        // At index 6 the offset is 2, so the char is XORed with buffer[2] and with the low 16 bits
        // of 2 * cipherKey.
        buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ XorCipher.offset * Environment.cipherKey);
        XorCipher.index++;
      }
      // The first four characters are the header, not part of the text
      decoded = new String(buffer, 4, buffer.length - 4);
    }
    out[0] = decoded;
  }

  public static void initKey() {
    cipherKey = 1267543035691370121L;
  }

}
