/*
 * A support e-mail is split into recipient, subject and body. EmailCompose's build forwards to
 * compose with the same choice, so overriding compose changes both. Only compose defaults choice
 * to null.
 */
package de.rennetra.dalnevia.utils.support_email

/** Who a support e-mail goes to. */
interface EmailAddress {
    val recipient: String?
}

/** The subject line of a support e-mail. */
interface EmailSubject {
    fun getSubject(): String
}

/** The text of a support e-mail. */
interface EmailBody {
    fun getBody(): String
}

/** Puts a support e-mail together: recipient, subject and body, for the topic [choice] where there is one. */
interface EmailCompose {
    fun compose(choice: String? = null): Triple<String, String, String>

    /** The name the tracker screen uses for [compose]. */
    fun build(choice: String?) = compose(choice)
}
