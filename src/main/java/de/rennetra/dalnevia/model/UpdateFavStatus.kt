/*
 * Pairs an item id with the favourite flag to set on it.
 */
package de.rennetra.dalnevia.model

data class UpdateFavStatus(val id:Int, val isFavourite: Boolean)
