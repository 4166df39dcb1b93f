/*
 * Base for session screens: it inflates the subclass layout and calls initView once the view
 * exists. It also takes the hosting context as the SessionExerciseListener during attach.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import de.rennetra.dalnevia.base.BaseFragment

abstract class SessionFragment : BaseFragment() {

  @LayoutRes
  abstract fun getLayoutResId(): Int
  abstract fun initView()
  abstract fun setControlsEnabled(enabled: Boolean)

  lateinit var listener: SessionExerciseListener

  abstract fun onBackClicked()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // initView runs after the layout is inflated, so subclasses can find their views.
    this.initView()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // If the host does not implement the interface, listener stays unset, and reading it throws
    // UninitializedPropertyAccessException.
    if (context is SessionExerciseListener) {
      listener = context
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(getLayoutResId(), container, false)
  }
}
