/*
 * Builds the pages of the tracker setup tutorial for one data source from formatted string
 * resources. buildTutorialItems picks the flow: a source that is not connected gets a two-page
 * connect sequence, and a connected one gets a single disconnect page. Google Fit is recognised by
 * an exact match on its type name and gets its own description and a Google log-in button.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import android.app.Activity

import ch.css.active365.R

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem
import de.rennetra.dalnevia.wearable.ui.view.screens.ButtonType

import java.util.ArrayList

class WearableSetupTutorialViewModel : BaseViewModel() {
    /**
     * The title always names the tracker type. Only the body text differs between Google Fit and
     * other trackers.
     */
    fun buildConnectTutorialItem(activity: Activity, dataSource: DataSource) =
        WearableSetupTutorialItem(
            image = dataSource.imagePath,
            title = activity.phrase(R.string.howto_connect_tracker_android, dataSource.typeName),
            text = if (dataSource.typeName == "Google Fit") activity.phrase(
                R.string.howto_connect_health_descr_android,
                "SampleApp", dataSource.typeName, dataSource.typeName
            ) else activity.phrase(
                R.string.howto_connect_tracker_1_android,
                dataSource.typeName, "SampleApp"
            ),
            btnCancel = activity.phrase(R.string.cancel_generic),
            btnNext = activity.phrase(R.string.next_generic)
        )

    /**
     * The next button uses the disconnect label instead of the generic next label.
     */
    fun buildDisconnectTutorialItem(activity: Activity, dataSource: DataSource) =
        WearableSetupTutorialItem(
            image = dataSource.imagePath,
            title = activity.phrase(
                R.string.disconnect_from_tracker_android,
                dataSource.typeName
            ),
            text = activity.phrase(R.string.disconnect_health_android, "SampleApp"),
            btnCancel = activity.phrase(R.string.cancel_generic),
            btnNext = activity.phrase(R.string.disconnect_generic)
        )

    /**
     * Each of the three locals is assigned once in each branch. Google Fit gets ButtonType.CONNECT
     * with the Google log-in label. Any other type gets ButtonType.OK with the connect label,
     * which the description also quotes, so the text and the button use the same wording.
     */
    fun buildConnectConfirmItem(activity: Activity, dataSource: DataSource): WearableSetupTutorialItem {
        val buttonType: ButtonType
        val next: String
        val description: String

        if (dataSource.typeName == "Google Fit") {
            description = activity.phrase(R.string.howto_connect_tracker_gf_android)
            buttonType = ButtonType.CONNECT
            next = activity.phrase(R.string.log_in_google)
        } else {
            description = activity.phrase(
                R.string.howto_connect_tracker_2_android,
                "SampleApp", dataSource.typeName, dataSource.typeName, activity.phrase(R.string.connect_generic)
            )
            buttonType = ButtonType.OK
            next = activity.phrase(R.string.connect_generic)
        }

        return WearableSetupTutorialItem(
            image = dataSource.imagePath,
            title = activity.phrase(R.string.howto_connect_tracker_android, dataSource.typeName),
            text = description,
            btnCancel = activity.phrase(R.string.cancel_generic),
            btnNext = next,
            buttonType = buttonType
        )
    }

    /**
     * Returns a new list on each call. For example, isConnected false yields the connect page
     * followed by the confirm page, while true yields only the disconnect page.
     */
    fun buildTutorialItems(
        activity: Activity,
        isConnected: Boolean, dataSource: DataSource
    ): ArrayList<WearableSetupTutorialItem> {
        val tutorials = ArrayList<WearableSetupTutorialItem>()
        if (isConnected.not()) {
            tutorials.add(buildConnectTutorialItem(activity, dataSource))
            tutorials.add(buildConnectConfirmItem(activity, dataSource))
        } else {
            tutorials.add(buildDisconnectTutorialItem(activity, dataSource))
        }
        return tutorials
    }
}
