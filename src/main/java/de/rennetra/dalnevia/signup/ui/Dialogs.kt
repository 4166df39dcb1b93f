/*
 * Builds and shows a modal dialog with no title that asks whether to start over or stay, and takes
 * all four labels from phrases. Start over runs the caller's callback and then dismisses the
 * dialog; stay only dismisses it. After a tap, each button ignores further taps for 300 ms.
 */
package de.rennetra.dalnevia.signup.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView

import ch.css.active365.R

import de.rennetra.dalnevia.utils.phrase

class Dialogs {
    companion object {
        fun showStartOver(context: Context, onStartOver: () -> Unit) {
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog is not cancelable, so back presses and outside touches do not close it;
            // only the two buttons do.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_mail_start_over)
            // elements
            val txtTitle = dialog.findViewById<View>(R.id.txtTitle) as? TextView
            val txtMessage = dialog.findViewById<View>(R.id.txtMessage) as? TextView
            val txtStay = dialog.findViewById<View>(R.id.txtStay) as? TextView
            val txtStartOver = dialog.findViewById<View>(R.id.txtStartOver) as? TextView
            // phrases
            txtTitle?.apply { text = phrase(R.string.start_over_popup) }
            txtMessage?.apply { text = phrase(R.string.start_over_popup_mail) }
            txtStay?.apply { text = phrase(R.string.stay_generic) }
            txtStartOver?.apply { text = phrase(R.string.start_over) }
            // listeners
            txtStartOver?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    if (!txtStartOver.isClickable) return
                    txtStartOver.isClickable = false
                    // The callback runs before dismiss, so it executes while the dialog is still
                    // showing.
                    onStartOver()
                    dialog.dismiss()
                    txtStartOver.postDelayed({
                        txtStartOver.isClickable = true
                    }, 300)
                }
            })
            txtStay?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    if (!txtStay.isClickable) return
                    txtStay.isClickable = false
                    dialog.dismiss()
                    txtStay.postDelayed({
                        txtStay.isClickable = true
                    }, 300)
                }
            })
            // Nothing is returned, so callers have no handle to dismiss the dialog themselves.
            dialog.show()
        }
    }
}
