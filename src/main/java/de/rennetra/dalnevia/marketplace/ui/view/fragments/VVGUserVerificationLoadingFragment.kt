/*
 * Inflates the loading layout and, once the view exists, sets its two labels from phraseForView
 * lookups; it holds no state and has no listeners.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R as ActiveR
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.phraseForView

class VVGUserVerificationLoadingFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingTexts()
    }

    /**
     * Reads view rather than the onViewCreated parameter, which works because view is assigned
     * before onViewCreated runs; an id absent from the layout is skipped by the safe call.
     */
    private fun setLoadingTexts() {
        view?.findViewById<TextView>(R.id.gl)?.apply { text = phraseForView(this, ActiveR.string.just_a_moment) }
        view?.findViewById<TextView>(R.id.fl)?.apply { text = phraseForView(this, ActiveR.string.verification_checking) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ActiveR.layout.vvg_user_verification_loading_fragment, container, false)
    }
}
