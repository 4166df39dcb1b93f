/*
 * Base fragment for onboarding screens: onCreateView inflates the subclass's layout without
 * attaching it to the container, and onViewCreated then calls the subclass's setupViews, so that
 * hook runs only once the view exists.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.onboarding.ui.adapters.OnBoardingAdapterListener

abstract class BaseOnBoardingFragment : BaseFragment() {

  var adapterListener: OnBoardingAdapterListener? = null

  abstract fun setupViews()

  @LayoutRes
  abstract fun getLayoutResId(): Int

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only a host that implements OnBoardingAdapterListener is stored; any other host leaves
    // adapterListener null, so subclasses must null-check it.
    if (context is OnBoardingAdapterListener) {
      adapterListener = context
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(getLayoutResId(), container, false)
  }
}
