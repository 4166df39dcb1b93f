/*
 * Pairs a username with an activation code; both are required and non-null.
 */
package de.rennetra.dalnevia.network.features.authentication.model

data class ActivationCodeRequestData(val username: String,
                                     val activationCode: String)
