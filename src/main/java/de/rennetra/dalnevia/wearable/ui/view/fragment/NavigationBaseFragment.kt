/*
 * Base for data-bound fragments whose view model can send navigation commands. onCreateView
 * inflates layoutId and ties the binding to the view lifecycle. onViewCreated then starts
 * observing navigationCommands and hides the host's support action bar. Only after that does it
 * call onReady, so subclasses can use binding and viewLifecycleOwner there. Commands go to the
 * NavController, and startActivityWithDirection launches activities with a slide animation chosen
 * by Direction.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.utils.NavigationCommand
import de.rennetra.dalnevia.utils.observeEvent

abstract class NavigationBaseFragment<BINDING : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: BINDING

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract val viewModel: VM

    abstract fun onReady(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        // Lets LiveData bound in the layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable casts below make the action bar calls no-ops when no activity is attached.
        observeNavigation()
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(false)
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
        onReady(savedInstanceState)
    }

    private fun observeNavigation() {
        // Only events whose getContentIfNotHandled returns content lead to navigation; null
        // results are dropped.
        viewModel.navigationCommands.observeEvent(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigate(it) }
        }
    }

    private fun navigate(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.ToDirection -> findNavController().navigate(command.directions)
            is NavigationCommand.Back -> findNavController().navigateUp()
        }
    }

    /**
     * Wraps ActivityOptions.makeCustomAnimation so the enter and exit animations travel in the
     * launch options bundle.
     */
    protected fun createAnimationBundle(
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ): Bundle? {
        return ActivityOptions.makeCustomAnimation(
            context,
            enterAnim,
            exitAnim
        ).toBundle()
    }

    protected fun startActivityWithDirection(
        intent: Intent,
        direction: Direction,
        requestCode: Int?
    ) {
        // Each Direction maps to an enter/exit animation pair. TOP and BOTTOM keep the outgoing
        // screen still with anim_no_slide. NONE gives a null bundle, so the system's default
        // transition applies.
        val bundle: Bundle? = when (direction) {
            Direction.LEFT -> createAnimationBundle(
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )

            Direction.RIGHT -> createAnimationBundle(
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )

            Direction.TOP -> createAnimationBundle(
                R.anim.slide_in_up,
                R.anim.anim_no_slide
            )

            Direction.BOTTOM -> createAnimationBundle(
                R.anim.slide_in_down,
                R.anim.anim_no_slide
            )

            Direction.NONE -> null
        }

        // A non-null requestCode goes to startActivityForResult, and the result comes back to this
        // fragment. The let returns Unit, so the elvis runs startActivity only when requestCode is
        // null.
        requestCode?.let {
            startActivityForResult(intent, it, bundle)
        } ?: startActivity(intent, bundle)
    }
}
