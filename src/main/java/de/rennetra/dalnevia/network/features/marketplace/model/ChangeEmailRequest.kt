/*
 * Request body carrying the single new email address for changeEmail.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class ChangeEmailRequest(val email: String)
