/*
 * Builds the tutorial pages shown while connecting or disconnecting a data source, as
 * WearableSetupTutorialItem values filled with localized text from getPhrase. getTutorialItems is
 * the entry point: an unconnected source gets an intro page from createConnectTutorial followed by
 * a button page from createConnectButtonTutorial, and a connected source gets a single disconnect
 * page. The Google Fit source, matched by its exact type name, gets extra intro text and its own
 * button type and label. Nothing is stored between calls.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import android.app.Activity

import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem
import de.rennetra.dalnevia.wearable.ui.view.screens.ButtonType

class WearableSetupViewModel : BaseViewModel() {
    /**
     * For Google Fit the description is step one and step two joined by two line separators,
     * giving one blank line between them; other sources get only step one here, because their step
     * two is shown on the button page.
     */
    fun createConnectTutorial(activity: Activity, source: DataSource) =
        WearableSetupTutorialItem(
            source.imagePath,
            getPhrase(activity, R.string.howto_connect_tracker_android, source.typeName),
            if (source.typeName == "Google Fit") {
                getPhrase(
                    activity,
                    R.string.howto_connect_tracker_1_android,
                    source.typeName,
                    "active365"
                ) + "${System.getProperty("line.separator")}${System.getProperty("line.separator")}" + getPhrase(
                    activity,
                    R.string.howto_connect_tracker_2_android,
                    "active365", source.typeName, source.typeName, getPhrase(activity, R.string.log_in_google)
                )
            } else {
                getPhrase(
                    activity,
                    R.string.howto_connect_tracker_1_android,
                    source.typeName,
                    "active365"
                )
            },
            getPhrase(activity, R.string.cancel_generic),
            getPhrase(activity, R.string.next_generic)
        )

    /**
     * The title and description take the fixed literal rather than the source's type name; only
     * the image comes from the source.
     */
    fun createDisconnectTutorial(activity: Activity, source: DataSource) =
        WearableSetupTutorialItem(
            source.imagePath,
            getPhrase(activity, R.string.howto_connect_tracker_android, "active365"),
            getPhrase(activity, R.string.disconnect_health_android, "active365"),
            getPhrase(activity, R.string.cancel_generic),
            getPhrase(activity, R.string.disconnect_generic)
        )

    /**
     * Page order matters: the connect intro comes before the button page, so the list holds two
     * items when not connected and one when connected.
     */
    fun getTutorialItems(activity: Activity, isConnected: Boolean, dataSource: DataSource) =
        arrayListOf<WearableSetupTutorialItem>().apply {
            if (!isConnected) {
                add(createConnectTutorial(activity, dataSource))
                add(createConnectButtonTutorial(activity, dataSource))
            } else {
                createDisconnectTutorial(activity, dataSource).also {
                    add(it)
                }
            }
        }

    /**
     * type and buttonText start with the generic defaults (OK and the connect phrase), and only
     * the Google Fit branch overwrites them.
     */
    fun createConnectButtonTutorial(activity: Activity, source: DataSource): WearableSetupTutorialItem {
        var type = ButtonType.OK
        var buttonText = getPhrase(activity, R.string.connect_generic)
        val description = if (source.typeName == "Google Fit") {
            type = ButtonType.CONNECT
            buttonText = getPhrase(activity, R.string.log_in_google)
            getPhrase(
                activity,
                R.string.howto_connect_tracker_gf_android
            )
        } else {
            // buttonText still holds the connect phrase here, so step two for non Google Fit
            // sources quotes the same label that the page's button shows.
            getPhrase(
                activity,
                R.string.howto_connect_tracker_2_android,
                "active365", source.typeName, source.typeName, buttonText
            )
        }
        // Unlike the intro page, whose button reads "next", this page's button uses buttonText and
        // carries the chosen type.
        return WearableSetupTutorialItem(
            source.imagePath,
            getPhrase(activity, R.string.howto_connect_tracker_android, source.typeName),
            description,
            getPhrase(activity, R.string.cancel_generic),
            buttonText,
            type
        )
    }
}
