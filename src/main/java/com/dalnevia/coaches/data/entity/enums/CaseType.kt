/*
 * Text case styles, each carrying a string key.
 */
package com.dalnevia.coaches.data.entity.enums

enum class CaseType(val stringName: String) {

CAPITALIZED("capitalized"),
UPPER_CASE("upperCase");

companion object {
    /**
     * Exact, case-sensitive match on "capitalized"; any other string, including unknown ones,
     * yields UPPER_CASE.
     */
    fun convertToTextType(typeName: String): CaseType {
        return when (typeName) {
            CAPITALIZED.stringName -> {
                CAPITALIZED
            }
            else -> UPPER_CASE
        }
    }

}
    }
