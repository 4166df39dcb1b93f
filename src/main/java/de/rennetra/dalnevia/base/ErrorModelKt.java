/*
 * Empty final class with no members.
 */
package de.rennetra.dalnevia.base;

public final class ErrorModelKt {
}
