/*
 * Generic over a type comparable with itself or a supertype; it declares no methods, and its
 * DefaultImpls holder is empty.
 */
package de.rennetra.dalnevia.worker.helpers;

public interface ClosedRange<T extends Comparable<? super T>> {
   final class DefaultImpls {
   }
}
