/*
 * The defaults read texts through resourceManager, and implementing classes override only what
 * differs. Two methods return support_email_address, two format support_email_subject and three
 * format support_email_body with the given arguments.
 */
package de.rennetra.dalnevia.utils

import ch.css.active365.R

/** The support e-mail address, subjects and bodies; a flavour overrides the texts it words otherwise. */
interface SupportKeysInterface {
    val resourceManager: ResourceManagerInterface

    /** The support e-mail address. */
    fun emptyHint(): String = resourceManager.getString(R.string.support_email_address)
    /** The address for general enquiries. */
    fun emailLoginSubject(): String = resourceManager.getString(R.string.support_email_address)
    fun emailSupport(vararg formatArgs: String): String = resourceManager.getFormattedString(R.string.support_email_subject, *formatArgs)
    fun usernameOrEmail(vararg formatArgs: String): String = resourceManager.getFormattedString(R.string.support_email_subject, *formatArgs)
    fun HELP_GENERIC(vararg formatArgs: String): String = resourceManager.getFormattedString(R.string.support_email_help_subject, *formatArgs)
    fun emailChangeSubject(vararg formatArgs: String?): String = resourceManager.getFormattedString(R.string.support_email_body, *formatArgs)
    fun emptyValue(vararg formatArgs: String?): String = resourceManager.getFormattedString(R.string.support_email_body, *formatArgs)
    /**
     * Here null arguments become empty strings. emailChangeSubject and emptyValue pass nulls on to
     * getFormattedString unchanged.
     */
    fun emptyLabel(vararg formatArgs: String?): String = resourceManager.getFormattedString(R.string.support_email_body, *formatArgs.map { it ?: "" }.toTypedArray())
    /** The hint of the login e-mail field. */
    fun getEmailHint(): Int = R.string.email_generic
    /**
     * These three return resource ids, not texts, and the caller resolves them.
     */
    fun getSupportMessage(): Int = R.string.support_message
    fun getSupportNumber(): Int = R.string.support_number
}
