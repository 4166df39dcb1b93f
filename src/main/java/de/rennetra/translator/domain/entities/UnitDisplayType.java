/*
 * Immutable pair of an optional Component and an optional Size. It has value equality, so two
 * instances that hold the same constants, or the same nulls, compare equal and hash alike. Either
 * part may be null on its own.
 */
package de.rennetra.translator.domain.entities;

import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both fields are final and public, so a reader sees the same values for the object's whole life.
 */
@Stable
public final class UnitDisplayType {
   @Nullable
   public final Component component;
   @Nullable
   public final Size size;

   public UnitDisplayType(@Nullable Component component, @Nullable Size size) {
      this.component = component;
      this.size = size;
   }

   @Nullable
   public final Component getComponent() {
      return this.component;
   }

   @Nullable
   public final Size getSize() {
      return this.size;
   }

   @Override
   @NotNull
   public String toString() {
      return "UnitDisplayType(component=" + this.component + ", size=" + this.size + ")";
   }

   /**
    * Computes component hash times 31 plus size hash, using 0 for a null part. With both parts
    * null the result is 0. Enum hashes are identity-based, so the number can differ between runs
    * and should not be stored.
    */
   @Override
   public int hashCode() {
      int sizeHash = 0;
      Component component = this.component;
      int componentHash;
      if (component == null) {
         componentHash = 0;
      } else {
         componentHash = component.hashCode();
      }

      int result = componentHash * 31;
      Size size = this.size;
      if (size != null) {
         sizeHash = size.hashCode();
      }

      return result + sizeHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof UnitDisplayType) {
            UnitDisplayType type = (UnitDisplayType)other;
            // Reference comparison is enough because each enum constant is a single instance. Two
            // nulls also match here, so two all-null pairs are equal.
            if (this.component == type.component && this.size == type.size) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
