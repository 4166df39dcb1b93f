/*
 * Navigation requests: go to given NavDirections, or go back.
 */
package de.rennetra.dalnevia.utils

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class ToDirection(val directions: NavDirections) : NavigationCommand()
    object Back : NavigationCommand()
}
