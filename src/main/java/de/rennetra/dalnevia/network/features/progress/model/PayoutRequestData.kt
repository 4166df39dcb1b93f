/*
 * Email and full name for a payout request, both required and non-null.
 */
package de.rennetra.dalnevia.network.features.progress.model

class PayoutRequestData(
    val email: String,
    val fullName: String
)
