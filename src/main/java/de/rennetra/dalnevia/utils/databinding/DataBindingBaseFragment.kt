package de.rennetra.dalnevia.utils.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.rennetra.dalnevia.base.BaseFragment

/**
 * Base fragment for fragments with [ViewDataBinding]. Uses DataBinding to inflate the
 * layout and calls [setupViews] once the view has been created.
 */
abstract class DataBindingBaseFragment<VB : ViewDataBinding> : BaseFragment() {

    /**
     * Layout Id of the fragment
     */
    @get:LayoutRes
    protected abstract val layout: Int

    /**
     * Binding used in this fragment
     */
    lateinit var binding: VB

    /**
     * Sets all views, adapters, and listeners,
     */
    protected abstract fun setupViews()

    /**
     * Calls setupViews after the view exists, so subclasses can use binding there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Inflates the binding from [layout] and returns its root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // binding is set before any setupViews call.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }
}
