/*
 * Serves as the base for the cashout page fragments. It inflates the layout named by getLayoutRes,
 * runs initViews once the view exists, and takes the listener from a host that implements
 * CashoutAdapterListener.
 */
package de.rennetra.dalnevia.payout.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.payout.ui.adapters.CashoutAdapterListener

abstract class CashoutFragment : BaseFragment() {

    /**
     * This is assigned only when the host implements the interface. Otherwise, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CashoutAdapterListener

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun initViews()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs after super.onViewCreated, so the inflated view is available to
        // subclasses.
        initViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CashoutAdapterListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

}
