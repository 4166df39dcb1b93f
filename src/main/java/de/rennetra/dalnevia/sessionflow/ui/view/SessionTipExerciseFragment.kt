/*
 * Shows one tip exercise (image, title and a list of tips) taken from the fragment arguments, and
 * keeps the button disabled until the user has seen the content. initView copies the parcelable
 * argument into the view model, or ends the session at once if it is missing. After the first real
 * layout it either enables the button or waits for a scroll to the bottom. newInstance writes the
 * two argument keys that initView reads back. onBackClicked reports completion using the stored
 * tip's id.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.os.Bundle
import android.view.Menu
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.sessionflow.model.ExerciseTipModel
import de.rennetra.dalnevia.sessionflow.ui.adapters.TipsAdapter
import de.rennetra.dalnevia.sessionflow.viewmodel.TipViewModel
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.viewmodel.ext.android.viewModel

class SessionTipExerciseFragment : SessionFragment() {
    /**
     * Holds the tip read in initView so that onBackClicked can still read its id later.
     */
    private val viewModel: TipViewModel by viewModel()

    override fun getLayoutResId(): Int {
        return ch.css.active365.R.layout.session_tip_fragment
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The mute action is hidden on this screen; the safe call skips this step when the menu
        // has no such item.
        menu.findItem(ch.css.active365.R.id.action_mute)?.isVisible = false
    }

    /**
     * Does nothing here, so the button's enabled state is set only by initView and its layout and
     * scroll listeners.
     */
    override fun setControlsEnabled(enabled: Boolean) {
    }

    override fun initView() {
        // Without this call the fragment would not receive onPrepareOptionsMenu.
        setHasOptionsMenu(true)
        viewModel.tipModel = arguments?.getParcelable("ARG_EXERCISE")
        if (viewModel.tipModel == null) {
            // With no tip to show, the session ends straight away.
            listener.onSessionFinished()
        } else {
            requireView().findViewById<ImageView>(R.id.x9).loadImage(requireContext(), viewModel.tipModel!!.image)
            requireView().findViewById<TextView>(R.id.ri).text = viewModel.tipModel!!.title
            requireView().findViewById<RecyclerView>(R.id.qi).adapter = TipsAdapter(requireContext(), viewModel.tipModel!!.tips)

            // once the list is measured, decide whether the user has to scroll before the next button is enabled
            val recycler = requireView().findViewById<RecyclerView>(R.id.qi)
            recycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Early layout passes can report a zero size, so the listener stays registered
                    // until the list has real dimensions. It then removes itself so the check runs
                    // only once.
                    if (recycler.measuredWidth > 0 && recycler.measuredHeight > 0) {
                        recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (isButtonBelowList()) {
                            requireView().findViewById<NestedScrollView>(R.id.Tf).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                                override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                                    // Once the button is enabled, later scroll events have nothing
                                    // left to do.
                                    if (requireView().findViewById<Button>(R.id.X1).isEnabled) return
                                    val view = this@SessionTipExerciseFragment.requireView().findViewById<NestedScrollView>(R.id.Tf)
                                    val child = view.getChildAt(view.childCount - 1)
                                    // Only an exact zero counts as the bottom, e.g. child bottom
                                    // 1800, height 1200 and scrollY 600 gives 0.
                                    if ((child.bottom - (view.height + view.scrollY)) == 0) {
                                        requireView().findViewById<Button>(R.id.X1).isEnabled = true // enable next button if scrolled to bottom
                                    }
                                }
                            })
                        } else {
                            requireView().findViewById<Button>(R.id.X1).isEnabled = true // enable next button if no scroll needed
                        }
                    }
                }
            })
        }

        requireView().findViewById<Button>(R.id.X1)?.also { button ->
            button.setOnClickListener {
                // Ignores taps for 300 ms after a click so the session is not finished twice.
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                listener.onSessionFinished()
                button.postDelayed({ button.isClickable = true }, 300)
            }
        }
        requireView().findViewById<Button>(R.id.X1).apply {
            // If the flag is missing it counts as false, so the button gets the "next" label.
            text = if (arguments?.getBoolean("ARG_IS_LAST") == true) { phrase(ch.css.active365.R.string.finish_generic) } else { phrase(ch.css.active365.R.string.next_generic) }
            // The layout callback fires after initView returns, so this false is later replaced by
            // the listener's decision.
            isEnabled = false // disable until content is fully visible (no scrolling needed)
        }
    }

    /**
     * True when the button's offset from the list top is at most the list height, e.g. offset 500
     * with height 600, and the content does not fit the viewport, so it can still scroll down.
     */
    private fun isButtonBelowList(): Boolean {
        return requireView().findViewById<Button>(R.id.X1).top - requireView().findViewById<RecyclerView>(R.id.qi).top <= requireView().findViewById<RecyclerView>(R.id.qi).height &&
            requireView().findViewById<NestedScrollView>(R.id.Tf).canScrollVertically(1)
    }

    override fun onBackClicked() {
        // A missing tip is reported with id 0, and the completion callback is empty.
        listener.onExerciseCompleted(viewModel.tipModel?.id ?: 0, null) {
        }
    }

    companion object {
        /**
         * The keys must match the ones read in initView.
         */
        fun newInstance(exercise: ExerciseTipModel, isLast: Boolean): SessionTipExerciseFragment {
            return SessionTipExerciseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_EXERCISE", exercise)
                    putBoolean("ARG_IS_LAST", isLast)
                }
            }
        }
    }
}
