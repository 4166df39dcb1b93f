/*
 * Maps a SupportEmailType to the SupportEmail subclass that writes that kind of support mail. Each
 * subclass gets the same four collaborators this builder was given. Every call returns a new
 * instance, which the caller then uses to compose the message.
 */
package de.rennetra.dalnevia.utils.support_email

import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

class SupportEmailBuilder(private val commonUtils: CommonUtilsInterface,
                          private val resourceManager: ResourceManagerInterface,
                          private val userDataManager: UserDataManagerInterface,
                          private val supportKeys: SupportKeysInterface) {

    /**
     * The when is used as an expression with no else branch, so it must cover every type; a new
     * SupportEmailType will not compile until it gets a case here.
     */
    fun createEmail(type: SupportEmailType): SupportEmail {
        return when (type) {
            SupportEmailType.GENERAL -> GeneralEmailSupport(commonUtils, resourceManager, userDataManager, supportKeys)
            SupportEmailType.NUTRITION -> NutritionEmailSupport(commonUtils, resourceManager, userDataManager, supportKeys)
            SupportEmailType.MINDFUL -> MindfulnessEmailSupport(commonUtils, resourceManager, userDataManager, supportKeys)
            SupportEmailType.MOVEMENT -> MovementEmailSupport(commonUtils, resourceManager, userDataManager, supportKeys)
            SupportEmailType.TRACKER -> TrackerConnectionEmailSupport(commonUtils, resourceManager, userDataManager, supportKeys)
        }
    }

}
