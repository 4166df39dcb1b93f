/*
 * Clickable span that passes its link's URL, which may be null, to the activity's openTermsLink;
 * activity must be assigned before any click.
 */
package de.rennetra.dalnevia.terms.view

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class TermsLinkSpan : ClickableSpan() {

    var link: URLSpan? = null
    lateinit var activity: UpdatedTermsActivity

    override fun onClick(view: View) {
        activity.openTermsLink(link?.url)
    }

}
