/*
 * Starts a StringBuilder holding the given text, and a null argument appends the word null.
 */
package com.garlerex.connector.module_gfit;

public final class StringBuilderHelper {
   public static StringBuilder newBuilder(String initialText) {
      return (new StringBuilder()).append(initialText);
   }
}
