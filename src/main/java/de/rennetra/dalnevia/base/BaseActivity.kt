package de.rennetra.dalnevia.base

import androidx.appcompat.app.AppCompatDelegate
import ch.css.active365.R
import com.bumptech.glide.Glide
import com.phrase.android.sdk.Phrase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Falls back to the plain delegate when the Phrase delegate throws. Any exception is enough to
     * trigger the fallback.
     */
    override fun getDelegate(): AppCompatDelegate {
        try {
            return Phrase.getDelegate(this, super.getDelegate())
        } catch (e: Exception) {
            return super.getDelegate()
        }
    }

    /** Told by [de.rennetra.dalnevia.utils.NetworkStateReceiver] when connectivity changes; offline shows a note. */
    open fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) showSnackBar(R.string.no_internet_found)
    }

    /** Called when the user has confirmed a request to delete their data; screens that ask for it react here. */
    open fun onDeleteRequestConfirmed() {}

    override fun onDestroy() {
        super.onDestroy()
        Glide.get(this).clearMemory()
    }
}
