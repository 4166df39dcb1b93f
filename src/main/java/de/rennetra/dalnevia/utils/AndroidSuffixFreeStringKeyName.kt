/*
 * Wraps another key name and removes every ".android" occurrence from it.
 */
package de.rennetra.dalnevia.utils

class AndroidSuffixFreeStringKeyName(private val stringKeyName: StringKeyName) : StringKeyName {
    override val name: String
        get() = stringKeyName.name.replace(".android", "")
}
