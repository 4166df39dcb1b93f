package de.rennetra.dalnevia.challenge.adapters

/**
 * An image resource id of -1 means the row shows text only.
 */
class HowToDisconnectElement(
        val imageResId: Int, // drawable resource id, -1 for no image
        val text: String
)
