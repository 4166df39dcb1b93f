package de.rennetra.dalnevia.profile.viewModel

import android.content.Intent
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.support_email.SupportEmailBuilder
import de.rennetra.dalnevia.utils.support_email.SupportEmailType

/**
 * Builds an email Intent for contacting support. It maps a ContactType to a SupportEmailType,
 * composes the address, subject and body with SupportEmailBuilder, and passes them to
 * CommonUtilsInterface to create the Intent.
 */
class ContactViewModel(
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface,
    private val supportKeys: SupportKeysInterface,
    private val supportEmailBuilder: SupportEmailBuilder
) : BaseViewModel() {

    /**
     * Callers must pass General, Mindfulness, Nutrition or Movement. For any other type the when
     * yields null, and the !! throws a NullPointerException. The three components are destructured
     * from the composed result, and each is also asserted non-null.
     */
    fun buildSupportIntent(type: ContactType, retry: String?): Intent {
        val (emailAddress, emailSubject, emailText) =
            when (type) {
                ContactType.General -> supportEmailBuilder.createEmail(SupportEmailType.GENERAL).compose()
                ContactType.Mindfulness -> supportEmailBuilder.createEmail(SupportEmailType.MINDFUL).compose()
                ContactType.Nutrition -> supportEmailBuilder.createEmail(SupportEmailType.NUTRITION).compose()
                ContactType.Movement -> supportEmailBuilder.createEmail(SupportEmailType.MOVEMENT).compose()
                else -> null
            }!!
        return commonUtils.prepareEmailIntent(
            emailAddress!!, emailSubject!!, emailText!!, ""
        )
    }
}
