/*
 * Holds one shared snackbar; reading before assignment throws.
 */
package de.rennetra.dalnevia.views.snackbar

class GlobalSnackData {
    companion object {
        lateinit var snack: HSnackbar
    }
}
