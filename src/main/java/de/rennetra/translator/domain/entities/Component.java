/*
 * Lists the seven Component constants, which UnitDisplayType pairs with an optional Size.
 */
package de.rennetra.translator.domain.entities;

public enum Component {
   TEASERCARD,
   CONTENTCARD,
   CATEGORYCARD,
   PROGRAMCARD,
   PROGRAMLISTITEM,
   MEDIUMLISTITEM,
   BANNERCARD;

   /**
    * Builds a new array on every call, so a caller may change it freely.
    */
   public static final Component[] allValues() {
      return new Component[]{TEASERCARD, CONTENTCARD, CATEGORYCARD, PROGRAMCARD, PROGRAMLISTITEM, MEDIUMLISTITEM, BANNERCARD};
   }
}
