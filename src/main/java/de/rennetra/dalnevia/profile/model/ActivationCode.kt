/*
 * Pairs a nullable activation code with a nullable expiration Date.
 */
package de.rennetra.dalnevia.profile.model

import java.util.Date

data class ActivationCode(
    var code: String?,
    var expirationDate: Date?
)
