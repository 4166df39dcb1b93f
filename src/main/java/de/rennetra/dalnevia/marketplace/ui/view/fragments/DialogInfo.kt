/*
 * Mutable holder for an optional dialog title and three description texts.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

data class DialogInfo (
    var title: String? = null,
    var description1: String? = null,
    var description2: String?= null,
    var description3: String?= null
)
