/*
 * Empty final class with no members; it adds no behaviour.
 */
package de.rennetra.dalnevia.utils;

public final class ViewStubExtensionKt {
}
