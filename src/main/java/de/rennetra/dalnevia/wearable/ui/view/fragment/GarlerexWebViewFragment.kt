/*
 * Shows a web view through which a data source is connected, or disconnected when reconnecting,
 * with the work driven by the shared WearableConnectorViewModel. newInstance stores both values in
 * plain fields before the fragment is attached. onViewCreated first subscribes to dataSourceState
 * and then hands the data source, the inverted reconnect flag and the web view to
 * handleGarlerexConnection. Each posted state is then routed by onScreenState: Success leads to
 * either disconnect or connectDataSource, and Error swaps in the error screen.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.activity.GarlerexConnectorActivity
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import kotlinx.android.synthetic.main.thryve_web_view_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class GarlerexWebViewFragment : Fragment() {

    private var reconnecting: Boolean? = null
    private var dataSource: DataSource? = null

    companion object {
        fun newInstance(dataSource: DataSource?, reconnecting: Boolean?): Fragment {
            return GarlerexWebViewFragment()
                .apply {
                    setReconnecting(reconnecting)
                    setDataSource(dataSource)
                }
        }
    }

    private val viewModel by sharedViewModel<WearableConnectorViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the view, so it is dropped
        // when the view is destroyed.
        viewModel
            .dataSourceState
            .observe(viewLifecycleOwner) { state -> onScreenState(state) }

        // The connection is started only when both reconnecting and dataSource are non-null;
        // otherwise this fragment only reacts to states posted through the shared view model.
        reconnecting?.let {
            dataSource?.let { dataSource ->
                viewModel.handleGarlerexConnection(
                    dataSource,
                    !it,
                    webView
                )
                (activity as? GarlerexConnectorActivity)?.setHomeButtonEnabled(dataSource.typeName, true)
            }
        }
    }

    private fun onScreenState(state: ScreenState<DataSource>) {
        when (state) {
            is ScreenState.Success -> {
                state.data.let {
                    // Comparing with true treats a null flag like false, so a Success state then
                    // leads to connectDataSource.
                    if (reconnecting == true) {
                        viewModel.disconnect(it)
                    } else {
                        viewModel.connectDataSource(it)
                    }
                }
            }

            is ScreenState.Error -> {
                // Passing false as showFinishButton makes the error screen show its finish button.
                // addToBackStack lets Back return to this web view.
                activity?.supportFragmentManager?.run {
                    beginTransaction()
                        .replace(
                            R.id.fragmentContainer,
                            WearableConnectErrorFragment.newInstance(state.errorMessage, false, dataSource)
                        )
                        .addToBackStack(null)
                        .commit()
                }
            }
            else -> Unit
        }
    }

    fun setReconnecting(reconnecting: Boolean?) {
        this.reconnecting = reconnecting
    }

    fun setDataSource(dataSource: DataSource?) {
        this.dataSource = dataSource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.garlerex_web_view_fragment, container, false)
    }
}
