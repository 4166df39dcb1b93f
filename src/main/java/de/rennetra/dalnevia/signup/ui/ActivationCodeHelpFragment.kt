/*
 * Shows the activation-code help screen, binding phrases to the invalid-id, expired-logout and
 * support texts. Tapping the support link opens a support email from the register-help view model.
 * Views are found through the same viewCache scheme as on the blocked-account screen, and
 * initViews empties the cache before any lookup.
 */
package de.rennetra.dalnevia.signup.ui

import android.view.View
import android.widget.TextView

import ch.css.active365.R as ActiveR

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.upperAppName

class ActivationCodeHelpFragment : HelpFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    companion object {

        fun newInstance() = ActivationCodeHelpFragment()
    }

    override fun getLayoutResId(): Int {
        return ActiveR.layout.activation_code_help_fragment
    }

    override fun initViews() {
        viewCache.clear()
        bindContent()
        val txtSupport = findCachedView(R.id.txtContactSupport) as TextView?
        txtSupport?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                // Taps in the 300 ms after a handled tap return here, because the link stays
                // unclickable until the delayed post runs.
                if (!txtSupport.isClickable) return
                txtSupport.isClickable = false
                // No code is passed here, so the email is built from an empty string.
                launchEmailChooser(getRegisterHelpViewModel().createLoginHelpEmail(""))
                txtSupport.postDelayed({
                    txtSupport.isClickable = true
                }, 300)
            }
        })
    }

    override fun setupListeners() {
        // This method registers no listener; calling it clears the user session through the view
        // model.
        getRegisterHelpViewModel().clearUserSession()
    }

    fun bindContent() {
        // invalid id
        findCachedView(R.id.txtIdInvalid)?.apply {
            this as TextView
            text = phrase(ActiveR.string.id_invalid_android, "active365".upperAppName())
        }
        // expired
        findCachedView(R.id.txtExpiredLogout)?.apply {
            this as TextView
            text = phrase(ActiveR.string.expired_logout)
        }
        // contact support
        findCachedView(R.id.txtContactSupport)?.apply {
            this as TextView
            text = phrase(ActiveR.string.contact_support)
        }
    }

    fun findCachedView(resId: Int): View? {
        val cachedView = viewCache[resId]
        // A cache hit skips findViewById. A miss while the fragment has no view returns null and
        // stores nothing.
        return cachedView ?: view?.findViewById<View?>(resId)?.also { viewCache[resId] = it }
    }
}
