/*
 * Walks the user through wearable setup steps in a carousel whose pages come from
 * WearableSetupViewModel for the data source and flag passed to newInstance. The adapter calls
 * back into onNext, onCancel and onFinish. A scroll-end listener keeps currentPosition in step
 * with the page shown, and onNext advances from it. onFinish sends most Garlerex sources to
 * GarlerexConnectorActivity and hands every other case to the shared WearableConnectorViewModel.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.views.carousel.CarouselRecyclerView
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.dalnevia.wearable.ui.adapter.WearableSetupTutorialAdapter
import de.rennetra.dalnevia.wearable.ui.view.activity.GarlerexConnectorActivity
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableSetupViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableSetupStepsFragment : Fragment(), WearableSetupTutorialAdapter.WearableSetupTutorialListener {
    private val setupViewModel by viewModel<WearableSetupViewModel>()
    private val connectorViewModel by sharedViewModel<WearableConnectorViewModel>()

    /**
     * Both fields are set only by newInstance; if either is null, the carousel gets no adapter and
     * onFinish returns early.
     */
    private var pendingFlag: Boolean? = null
    private var dataSource: DataSource? = null

    /**
     * Written by the scroll-end listener and pre-incremented by onNext, so after a smooth scroll
     * the listener overwrites it with the page that actually settled.
     */
    private var currentPosition: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These locals shadow the fields, so the adapter gets non-null values.
        val pendingFlag = pendingFlag ?: return
        val safeDataSource = dataSource ?: return
        activity?.let {
            // The same flag is used both as the connected state for the tutorial items and as the
            // adapter's cancelable option.
            requireView().findViewById<CarouselRecyclerView>(R.id.setup_carousel).adapter =
                WearableSetupTutorialAdapter(
                    context = it,
                    items = setupViewModel.getTutorialItems(
                        activity = it,
                        isConnected = pendingFlag,
                        dataSource = safeDataSource
                    ),
                    listener = this,
                    cancelable = pendingFlag,
                )
            requireView().findViewById<CarouselRecyclerView>(R.id.setup_carousel).scrollListener = object :
                CarouselRecyclerView.ScrollEndListener {
                override fun onScrollEnd(position: Int) {
                    // The position changes only when a scroll ends, so a tap during a scroll still
                    // counts from the previous page.
                    currentPosition = position
                }
            }
        }
    }

    override fun onNext() {
        // With no view or no adapter, the count falls back to 0 and nothing scrolls; with three
        // items at position 0, the position becomes 1 and the carousel scrolls there.
        if (currentPosition < view?.findViewById<CarouselRecyclerView>(R.id.setup_carousel)?.adapter?.itemCount ?: 0) {
            requireView().findViewById<CarouselRecyclerView>(R.id.setup_carousel).smoothScrollToPosition(++currentPosition)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ch.css.active365.R.layout.wearable_setup_steps_fragment, container, false)
    }

    override fun onCancel() {
        activity?.finish()
    }

    override fun onFinish() {
        val safeDataSource = dataSource ?: return
        val pendingDevice = pendingFlag ?: return
        val safeActivity = activity ?: return
        // Garlerex sources open GarlerexConnectorActivity and close this one, except id 40. That id,
        // like every other connector, goes through handleGoogleFitConnection on the shared view model using
        // this activity.
        when (safeDataSource.connector) {
            Connector.GARLEREX -> {
                if (safeDataSource.id != GOOGLE_FIT_ID) {
                    (safeActivity as BaseActivity).startActivityWithDirection(
                        GarlerexConnectorActivity.createIntent(
                            context = safeActivity,
                            dataSource = safeDataSource,
                            isConnection = pendingDevice
                        ),
                        direction = Direction.LEFT
                    )
                    // Finishing after the new activity starts removes this screen from the back
                    // stack.
                    safeActivity.finish()
                } else {
                    connectorViewModel.handleGoogleFitConnection(
                        safeDataSource,
                        pendingDevice,
                        safeActivity as AppCompatActivity
                    )
                }

            }
            else -> connectorViewModel.handleGoogleFitConnection(
                safeDataSource,
                pendingDevice,
                safeActivity as AppCompatActivity
            )
        }
    }

    companion object {

        /**
         * Arguments are copied into plain fields rather than a Bundle, so they exist only on the
         * instance this factory creates.
         */
        fun newInstance(pendingFlag: Boolean?, dataSource: DataSource?): Fragment {
            return WearableSetupStepsFragment().also {
                it.dataSource = dataSource
                it.pendingFlag = pendingFlag
            }
        }
    }
}
