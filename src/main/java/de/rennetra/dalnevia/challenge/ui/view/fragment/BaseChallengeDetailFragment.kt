/*
 * Inflates the layout that a subclass names in layoutResId and calls onContentReady once the view
 * exists, so subclasses bind data there. The view model comes from Koin's sharedViewModel, which
 * is scoped to the host activity, so detail fragments in one activity share it.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.challenge.viewmodel.CompanyChallengeDetailsViewModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

abstract class BaseChallengeDetailFragment : BaseFragment() {

    /**
     * Subclasses override this; the default -1 goes straight to inflate.
     */
    @LayoutRes
    open val layoutResId: Int = -1

    val viewModel: CompanyChallengeDetailsViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so subclasses see the created view.
        onContentReady()
    }

    open fun onContentReady() {

    }

}
