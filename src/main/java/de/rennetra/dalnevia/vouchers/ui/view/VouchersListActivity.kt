/*
 * Shows the voucher list by observing the screen state from VouchersListViewModel and switching
 * between three views: a progress bar while loading, a RecyclerView backed by VouchersAdapter on
 * success, and a NoDataView on error. The error view picks a server-error or no-connection look
 * from the network check. It also registers the activity as its retry listener, so onTry runs the
 * same load again. A shop button opens the view model's shop intent and is guarded against
 * repeated taps.
 */
package de.rennetra.dalnevia.vouchers.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.translatePhrase
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.vouchers.model.Voucher
import de.rennetra.dalnevia.vouchers.ui.adapters.VouchersAdapter
import de.rennetra.dalnevia.vouchers.viewmodel.VouchersListViewModel
import kotlinx.android.synthetic.main.vouchers_list_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class VouchersListActivity : BaseActivity(), NoDataView.NoDataListener {

    override fun getLayoutResId(): Int = R.layout.vouchers_list_activity

    private val viewModel by viewModel<VouchersListViewModel>()

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        updateButtonText()

        // Starting the load before observing still works, because LiveData hands its latest value
        // to an observer once that observer becomes active.
        loadVouchers()

        viewModel.getState().observe(this, Observer(this::showState))

        btnShop?.setOnClickListener {
            // Taps while the button is unclickable are ignored, and it stays unclickable for 300
            // ms after each accepted tap, so a quick double tap opens the shop only once.
            if (btnShop?.isClickable == false) {
                return@setOnClickListener
            }
            btnShop?.isClickable = false

            val intent = viewModel.createShopIntent()
            // The shop is skipped when no installed activity can handle the intent, since
            // startActivity would otherwise throw ActivityNotFoundException.
            if (packageManager.resolveActivity(intent, 0) != null) {
                startActivity(intent)
            }

            btnShop?.postDelayed({ btnShop?.isClickable = true }, 300)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadVouchers() {
        viewModel.loadVouchers()
    }

    private fun showState(state: ScreenState<List<Voucher>>) {
        when (state) {
            ScreenState.Loading -> {
                pbLoading.visibility = View.VISIBLE
                noData.visibility = View.GONE
                rvVouchers.visibility = View.GONE
            }
            is ScreenState.Success -> {
                pbLoading.visibility = View.GONE
                noData.visibility = View.GONE
                rvVouchers.apply {
                    visibility = View.VISIBLE
                    // A new adapter is built from the loaded list on every Success state.
                    adapter = VouchersAdapter(this@VouchersListActivity, (state).data)
                }
            }
            is ScreenState.Error -> {
                pbLoading.visibility = View.GONE
                noData.apply {
                    visibility = View.VISIBLE
                    rvVouchers.visibility = View.GONE
                    if (isNetworkAvailable()) {
                        setServerErrorView()
                    } else {
                        setNoConnectionView()
                    }
                    tryListener = this@VouchersListActivity
                }
            }
            else -> {}
        }
    }

    private fun updateButtonText() {
        btnShop?.text = translatePhrase(btnShop, R.string.visit_shop)
    }

    override fun onTry() = loadVouchers()
}
