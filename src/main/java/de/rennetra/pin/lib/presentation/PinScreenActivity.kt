/*
 * Hosts the PIN screen. An intent with mode and flow string extras starts the activity or brings
 * it forward, and the activity then puts a PinScreenFragment built from those extras into the
 * content view, replacing any earlier fragment.
 */
package de.rennetra.pin.lib.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.pin.R

@AndroidEntryPoint
class PinScreenActivity : Hilt_PinScreenActivity() {

    /**
     * Back is ignored, so the back button cannot close the PIN screen.
     */
    override fun onBackPressed() {}

    companion object {
        fun createIntent(context: Context, mode: PinMode? = null, screenFlow: ScreenFlow = ScreenFlow.LOCK): Intent {
            val intent = Intent(context, PinScreenActivity::class.java)
            // Brings an existing instance forward instead of stacking a new one, and that instance
            // receives this intent in onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // A null mode is stored as the string "null", which the fragment matches to neither
            // PIN mode.
            intent.putExtra("PIN_MODE_STATE", mode.toString())
            intent.putExtra("SCREEN_FLOW", screenFlow.name)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        val pinModeValue = intent?.extras?.getString("PIN_MODE_STATE")
        val screenFlowValue = intent?.extras?.getString("SCREEN_FLOW")

        setContentView(R.layout.screenLayout)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.contentView, PinScreenFragment.newInstance(pinModeValue, screenFlowValue))
                .commit()
    }

    /**
     * A second start brought this screen to the front (REORDER_TO_FRONT): it shows the mode and flow
     * that start asks for.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.contentView, PinScreenFragment.newInstance(intent.extras?.getString("PIN_MODE_STATE"), intent.extras?.getString("SCREEN_FLOW")))
                .commit()
    }
}
