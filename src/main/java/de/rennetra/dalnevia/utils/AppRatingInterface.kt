package de.rennetra.dalnevia.utils

/** When to ask for a store rating, and what the answers do. */
interface AppRatingInterface {
    fun showRatingPrompt()
    fun openStorePage()
    fun onRatingDismissed()
    fun shouldShowRating(): Boolean
}
