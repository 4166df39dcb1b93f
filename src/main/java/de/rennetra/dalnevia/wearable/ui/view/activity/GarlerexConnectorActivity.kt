/*
 * Runs a wearable connection flow inside one fragment container. It starts with a web view
 * fragment built from the intent's data source and connect flag. It then swaps in a success,
 * disconnect-success or error fragment as the view model's LiveData emits. Every swap replaces the
 * container's content without adding a back stack entry, so back leaves the activity instead of
 * returning to an earlier step. The data source read in onCreate is kept in a field so a later
 * error fragment can be given it.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.fragment.GarlerexWebViewFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableConnectErrorFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableConnectSuccessFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTrackerConnectSuccessFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTrackerDisconnectSuccessFragment
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class GarlerexConnectorActivity : BaseActivity(),
    WearableConnectSuccessFragment.WearableConnectorSuccessListener {

    /**
     * Koin-provided view model whose selectedDataSource and disconnectResult LiveData decide which
     * fragment follows the web view.
     */
    private val connectorViewModel by viewModel<WearableConnectorViewModel>()
    private val fragmentTag = "TAG_FRAGMENT"

    var dataSource: DataSource? = null

    override fun getLayoutResId(): Int = R.layout.garlerex_connector_activity

    override fun createSnackbarContainer(): ViewGroup =
        findViewById<LinearLayout>(de.rennetra.dalnevia.R.id.root)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras on the intent, both connect and source are null and are passed to the web
        // view fragment as null.
        val connect = intent?.extras?.getBoolean("CONNECT")
        val source = intent?.extras?.getParcelable<DataSource>("DATA_SOURCE")
        dataSource = source

        val webViewFragment = GarlerexWebViewFragment.newInstance(source, connect)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, webViewFragment, "javaClass")
            .disallowAddToBackStack()
            .commit()

        // Both observers are bound to this activity's lifecycle, so LiveData delivers values only
        // while the activity is at least started.
        connectorViewModel.selectedDataSource.observe(this, Observer { dataSource ->
            showConnectSuccessFragment(dataSource)
        })

        connectorViewModel.disconnectResult.observe(this, Observer { isDisconnected ->
            showDisconnectResult(isDisconnected)
        })

        val entryScreen = intent.getStringExtra("ENTRY_SCREEN")?.let {
            // valueOf throws IllegalArgumentException if the extra is not the exact name of an
            // EntryScreens constant.
            WearableActivity.EntryScreens.valueOf(it)
        }
        val personalChallengeInfo =
            intent.getParcelableExtra<PersonalChallengeInfo>("PERSONAL_CHALLENGE_INFO")

    }

    override fun onContinue() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        // Leaving from the web view step only finishes; from any later step (success, disconnect
        // success or error) both finish broadcasts are sent before finishing.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is GarlerexWebViewFragment) {
            finish()
        } else {
            sendFinishBroadcast()
            sendFinishConnectedBroadcast()
            finish()
        }
    }

    private fun showConnectSuccessFragment(dataSource: DataSource?) {
        // A null emission is treated as a failed selection and shows the general error phrase
        // instead of a success screen.
        dataSource?.let {

            val successFragment: Fragment =
                if (AppConfig.canShowNewTrackerConnectionView()) {

                    WearableTrackerConnectSuccessFragment.newInstance(this)

                } else {

                    WearableConnectSuccessFragment.newInstance(this)

                }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, successFragment, "javaClass")
                .disallowAddToBackStack()
                .commit()
        } ?: showErrorFragment(getPhrase(this, R.string.general_error))
    }

    private fun showDisconnectResult(disconnected: Boolean?) {
        // Null and false both lead to the error screen; true shows the disconnect success screen
        // when the flag is set, otherwise the activity just finishes.
        if (disconnected == true) {

            if (AppConfig.canShowNewTrackerConnectionView()) {
                val fragment = WearableTrackerDisconnectSuccessFragment.newInstance()

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, fragmentTag)
                    .disallowAddToBackStack()
                    .commit()

            } else {
                finish()
            }
        } else {
            showErrorFragment(getPhrase(this, R.string.general_error))
        }
    }

    private fun sendFinishBroadcast() {
        sendBroadcast(Intent("finish_activity"))
    }

    private fun sendFinishConnectedBroadcast() {
        sendBroadcast(Intent("finish_activity_connected"))
    }

    /**
     * Lets hosted fragments toggle the up arrow; a tap on it reaches onBackPressed through
     * onOptionsItemSelected.
     */
    fun setHomeButtonEnabled(analyticsPageName: String?, enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    private fun showErrorFragment(errorMessage: String) {
        val errorFragment =
            WearableConnectErrorFragment.newInstance(errorMessage, false, dataSource)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, errorFragment, "javaClass")
            .disallowAddToBackStack()
            .commit()
    }

    companion object {
        /**
         * Builds the intent whose DATA_SOURCE and CONNECT extras onCreate reads back; isConnection
         * becomes the connect flag given to the web view fragment.
         */
        fun createIntent(context: Context, dataSource: DataSource, isConnection: Boolean): Intent {
            return Intent(
                context,
                GarlerexConnectorActivity::class.java
            ).apply {
                putExtra("DATA_SOURCE", dataSource)
                putExtra("CONNECT", isConnection)
            }
        }
    }
}
