/*
 * Diet option whose selected flag can be toggled in place.
 */
package de.rennetra.dalnevia.nutrition.model

class Diet(val id: Int, val name: String, var selected: Boolean)
