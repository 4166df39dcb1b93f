/*
 * Fetches the remote feature configuration through AppConfigInteractor, publishes it in the static
 * AppConfig.featureConfig and mirrors the "newGarlerexEnv" flag into SharedPreferenceManager. Two
 * pipelines of the same shape differ only in which LiveData they drive, so a screen observing one
 * state never sees the other load's progress. Construction starts the primary load and, when
 * biologicAge is on at that moment, a BAM setup. It also holds a rewards menu title and icon in
 * memory, which storeLoadingState writes to preferences and restoreLoadingState reassigns from
 * preference getters.
 */
package de.rennetra.dalnevia.dashboard

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse
import de.rennetra.dalnevia.network.features.bam.BAMInteractor
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class AppConfigViewModel(
    private val appConfigInteractor: AppConfigInteractor,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val appConfig: AppConfig,
    private val bamInteractor: BAMInteractor
) : BaseViewModel() {

    // Separate LiveData properties for primary and secondary loading
    val primaryFeatureConfigState = MutableLiveData<ScreenState<FeatureConfigResponse>>()
    /**
     * Each state goes to Loading on every subscription, then ends in Success or Error for one call
     * of its load method.
     */
    val secondaryFeatureConfigState = MutableLiveData<ScreenState<FeatureConfigResponse>>()

    /**
     * Only this class assigns it; null means no rewards menu item is held.
     */
    var rewardsMenuTitle: String? = null
        private set
    /**
     * Has no getter and is read only by storeLoadingState.
     */
    private var rewardsMenuIcon: Int? = null

    // Retry count for both loads
    private val retryCount = 3L

    /**
     * The BAM check runs right after the load is started and reads whatever
     * AppConfig.featureConfig holds at that moment; it is not run again when a load completes.
     */
    init {
        // Start with the primary load
        loadFeatureConfig()
        setupBamInfoIfEnabled()
    }

    /**
     * Load feature configuration, retrying up to [retryCount] times
     */
    fun loadFeatureConfig() {
        // doOnSubscribe sits before retry, so each resubscription sets Loading again; retry(3)
        // allows up to 4 attempts before the error handler runs.
        disposables.add(
            appConfigInteractor.getFeatureConfig()
                .doOnSubscribe { primaryFeatureConfigState.value = ScreenState.Loading  }
                .retry(retryCount)
                .subscribe(
                    { response ->
                        response.let {
                            // The global config must be stored before the flag is read, because
                            // storeNewGarlerexEnvFlag reads it back through
                            // AppConfig.isFeatureEnabled.
                            AppConfig.featureConfig = it
                            storeNewGarlerexEnvFlag()
                        }
                        // Success is posted only after the global config and the stored flag are
                        // updated, so observers can read AppConfig right away.
                        primaryFeatureConfigState.value = ScreenState.Success(response)

                    },
                    { throwable ->
                        throwable.localizedMessage
                        // Reached only after all attempts fail; a null localizedMessage falls back
                        // to the fixed text.
                        primaryFeatureConfigState.value = ScreenState.Error(
                            throwable.localizedMessage ?: "Failed to load feature flip"
                        )
                    }
                ))
    }

    /**
     * Load feature configuration again, reporting to [secondaryFeatureConfigState]
     */
    fun loadSecondaryFeatureConfig() {
        // Both loads write the same static AppConfig.featureConfig, so whichever completes last
        // decides the global flags.
        disposables.add(
            appConfigInteractor.getFeatureConfig()
                .doOnSubscribe { secondaryFeatureConfigState.value = ScreenState.Loading  }
                .retry(retryCount)
                .subscribe(
                    { response ->
                        response.let {
                            AppConfig.featureConfig = it
                            storeNewGarlerexEnvFlag()
                        }
                        secondaryFeatureConfigState.value = ScreenState.Success(response)

                    },
                    { throwable ->
                        throwable.localizedMessage
                        secondaryFeatureConfigState.value = ScreenState.Error(
                            throwable.localizedMessage ?: "Failed to load feature flip"
                        )
                    }
                ))
    }

    fun isBiologicAgeEnabled(): Boolean {
        // Answers from the static config, so the result follows whichever load last stored a
        // response.
        return AppConfig.isFeatureEnabled("biologicAge")
    }

    fun isHiHealthEnabled(): Boolean {
        return AppConfig.isFeatureEnabled("hiHealth")
    }

    private fun storeNewGarlerexEnvFlag() {
        // Persists the "newGarlerexEnv" flag through setNewGarlerex, so it survives the next start
        // without waiting for a network call.
        sharedPreferenceManager.setNewGarlerex(AppConfig.isFeatureEnabled("newGarlerexEnv"))
    }

    /**
     * A null title leaves both fields unchanged, so the icon is dropped along with it.
     */
    fun setRewardsMenuItem(title: String?, icon: Int){
        if(title != null) {
            rewardsMenuTitle = title
            rewardsMenuIcon = icon
        }
    }

    private fun setupBamInfoIfEnabled() {
        // The flag is read from the static config, so BAM setup is skipped when biologicAge is off
        // at call time.
        if(!isBiologicAgeEnabled()) return
        viewModelScope.launch {
            // catch swallows any error and collect discards the values; the job is cancelled when
            // the ViewModel is cleared.
            bamInteractor.setupBAMInfo().catch { }.collect {}
        }
    }

    fun removeItem() {
        // Clears memory only; the stored preferences keep their values until storeLoadingState
        // runs.
        rewardsMenuTitle = null
        rewardsMenuIcon = null
    }

    fun restoreLoadingState(){
        // Overwrites both fields unconditionally, including with null.
        rewardsMenuTitle = sharedPreferenceManager.getActivationCode()
        rewardsMenuIcon = sharedPreferenceManager.getSyncCount()
    }

    fun storeLoadingState(){
        sharedPreferenceManager.setRewardsMenuTitle(rewardsMenuTitle)
        // A missing icon is stored as 0.
        sharedPreferenceManager.setRewardsMenuIcon(rewardsMenuIcon ?: 0)
    }

    fun matchesLoadingString(loadingString: String) : Boolean {
        // True when no activation code is stored or it equals loadingString; the preference is
        // read twice.
        return sharedPreferenceManager.getActivationCode() == null || sharedPreferenceManager.getActivationCode() == loadingString
    }
}
