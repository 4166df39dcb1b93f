/*
 * Marks onboarding as finished in shared preferences and sends the user's opt-in choice to the
 * profile service. The request's subscription is kept in the inherited disposables, so it is tied
 * to the view model's lifetime.
 */
package de.rennetra.dalnevia.signup.viewmodel

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

class FinalOnBoardingViewModel(
    private val preferenceManager: SharedPreferenceManager,
    private val profileInteractor: ProfileInteractorInterface
) : BaseViewModel() {
    fun completeOnboarding() {
        preferenceManager.setOnboardingDone(true)
    }

    /**
     * onSaved runs only after the request succeeds; on failure it is never invoked, so callers
     * cannot rely on it as a completion signal.
     */
    fun saveOptIns(userOptIns: String, optIn: Boolean, onSaved: () -> Unit) {
        disposables.add(
            profileInteractor.setOptIns(userOptIns, optIn)
                .subscribe({
                    onOptInsSaved {
                        onSaved()
                    }
                }, {
                    onSaveOptInsError(it)
                })
        )
    }

    private fun onOptInsSaved(onSaved: () -> Unit) {
        onSaved()
    }

    private fun onSaveOptInsError(e: Throwable) {
        // Errors while saving the opt-ins are ignored
    }
}
