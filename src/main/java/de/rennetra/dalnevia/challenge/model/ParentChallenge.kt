/*
 * Holds a challenge's shared identity, text, image and activity type, open so subclasses override
 * them.
 */
package de.rennetra.dalnevia.challenge.model

open class ParentChallenge(
    open val id: Int,
    open val title: String,
    open val subtitle: String,
    open val description: String,
    open val image: String,
    open val type: ActivityType
)
