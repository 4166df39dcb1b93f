/*
 * Base for request payloads that carry a language and a default domain, both reassignable.
 */
package de.rennetra.dalnevia.network.features.authentication.model

abstract class UserBaseRequestData(var language: String, var domain: String = "android.healthapp.example")
