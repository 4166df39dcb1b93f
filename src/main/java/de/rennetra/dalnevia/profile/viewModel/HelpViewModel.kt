/*
 * Provides the help screen with a debug string. The string puts the Firebase installation token
 * and the stored user token on two labelled lines.
 */
package de.rennetra.dalnevia.profile.viewModel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

class HelpViewModel(
    private val resourceManager: ResourceManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel() {

    private val feedbackText = MutableLiveData<String>()

    fun getDebugInfo(): String {
        return "FID: ${sharedPreferenceManager.getFirebaseInstallationToken()}\nFCM: ${sharedPreferenceManager.getUserToken()}"
    }
}
