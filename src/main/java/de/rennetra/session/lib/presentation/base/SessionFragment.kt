/*
 * Serves as the base fragment for session screens. It hides the host's action bar while its view
 * exists and shows it again in onDestroyView, and it offers an mm:ss formatter for durations.
 */
package de.rennetra.session.lib.presentation.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class SessionFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFullscreen(true)
    }

    fun formatDuration(durationMs: Long): String {
        val s = durationMs/1000
        val m = s/60
        // Minutes are not capped at 59: 125000 ms gives s=125 and m=2, so "02:05", while 3600000
        // ms gives "60:00".
        return String.format("%02d:%02d", m, s-(m*60))
    }

    protected fun setFullscreen(fullscreen: Boolean) {
        // The host must be an AppCompatActivity, or this cast throws.
        val activity = requireActivity() as AppCompatActivity

        if (fullscreen) activity.supportActionBar?.hide() else activity.supportActionBar?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        setFullscreen(false)
    }
}
