/*
 * Shows the success screen after a tracker connection by inflating a layout, setting its image and
 * its title, subtitle and button texts, and passing the finish button tap to the listener given to
 * newInstance. The listener is kept only in a field, so a fragment built any other way has a null
 * listener and a tap does nothing. When the view is torn down inside a WearableActivity, the
 * activity's home button is hidden again.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectionSuccessViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableConnectSuccessFragment : Fragment() {

    private val viewModel by viewModel<WearableConnectionSuccessViewModel>()
    private var listener: WearableConnectorSuccessListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the framework action bar; the safe calls skip this step when there is no
        // activity or no action bar.
        activity?.actionBar?.hide()
        setupTexts()
        requireView().findViewById<ImageView>(R.id.success_image)
            ?.setImageResource(ch.css.active365.R.drawable.ic_tracker_image_success)

        requireView().findViewById<Button>(R.id.finish_button)?.run {
            // Ignores repeated taps until the button is re-enabled after 300 ms
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (!isClickable) {
                        return
                    }
                    // The button is marked unclickable before the listener runs, so a second tap
                    // that arrives while onContinue is working is dropped.
                    isClickable = false
                    listener?.onContinue()
                    postDelayed({ isClickable = true }, 300)
                }
            })
        }
    }

    private fun setupTexts() {
        // Each lookup uses a safe call, so a layout without one of these ids leaves that view
        // unchanged instead of throwing.
        requireView().findViewById<TextView>(R.id.title_text)?.run {
            text = getPhrase(this, ch.css.active365.R.string.tracker_connection_success)
        }
        requireView().findViewById<TextView>(R.id.subtitle_text)?.run {
            text = getPhrase(this, ch.css.active365.R.string.tracker_set_up)
        }
        requireView().findViewById<Button>(R.id.finish_button)?.run {
            text = getPhrase(this, ch.css.active365.R.string.finish_generic)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ch.css.active365.R.layout.wearable_connector_success_fragment, container, false)
    }

    interface WearableConnectorSuccessListener {
        fun onContinue()
    }

    companion object {
        /**
         * The only place the listener is set; it is a plain field and not part of the fragment
         * arguments.
         */
        fun newInstance(listener: WearableConnectorSuccessListener): WearableConnectSuccessFragment {
            return WearableConnectSuccessFragment().also {
                it.listener = listener
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val mainActivity = activity
        // The home button is reset only when the host is a WearableActivity; other hosts are left
        // alone.
        if (mainActivity is WearableActivity) {
            mainActivity.setHomeButtonVisible("", false)
        }
    }
}
