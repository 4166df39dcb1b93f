/*
 * Final class with no members, so it offers nothing beyond its implicit public constructor.
 */
package de.rennetra.dalnevia.worker.helpers;

public final class OptionalKt {
}
