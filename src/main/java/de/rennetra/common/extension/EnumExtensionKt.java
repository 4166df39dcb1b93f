/*
 * Final class with no members; it holds nothing to call.
 */
package de.rennetra.common.extension;

public final class EnumExtensionKt {
}
