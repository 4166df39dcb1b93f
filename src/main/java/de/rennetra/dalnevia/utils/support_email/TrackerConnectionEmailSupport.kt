/*
 * Builds the tracker-connection support mail, with a fixed subject and a formatted body that names
 * the tracker. The tracker name comes from the category passed to compose and is kept in a field.
 * compose must run before getBody for the body to carry that name.
 */
package de.rennetra.dalnevia.utils.support_email

import ch.css.active365.R
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

class TrackerConnectionEmailSupport(commonUtils: CommonUtilsInterface, private val resourceManager: ResourceManagerInterface, userDataManager: UserDataManagerInterface, supportKeys: SupportKeysInterface) :
        SupportEmail(commonUtils, resourceManager, userDataManager, supportKeys) {

    /**
     * Starts empty, so a body built before compose shows no tracker name.
     */
    private var trackerName: String? = ""


    override fun getSubject() = resourceManager.getFormattedString(R.string.email_tracker_subject)

    fun getBodyResId(): Int {
        return R.string.email_support_tracker_android
    }

    override fun getBody(): String = resourceManager.getFormattedString(getBodyResId(), appName, identifier, trackerName, deviceModel, osVersion, appVersion, dateTime)

    override fun compose(category: String?): Triple<String, String, String> {
        // Remembered so that the body can name the tracker
        trackerName = category
        return super.compose(category)
    }

}
