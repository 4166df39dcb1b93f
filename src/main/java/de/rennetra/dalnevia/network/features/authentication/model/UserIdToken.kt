/*
 * Wraps an ID token with terms acceptance and a defaulted origin.
 */
package de.rennetra.dalnevia.network.features.authentication.model

class UserIdToken(val idToken: String, val acceptTerms: Boolean?, val tokenOrigin: String = "HELSANA")
