/*
 * Handles the outcome of a single runtime permission request through Dexter's PermissionListener.
 * A grant runs the caller's success action. A denial shows an error snackbar in the optional
 * container, and its action opens the app settings. A rationale request shows a Google Fit dialog
 * whose buttons dismiss it and then continue or cancel the pending request through the
 * PermissionToken.
 */
package de.rennetra.dalnevia.worker

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.SettingsClickListener
import com.karumi.dexter.listener.single.PermissionListener
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.snackbar.HSnackbar
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithMessage

class GoogleFitPermissionListener(
    private val container: ViewGroup?,
    private val activity: Activity,
    private val onSuccessAction: () -> Unit
) : PermissionListener {

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        getClassTag()
        // With a null container no snackbar appears, so a denial gives no visible feedback.
        container?.makeSnackbarWithMessage(
            HSnackbar.SnackbarType.ERROR,
            messageResource = getPhrase(activity, R.string.connection_trouble),
            actionRes = R.string.go_to_settings,
            listener = { openSettings(it) }
        )
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        onSuccessAction()
    }

    /**
     * Dexter waits for continuePermissionRequest or cancelPermissionRequest on the token; the
     * dialog's buttons and dismissal make that call.
     */
    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
        showRationaleDialog(token)
    }

    companion object {
        /**
         * Public so the snackbar action can open the settings screen through Dexter's
         * SettingsClickListener.
         */
        fun openSettings(view: View) { SettingsClickListener().onClick(view) }
        private fun onCancelClicked(token: PermissionToken?, di: DialogInterface, i: Int) {
            di.dismiss()
            token?.cancelPermissionRequest()
        }
        private fun onContinueClicked(token: PermissionToken?, di: DialogInterface, i: Int) {
            di.dismiss()
            token?.continuePermissionRequest()
        }

        /**
         * Back presses or taps outside the dialog reach only this listener, so the pending request
         * is cancelled rather than left waiting.
         */
        private fun onDismissed(token: PermissionToken?, di: DialogInterface) {
            token?.cancelPermissionRequest()
        }
    }

    private fun showRationaleDialog(token: PermissionToken?) {

        // The body phrase gets three format arguments, and each one is the same fixed name.
        AlertDialog.Builder(activity)
            .setTitle(R.string.google_fit)
            .setMessage(
                getPhrase(
                    activity,
                    R.string.google_fit_data_body,
                    "active365",
                    "active365",
                    "active365"
                )
            )
            .setNegativeButton(R.string.cancel_generic) { di: DialogInterface, i: Int ->
                onCancelClicked(
                    token,
                    di,
                    i
                )
            }
            .setPositiveButton(R.string.ok_generic) { di: DialogInterface, i: Int ->
                onContinueClicked(
                    token,
                    di,
                    i
                )
            }
            .setOnDismissListener { di: DialogInterface -> onDismissed(token, di) }
            .show()
    }
}
