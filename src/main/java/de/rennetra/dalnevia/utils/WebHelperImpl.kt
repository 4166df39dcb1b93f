/*
 * Sends a link either to a Custom Tab or to the app's own WebActivity, choosing by the link's type
 * in closeWebView. The Custom Tab path colours the toolbar with the main colour resource and
 * applies the direction's slide animation pair on entry and on exit. It also uses the properties'
 * exit icon as the close button. The WebActivity path passes the URL and exit icon in an intent
 * and starts it with a leftward transition.
 */
package de.rennetra.dalnevia.utils

import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import ch.css.active365.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.getSlideAnimations
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.web.WebActivity

class WebHelperImpl : WebHelper {
    override fun openWebView(properties: WebHelperProperties) {
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(properties.activity, R.color.color_main))
            .build()

        // The same animation pair is used for starting and for exiting: first as the incoming
        // animation, second as the outgoing one.
        val builder = CustomTabsIntent.Builder()
            .setStartAnimations(
                properties.activity,
                properties.direction.getSlideAnimations().first,
                properties.direction.getSlideAnimations().second
            )
            .setExitAnimations(
                properties.activity,
                properties.direction.getSlideAnimations().first,
                properties.direction.getSlideAnimations().second
            )
            .setShowTitle(true)


        val intent = builder
            .setCloseButtonIcon(ContextCompat.getDrawable(properties.activity, properties.exitIcon)?.toBitmap()!!)
            .setDefaultColorSchemeParams(params)
            .build()

        // A null link url opens nothing here; openInWebActivity substitutes an
        // empty string.
        intent.launchUrl(properties.activity, Uri.parse(properties.link.url ?: return))
    }

    override fun closeWebView(properties: WebHelperProperties) {
        // EXTERNAL links open in the in-app WebActivity and BROWSER links in a Custom Tab; any
        // other type does nothing.
        when (properties.link.type) {
            LinkType.EXTERNAL -> {
                openInWebActivity(properties)
            }
            LinkType.BROWSER -> {
                openWebView(properties)
            }
            else -> {
            }

        }
    }

    private fun openInWebActivity(properties: WebHelperProperties) {
        val intent = WebActivity.createIntent(
            properties.activity,
            properties.link.url ?: "",
            exitIcon = properties.exitIcon
        )
        // The transition is fixed to LEFT here, whatever properties.direction holds.
        properties.activity.startActivityWithDirection(intent, Direction.LEFT)
    }
}
