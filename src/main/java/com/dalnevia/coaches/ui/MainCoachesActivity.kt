/*
 * Hosts the coaching flow, which host code starts through the companion init: init stores
 * callbacks and the API URL in shared static state, then launches this activity with the key and
 * UI options as intent extras. On create, the activity observes the view model to toggle the
 * progress bar, open the language or home screen, or route API errors to an error screen with
 * retry. Network state is tracked two ways: a system network callback shows or clears the network
 * error screen, and a main-thread poll runs every five seconds. Both sort bandwidth into GOOD or
 * POOR in the static connectionQuality and notify the registered listener, and onDestroy tears
 * both down.
 */
package com.dalnevia.coaches.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.dalnevia.coaches.data.entity.ConnectionQuality
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.databinding.ActivityCoachesMainBinding
import com.dalnevia.coaches.networking.error.ApiError
import com.dalnevia.coaches.networking.error.ErrorType
import com.dalnevia.coaches.ui.fragment.error.IssueApiFragment
import com.dalnevia.coaches.ui.fragment.error.IssueNetworkFragment
import com.dalnevia.coaches.ui.fragment.home.HomeFragment
import com.dalnevia.coaches.ui.fragment.onboard.LanguageFragment
import com.dalnevia.coaches.utils.DateTimeUtils
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.MainCoachesViewModel

class MainCoachesActivity : BaseActivity() {

    /**
     * Implemented by the code that calls init and kept in the companion, so string,
     * formatted-string and font lookups can be answered by the host app.
     */
    interface ResCallback {
        fun getString(@StringRes resId: Int): String?
        fun getFormattedString(@StringRes resId: Int, vararg args: String): String?
        fun getTypeface(fontName: String): Typeface?
    }

    /**
     * Host-supplied sink for analytics events, stored statically by init.
     */
    interface AnalyticsCallback {
        fun logEvent(eventName: String, params: Bundle)
    }

    interface ConnectionQualityCallback {
        fun onConnectionQualityChanged(quality: ConnectionQuality)
    }

    /**
     * Inflated on first access, which happens when BaseActivity.onCreate calls setContentView with
     * its root.
     */
    override val binding by lazy { ActivityCoachesMainBinding.inflate(LayoutInflater.from(this)) }

    private val viewModel: MainCoachesViewModel by viewModels()

    private val connectivityManager: ConnectivityManager by lazy {
        getSystemService(ConnectivityManager::class.java)
    }

    /**
     * Bound to the main looper, so each poll and the quality update it triggers run on the main
     * thread.
     */
    private val connectivityMeasureHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val connectivityMeasureRunnable: Runnable by lazy {
        // Re-posts itself after each check, forming a loop that only removeCallbacks in onDestroy
        // ends; if no capabilities come back, the quality stays as it was but the next check is
        // still scheduled.
        Runnable {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.let { updateConnectionQuality(it) }
            connectivityMeasureHandler.postDelayed(
                connectivityMeasureRunnable,
                CONNECTIVITY_MEASURE_DELAY
            )
        }
    }

    /**
     * Preferences and date utilities are initialised with the application context before
     * super.onCreate, so they are ready before the base class sets the theme and inflates the
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CorePreferences.init(applicationContext)
        DateTimeUtils.init(applicationContext)
        super.onCreate(savedInstanceState)
        viewModel.applyUiOption(this)
        observeViewModel()
        registerNetworkCallback()
        connectivityMeasureHandler.post(connectivityMeasureRunnable)
        analyticsManager.trackEvent("hum_coach_video")
        UiOptionManager.tintProgressBar(binding.progressBar)
    }

    /**
     * Stops the poll chain and unregisters the callback; both hold references to this activity and
     * would otherwise keep running after it is destroyed.
     */
    override fun onDestroy() {
        connectivityMeasureHandler.removeCallbacks(connectivityMeasureRunnable)
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    private fun registerNetworkCallback() {
        // API 24 and up follows the system default network; earlier versions fall back to a
        // request built with the builder's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }
    }

    /**
     * Created with the instance, before onCreate registers it, so it is never null when registered
     * or unregistered.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object :
        ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            refreshNetworkIssue()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, capabilities)
            // A network without NET_CAPABILITY_VALIDATED fails this check, so the error screen
            // appears even while that network stays connected.
            if (capabilities.isNetworkValid()) {
                refreshNetworkIssue()
                updateConnectionQuality(capabilities)
            } else {
                showNetworkErrorFragment()
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            showNetworkErrorFragment()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            showNetworkErrorFragment()
        }

        // All three capabilities are required; missing any one counts as no usable network.
        private fun NetworkCapabilities.isNetworkValid(): Boolean {
            return hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                    && hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }

    /**
     * Each observer is tied to this activity's lifecycle, so it delivers only while the activity
     * is at least started and is removed on destroy.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            onLoadingChanged(it)
        }

        viewModel.openLanguage
            .observe(this) { onLanguageRequested(it) }

        viewModel.openMain
            .observe(this) { onHomeRequested(it) }

        viewModel.apiCall
            .observe(this) { onErrorReceived(it) }
    }

    private fun onLoadingChanged(showLoading: Boolean) {
        if (showLoading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

    private fun onLanguageRequested(t: Any?) {
        LanguageFragment.show(supportFragmentManager)
    }

    private fun onHomeRequested(t: Any?) {
        HomeFragment.show(supportFragmentManager)
    }

    /**
     * The Triple holds the error and two optional actions, which are passed unchanged to
     * viewModel.retry when the shown screen's try-again runs.
     */
    private fun onErrorReceived(apiData: Triple<ApiError, (() -> Unit)?, (() -> Unit)?>) {
        when (apiData.first.type) {
            // Network errors and timeouts use the network screen; every other error type shows the
            // API error screen, and both run the retry actions from the event.
            ErrorType.NO_NETWORK, ErrorType.NETWORK_TIMEOUT -> {
                showNetworkErrorFragment { viewModel.retry(apiData.second, apiData.third) }
            }
            else -> {
                showApiErrorFragment(apiData.first) {
                    viewModel.retry(
                        apiData.second,
                        apiData.third
                    )
                }
            }
        }
    }

    /**
     * Both directions must reach 2000 kbps for GOOD; for example, 5000 down and 1500 up gives
     * POOR. The result is written to the shared static value and sent to the listener on every
     * call, even when unchanged.
     */
    private fun updateConnectionQuality(networkCapabilities: NetworkCapabilities) {
        if (networkCapabilities.linkDownstreamBandwidthKbps >= 2000
            && networkCapabilities.linkUpstreamBandwidthKbps >= 2000
        ) {
            connectionQuality = ConnectionQuality.GOOD
            connectionQualityCallback?.onConnectionQualityChanged(ConnectionQuality.GOOD)
        } else {
            connectionQuality = ConnectionQuality.POOR
            connectionQualityCallback?.onConnectionQualityChanged(ConnectionQuality.POOR)
        }
    }

    private fun refreshNetworkIssue() {
        // Skipped once the fragment manager has saved state; otherwise only a network error
        // fragment that is already shown is asked to retry.
        if (!supportFragmentManager.isStateSaved) {
            (supportFragmentManager.findFragmentByTag(IssueNetworkFragment.getTag()) as? IssueNetworkFragment)?.retry()
        }
    }

    fun showApiErrorFragment(apiError: ApiError, tryAgainAction: () -> Unit) {
        // The tag check keeps at most one API error screen; an error arriving while one is shown
        // is dropped, along with its retry action.
        if (supportFragmentManager.findFragmentByTag(IssueApiFragment.getTag()) == null) {
            IssueApiFragment.show(supportFragmentManager, apiError, tryAgainAction)
        }
    }

    fun showNetworkErrorFragment(tryAgainAction: (() -> Unit)? = null) {
        // Same single-instance rule; the network callback calls this without an action, so that
        // screen gets a null try-again.
        if (supportFragmentManager.findFragmentByTag(IssueNetworkFragment.getTag()) == null) {
            IssueNetworkFragment.show(supportFragmentManager, tryAgainAction)
        }
    }

    /** Back to the coaching home with nothing stacked over it. */
    fun reset() {
        // A null name with the inclusive flag removes every back stack entry; the pop is queued
        // rather than run at once.
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        HomeFragment.show(supportFragmentManager)
    }

    companion object {

        /**
         * Interval between bandwidth polls, in milliseconds.
         */
        private const val CONNECTIVITY_MEASURE_DELAY = 5000L //5s

        /**
         * Companion fields are process-wide and outlive any single activity instance, so values
         * set by init stay set across recreations.
         */
        var analyticsCallback: AnalyticsCallback? = null
        var resCallback: ResCallback? = null
        var apiUrl = "https://api-dev.example"
        var connectionQuality = ConnectionQuality.GOOD
        /**
         * Setting a listener immediately replays the current quality to it; setting null clears it
         * without a call.
         */
        var connectionQualityCallback : ConnectionQualityCallback? = null
            set(value) {
                field = value
                value?.onConnectionQualityChanged(connectionQuality)
            }

        fun init(
            context: Context,
            apiKey: String,
            environment: String,
            resCallback: ResCallback,
            analyticsCallback: AnalyticsCallback,
            uiOptionJson: String
        ) {
            // The environment string becomes the API base URL, and the callbacks are stored before
            // launching, so both are set by the time the activity starts.
            this.apiUrl = environment
            this.resCallback = resCallback
            this.analyticsCallback = analyticsCallback
            context.startActivity(Intent(context, MainCoachesActivity::class.java).apply {
                putExtra("api_key", apiKey)
                putExtra("ui_option", uiOptionJson)
            })
        }
    }
}
