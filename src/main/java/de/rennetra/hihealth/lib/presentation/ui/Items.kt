/*
 * Holds a title and an optional link, and the link may be null.
 */
package de.rennetra.hihealth.lib.presentation.ui

internal data class Items(
    val title: String,
    val link: String?
)
