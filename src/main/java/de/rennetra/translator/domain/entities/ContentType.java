/*
 * Enumerates the eleven content types. allValues builds a fresh array on each call in declaration
 * order, so edits to it never reach other callers.
 */
package de.rennetra.translator.domain.entities;

public enum ContentType {
   TEASER,
   SESSION,
   PROGRAM,
   RECIPE,
   CATEGORY,
   COMPANY_TEASER,
   HUNITTRANSACTIONS,
   TOTALHUNITS,
   SUBTOTALHUNITS,
   CAPPINGHUNITS,
   EVENT;

   public static final ContentType[] allValues() {
      return new ContentType[]{TEASER, SESSION, PROGRAM, RECIPE, CATEGORY, COMPANY_TEASER, HUNITTRANSACTIONS, TOTALHUNITS, SUBTOTALHUNITS, CAPPINGHUNITS, EVENT};
   }
}
