/*
 * A base activity that sets the subclass's layout and snackbar host in onCreate, then offers
 * shared helpers for dialogs, snackbars, opening a PDF, cached view lookup and animated
 * navigation. Subclasses supply the layout through getLayoutResId and the snackbar host through
 * createSnackbarContainer. createSnackbarContainer runs after setContentView, so it can look up
 * views in that layout. Each dialog helper stores the dialog it shows in alertDialog, so
 * dismissAlertDialog closes the most recent one. Snackbar helpers quietly do nothing while
 * snackbarContainer is null.
 */
package de.rennetra.dalnevia.base

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import de.rennetra.dalnevia.utils.DrawingUtils
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import ch.css.active365.R
import com.google.android.material.snackbar.Snackbar
import de.rennetra.dalnevia.utils.applyTextAppearance
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.views.snackbar.HSnackbar
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithResource
import kotlinx.android.synthetic.main.custom_dialog_with_image_btn.view.*

abstract class BaseNoPinActivity : BaseDashboardActivity() {

    // Maps a view id to the view found for it. Only non-null lookups are stored, so a missing id
    // is searched again on every call, and entries are never removed.
    private val viewCache = mutableMapOf<Int, View?>()
    // Null until onCreate assigns it from createSnackbarContainer; every snackbar helper except
    // showErrorSnackBarInLayout checks it and shows nothing while it is null.
    var snackbarContainer: ViewGroup? = null

    // Each dialog helper overwrites this without dismissing the previous dialog, so only the
    // latest dialog can be closed through dismissAlertDialog.
    private var alertDialog: AlertDialog? = null
    // Set only by customDialogWithImageAndBtn.
    private var customDialog: AlertDialog? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int
    // Called once in onCreate, after the content view is set.
    abstract fun createSnackbarContainer(): ViewGroup

    fun customDialogWithImageAndBtn(
        title: String?,
        text: String?,
        imageResource: Int? = null,
        buttonText: String? = null,
        positiveCallback: () -> Unit,
        closeCallback: (() -> Unit)? = null,
        gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
        canceledOnTouchOutside: Boolean = false
    ) {
        // Inflated without a parent, then handed to the builder as the dialog's whole view.
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_with_image_btn, null)
        val builder = AlertDialog.Builder(this, R.style.AlertDialogStyleWithTransparentBg)
            .setView(dialogView)
            .setCancelable(canceledOnTouchOutside)

        // Held so dismissCustomDialog closes it; this is the instance shown below.
        customDialog = builder.create()
        // Each null argument leaves that view's content as the layout defines it.
        imageResource?.let { dialogView.ivImage?.loadImageRes(this, it) }
        text?.let { dialogView.tvText?.text = text }
        title?.let { dialogView.tvTitle?.text = title }
        buttonText?.let { dialogView.btnApply?.text = buttonText }

        // A blank or null buttonText attaches no listener, so positiveCallback can never run from
        // this dialog.
        if (!buttonText.isNullOrBlank()) {
            dialogView.btnApply?.setOnClickListener { view ->
                // Ignore further taps until the view is clickable again
                if (!view.isClickable) return@setOnClickListener
                view.isClickable = false
                positiveCallback.invoke()
                // Taps are accepted again after 300 ms: taps at 0 and 150 ms run the callback
                // once, and a third at 350 ms runs it again.
                view.postDelayed({ view.isClickable = true }, 300)
            }
        }

        // This listener does not dismiss the dialog itself; closing relies on closeCallback, for
        // example by calling dismissCustomDialog.
        dialogView.ivClose?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener
            view.isClickable = false
            closeCallback?.invoke()
            view.postDelayed({ view.isClickable = true }, 300)
        }

        // The held dialog is the one shown; alertDialog is overwritten with it, so
        // dismissAlertDialog closes this custom dialog instead of any earlier alert.
        alertDialog = customDialog?.also {
            it.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // The default gravity centers the dialog both horizontally and vertically.
            it.window?.setGravity(gravity)
            it.show()
        }
    }

    fun showAlertDialog(
        @StringRes message: Int? = null,
        @StringRes title: Int?,
        @StringRes positiveButtonText: Int,
        positiveCallback: () -> Unit,
        @StringRes negativeButtonText: Int? = null,
        negativeCallback: (() -> Unit)? = null,
        messageText: String? = null
    ) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setCancelable(true)
            .setPositiveButton(positiveButtonText) { dialog, _ -> onAlertPositiveClick(positiveCallback) }
        // messageText is applied after this, so when both are given the string replaces the
        // resource message.
        message?.let(builder::setMessage)
        title?.let(builder::setTitle)
        messageText?.let(builder::setMessage)
        negativeCallback?.let {
            // The negative button is added only when negativeCallback is non-null; its label falls
            // back to the generic "no" string.
            builder.setNegativeButton(negativeButtonText ?: R.string.no_generic) { dialog, _ -> onAlertNegativeClick(it) }
        }

        alertDialog = builder.create()
        alertDialog?.show()
        // The message view exists only after show(), so styling must follow it; it is skipped when
        // only messageText was given.
        message?.let { (alertDialog?.findViewById<View>(android.R.id.message) as TextView).setTextAppearance(R.style.Body) }
    }

    fun showAlertDialog(
        message: String?,
        title: String?,
        positiveButtonText: String? = null,
        positiveCallback: () -> Unit,
        negativeButtonText: String? = null,
        negativeCallback: (() -> Unit)? = null,
        gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
        canceledOnTouchOutside: Boolean = false
    ) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setCancelable(canceledOnTouchOutside)
            .setPositiveButton(positiveButtonText ?: getPhraseString(R.string.yes_generic)) { dialog, _ -> onDialogPositiveClick(positiveCallback) }
        message?.let(builder::setMessage)
        title?.let { builder.setTitle(title) }
        negativeCallback?.let { it ->
            builder.setNegativeButton(negativeButtonText ?: getPhraseString(R.string.no_generic)) { dialog, _ -> onDialogNegativeClick(it) }
        }

        alertDialog = builder.create().also {
            it.setCanceledOnTouchOutside(canceledOnTouchOutside)
            it.window?.setGravity(gravity)
            it.show()
        }
        // As in the resource variant, styling runs after show() and only when a message was set.
        message?.let { (alertDialog?.findViewById<View>(android.R.id.message) as TextView).setTextAppearance(R.style.Body) }
    }

    /** Whether a network is connected or connecting. */
    fun isNetworkAvailable(): Boolean =
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting == true

    /** Shows [message] in a dialog whose button runs [onRetry]. */
    fun showError(message: String?, onRetry: (() -> Unit)? = null) =
        DrawingUtils.showMessageDialog(this, message, null, callback = { onRetry?.invoke() })

    fun openPdf(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "application/pdf")
        // The chooser is shown with an empty title.
        val intentChooser = Intent.createChooser(intent, "")
        intentChooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intentChooser)
    }

    fun dismissAlertDialog() {
        // This may also close a custom dialog, because customDialogWithImageAndBtn stores its
        // dialog here too.
        alertDialog?.dismiss()
    }

    fun dismissCustomDialog() {
        customDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before createSnackbarContainer so the container can be found in
        // the inflated layout.
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        this.snackbarContainer = createSnackbarContainer()
    }

    fun showSnackBar(
        @StringRes textId: Int,
        @StringRes actionTextId: Int? = null,
        actionCallback: (() -> Unit)? = null
    ) {
        // makeSnackbarWithResource may return null, in which case nothing is shown.
        this.snackbarContainer?.let { view ->
            view.makeSnackbarWithResource(HSnackbar.SnackbarType.DEFAULT, textId, actionTextId,
                    { actionCallback?.invoke() })?.show()
        }
    }

    fun showSnackBar(
        text: String,
        dismissCallback: (() -> Unit)? = null,
        @StringRes actionTextId: Int? = null,
        actionCallback: (() -> Unit)? = null
    ) {
        this.snackbarContainer?.let { view ->
            val snackBar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            if (actionTextId != null) {
                snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.color_main))
                snackBar.setAction(getString(actionTextId), { _ -> actionCallback?.invoke() })
            }

            snackBar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    super.onDismissed(snackbar, event)
                    // This runs on every dismissal, whatever the event, including a timeout, a
                    // swipe or an action tap.
                    dismissCallback?.invoke()
                }
            })
            // Gives the snackbar a white background, and applies the Body style to its text only
            // when the text view is found.
            snackBar.view.setBackgroundColor(ContextCompat.getColor(this.applicationContext, R.color.white))
            (snackBar.view.findViewById<View>(R.id.snackbar_text) as? TextView)?.applyTextAppearance(R.style.Body)
            snackBar.show()
        }
    }

    fun showErrorSnackBarWithAction(
        @StringRes textId: Int,
        @StringRes actionTextId: Int?,
        actionCallback: (() -> Unit)?
    ) {
        // Behaves like showErrorSnackBarWithBindingActivity: both forwarders ignore the view and
        // only run actionCallback.
        snackbarContainer?.let { container ->
            container.makeSnackbarWithResource(HSnackbar.SnackbarType.ERROR, textId, actionTextId,
                    { onErrorSnackBarAction(actionCallback, it) })?.show()
        }
    }

    fun showErrorSnackBarWithBindingActivity(
        @StringRes textId: Int,
        @StringRes actionTextId: Int? = null,
        actionCallback: (() -> Unit)? = null
    ) {
        snackbarContainer?.let { container ->
            container.makeSnackbarWithResource(HSnackbar.SnackbarType.ERROR, textId, actionTextId,
                    { onErrorBindingSnackBarAction(actionCallback, it) })?.show()
        }
    }

    private fun onErrorBindingSnackBarAction(function: (() -> Unit)?, v: View) {
        function?.invoke()
    }

    fun showErrorSnackBarInLayout(@StringRes textId: Int) {
        // Resolved through the cache and hosted in the llDevices view rather than
        // snackbarContainer; if that id is not found, nothing is shown.
        val view = findViewByIdCached(de.rennetra.dalnevia.R.id.llDevices) as FrameLayout?
        view?.let { container ->
            container.makeSnackbarWithResource(HSnackbar.SnackbarType.ERROR, textId)?.show()
        }
    }

    private fun onErrorSnackBarAction(function: (() -> Unit)?, v: View) {
        function?.invoke()
    }

    private fun onDialogPositiveClick(positiveCallback: () -> Unit) {
        positiveCallback()
    }

    private fun onDialogNegativeClick(negativeCallback: () -> Unit) {
        negativeCallback()
    }

    private fun onAlertPositiveClick(positiveCallback: () -> Unit) {
        positiveCallback()
    }

    private fun onAlertNegativeClick(negativeCallback: () -> Unit) {
        negativeCallback()
    }

    // The first non-null result is kept for later calls. Because the method is open, subclasses
    // may replace the lookup entirely.
    open fun findViewByIdCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    fun startActivityWithDirection(
        intent: Intent,
        direction: Direction,
        requestCode: Int? = null,
        options: Bundle? = null
    ) {
        // The launched activity receives the direction's name under ARG_DIRECTION.
        intent.putExtra("ARG_DIRECTION", direction.name)
        // A null requestCode starts the activity without expecting a result.
        if (requestCode == null) {
            startActivity(intent, options)
        } else {
            startActivityForResult(intent, requestCode, options)
        }
        // The transition is overridden right after the start call. For example, LEFT uses
        // slide_in_right and slide_out_right; any other Direction value keeps the default
        // transition.
        when (direction) {
            Direction.LEFT -> overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            Direction.RIGHT -> overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            Direction.TOP -> overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
            Direction.BOTTOM -> overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            else -> {}
        }
    }
}
