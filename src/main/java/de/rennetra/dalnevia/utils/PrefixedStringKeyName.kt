/*
 * This wrapper rewrites another StringKeyName's name to start with "css.", replacing a leading
 * "hum." rather than stacking both. The name is rebuilt from the wrapped key on every read.
 */
package de.rennetra.dalnevia.utils

class PrefixedStringKeyName(
    private val stringKeyName: StringKeyName,
) : StringKeyName {

    override val name: String
        get() {
            // With this key fixed, the prefixed branch is always the one taken.
            val selectedClientKey = "css"
            return if (selectedClientKey == "dalnevia") {
                stringKeyName.name
            } else {
                buildPrefixedName()
            }
        }

    /**
     * Example: "hum.title" becomes "css.title", and "title" becomes "css.title".
     */
    private fun buildPrefixedName(): String {
        // replace removes every "hum.", not only the leading one, so "hum.a.hum.b" becomes
        // "css.a.b".
        return buildString {
            if (stringKeyName.name.startsWith("hum.")) {
                append("css.")
                append(stringKeyName.name.replace("hum.", ""))
            } else {
                append("css.")
                append(stringKeyName.name)
            }
        }
    }
}
