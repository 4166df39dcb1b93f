/*
 * Base for the support emails. At construction it gathers user, device and time details into
 * public mutable fields, and subclasses turn those fields into a subject and a body. compose puts
 * together the recipient, subject and body as a Triple. It calls the subclass's getSubject and
 * getBody each time, so any field changed after construction shows up in the next composed email.
 */
package de.rennetra.dalnevia.utils.support_email

import android.os.Build
import ch.css.active365.R
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

abstract class SupportEmail(
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface,
    private val supportKeys: SupportKeysInterface
    ): EmailAddress, EmailSubject, EmailBody, EmailCompose {

    override val recipient: String?
        get() = supportKeys.emptyHint()

    var emailAddress:   String? = null
    var activationCode: String? = null
    var deviceModel:    String? = null
    var osVersion:      String? = null
    var appVersion:     String? = null
    var appName:        String? = null
    var dateTime:       String? = null
    var userName:       String? = null

    /**
     * This block must stay below the field declarations: initializers run top to bottom, so null
     * initializers placed after it would wipe the loaded values.
     */
    init {
        loadUserData()
        setDeviceInfo()
        setDateTime()
    }

    // The build's flavor name is compared with "helsana"
    val identifier: String
        get() = if ("css" == "helsana") userName ?: "" else activationCode ?: ""

    /**
     * A null recipient turns into the text "null" through toString.
     */
    override fun compose(choice: String?): Triple<String, String, String> {

        return Triple(this@SupportEmail.recipient.toString(), this@SupportEmail.getSubject().toString(), this@SupportEmail.getBody().toString())
    }

    private fun setDeviceInfo() {
        deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        // SDK_INT is the API level, so an Android 14 device reports "34", not "14".
        osVersion = Build.VERSION.SDK_INT.toString()
        appVersion = "15.1.0"
        appName = "active365"
    }

    private fun setDateTime() {
        dateTime = resourceManager.getFormattedString(R.string.date_time_parameter) +
                " " + commonUtils.translate("dd-MM-yyyy HH:mm:ss")
    }

    private fun loadUserData() {
        // Each line reads userDataManager.get() again. Email and user name fall back to an empty
        // string, while the activation code stays null when it is missing.
        emailAddress      = userDataManager.get()?.account?.email ?: ""
        activationCode    = userDataManager.get()?.activationCode?.code
        userName          = userDataManager.get()?.account?.userName ?: ""
    }
}
