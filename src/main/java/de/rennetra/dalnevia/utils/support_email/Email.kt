/*
 * Mutable holder for an email's address, subject and body, each nullable.
 */
package de.rennetra.dalnevia.utils.support_email

data class Email(var emailAddress: String? = null, var subject: String? = null, var body : String? = null)
