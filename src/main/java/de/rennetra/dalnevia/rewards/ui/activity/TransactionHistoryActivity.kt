/*
 * Shows a list of reward transactions in one of two modes, chosen by an optional URL in the launch
 * intent. onCreate reads the URL and builds two Compose views: a toolbar and the history content.
 * onResume then asks the view model to load either the default history or the last-month history
 * for that URL. The toolbar's navigation icon follows the mode.
 */
package de.rennetra.dalnevia.rewards.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy

import ch.css.active365.R

import dagger.hilt.android.AndroidEntryPoint

import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.NavButtonProperties
import de.rennetra.hdl.ui.theme.components.toolbar.HDLTopAppBar
import de.rennetra.hdl.ui.theme.components.toolbar.TopAppBarProperties
import de.rennetra.dalnevia.presentation.navigation.TransactionHistoryNavigation
import de.rennetra.rewards.lib.presentation.ui.TransactionHistoryComposable
import de.rennetra.rewards.lib.presentation.viewmodel.TransactionHistoryViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.transaction_history_activity.*

@AndroidEntryPoint
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity() {

    // Hilt injects this during super.onCreate. It is passed unchanged to the history composable.
    @Inject
    lateinit var navigation: TransactionHistoryNavigation

    companion object {
        /**
         * A null absoluteUrl still puts the extra, with a null value. onCreate then keeps the
         * empty default, which selects the default history.
         */
        fun createIntent(
            context: Context,
            absoluteUrl: String? = null
        ): Intent {
            return Intent(context, TransactionHistoryActivity::class.java).apply {
                putExtra("absoluteUrl", absoluteUrl)
            }
        }

        /**
         * It lives in the companion object, so every instance of this activity shares one value.
         * Only this class can change it, and the toolbar reads it whenever it is composed.
         */
        var navIcon: ImageVector = Icons.Filled.Close
            private set
    }

    /** This screen's own URL, from its intent; empty for the default history. */
    private var absoluteUrl: String = ""

    // The view model is scoped to this activity, so it outlives configuration changes.
    private val viewModel: TransactionHistoryViewModel by viewModels()

    override fun getLayoutResId(): Int {
        // This layout supplies root, toolbarComposeView and transactionHistoryComposeView, which
        // the code reads through synthetic properties.
        return R.layout.transaction_history_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        // Snackbars attach to the layout's root view.
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // The Compose toolbar in setViews takes the place of the action bar.
        supportActionBar?.hide()

        // A missing extra leaves absoluteUrl empty.
        val cachedAbsoluteUrl = intent.getStringExtra("absoluteUrl")
        if (cachedAbsoluteUrl != null) {
            absoluteUrl = cachedAbsoluteUrl
        }

        setViews()
    }

    override fun onResume() {
        super.onResume()
        // An empty string marks "no URL": the default history.
        if (absoluteUrl.contentEquals("")) {
            navIcon = Icons.Filled.Close

            viewModel.loadScreenData()
            viewModel.getPaginatedTransactionList()
        } else {
            viewModel.getLastMonthRewardsModuleData(absoluteUrl)
            viewModel.getPaginatedTransactionLastMonthList()

            // The URL is kept: later resumes load the same history again
            // Set after the content is already composed; navIcon is a plain property, so the
            // toolbar only shows the new icon if it is composed again.
            navIcon = Icons.Filled.ArrowBack
        }
    }

    private fun setViews() {
        toolbarComposeView?.apply {
            // Each composition is disposed when the lifecycle owner of the view tree is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // One app bar with an empty title. Its icon button calls onBackPressed.
                HDLTopAppBar(
                    properties =
                        listOf(
                            TopAppBarProperties(
                                modifier = Modifier,
                                title = "",
                                iconBtn =
                                    NavButtonProperties(
                                        modifier = Modifier,
                                        buttonStatus = ButtonStatus.ACTIVE,
                                        imageVector = navIcon,
                                    ),
                                onClick = { onBackPressed() },
                            )
                        )
                )
            }
        }

        // The two view model states are read through .value inside setContent and handed to the
        // composable together with navigation.
        transactionHistoryComposeView
            ?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TransactionHistoryComposable(
                        viewModel.lastMonthHistoryState.value,
                        viewModel.pagingFlowState.value,
                        navigation
                    )
                }
            }
    }
}
