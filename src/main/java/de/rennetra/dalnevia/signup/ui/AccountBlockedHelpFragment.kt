/*
 * Shows the help screen for a blocked account. It fills the layout's icon, title, body and support
 * link with phrases, and a tap on the support link opens an email built by the register-help view
 * model. Views are looked up through findCachedView, which keeps found views in viewCache;
 * initViews empties that cache before binding, so each lookup reads the current layout. After a
 * tap the link is disabled for 300 ms, so further taps in that window are ignored.
 */
package de.rennetra.dalnevia.signup.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ch.css.active365.R as ActiveR

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.loadImageRes

class AccountBlockedHelpFragment : HelpFragment() {

    /**
     * Entries refer to views of one inflated layout and are cleared when a new view is set up.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    companion object {

        fun newInstance() = AccountBlockedHelpFragment()
    }

    override fun getLayoutResId(): Int {
        return ActiveR.layout.account_blocked_fragment
    }

    override fun initViews() {
        viewCache.clear()
        bindContent()
        val txtSupport = findCachedView(R.id.txtContactSupport) as TextView?
        txtSupport?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                // This guard drops taps that arrive while the link is disabled; the delayed post
                // below restores clickability.
                if (!txtSupport.isClickable) return
                txtSupport.isClickable = false
                // The code is read from the fragment arguments under ARG_CODE; missing arguments
                // or a missing key give an empty string.
                launchEmailChooser(getRegisterHelpViewModel().createLoginHelpEmail(arguments?.getString("ARG_CODE") ?: ""))
                txtSupport.postDelayed({
                    txtSupport.isClickable = true
                }, 300)
            }
        })
    }

    override fun setupListeners() {}

    fun bindContent() {
        // error icon
        context?.let { ctx ->
            (findCachedView(R.id.imgAccountBlocked) as ImageView?)?.apply {
                this.loadImageRes(ctx, ActiveR.drawable.view_error_2)
            }
        }
        // screen title
        findCachedView(R.id.txtAccountBlockedTitle)?.apply {
            this as TextView
            text = phrase(ActiveR.string.account_lock_support_screen_title)
        }
        // screen body
        findCachedView(R.id.txtAccountBlockedBody)?.apply {
            this as TextView
            text = phrase(ActiveR.string.account_lock_support_screen_body_android, "active365")
        }
        // contact support
        findCachedView(R.id.txtContactSupport)?.apply {
            this as TextView
            text = phrase(ActiveR.string.contact_support)
        }
    }

    fun findCachedView(resId: Int): View? {
        val cachedView = viewCache[resId]
        // Only non-null results are stored, so an id absent from the layout is searched again on
        // each call; with no fragment view yet, null is returned and nothing is cached.
        return cachedView ?: view?.findViewById<View?>(resId)?.also { viewCache[resId] = it }
    }
}
