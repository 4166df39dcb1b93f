/*
 * Request payload carrying only a non-null personal number for code verification.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class VerifyCodeRequestData(
    val personalNumber: String,
)
