/*
 * Keeps the part after the last slash, so "a/b" gives "b" and a name without a slash stays whole.
 */
package de.rennetra.dalnevia.utils

class RegularStringKeyName(private val resourceName: String) : StringKeyName {
    override val name: String
        get() = resourceName.substring(resourceName.lastIndexOf("/") + 1)
}
