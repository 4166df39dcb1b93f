package de.rennetra.dalnevia.base

import androidx.appcompat.app.AppCompatDelegate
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

    override fun onDestroy() {
        super.onDestroy()
        Glide.get(this).clearMemory()
    }
}
