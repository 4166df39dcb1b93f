package de.rennetra.dalnevia.login.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.login.viewmodel.AccountRecoveryViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * All the fragments in feature AccountRecovery use sharedViewModel to be able to access the RecoverStatus
 * model provided by the parent activity.
 */
abstract class AccountRecoveryFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so this is the same instance the activity filled with the
     * RecoverStatus in its onCreate.
     */
    protected val viewModel: AccountRecoveryViewModel by sharedViewModel()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    /**
     * Views are set up only after inflation, so subclasses can touch synthetic view properties
     * inside setupViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Passing false leaves attaching the view to the fragment framework; attaching here as well
     * would add it twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

}
