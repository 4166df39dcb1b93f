/*
 * Lists the question codes; each constant's code string matches its name and is reassignable.
 */
package de.rennetra.dalnevia.network.features.profile.model

enum class QuestionCode(var code:String) {
        QRE_001("QRE_001"),
        QRE_002("QRE_002"),
        QRE_003("QRE_003"),
        QRE_004("QRE_004"),
        QRE_005("QRE_005"),
        QRE_006("QRE_006")
}
