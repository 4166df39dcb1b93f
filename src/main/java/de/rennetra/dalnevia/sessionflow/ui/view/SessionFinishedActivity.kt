/*
 * Shows the end-of-session screen for the SessionRoutine passed in the intent. onCreate first
 * fills in default texts, then gives the routine and the "TYPE" extra to the view model. If a
 * routine is present, it observes screenState and replaces the headline with a single-session or
 * programme text. The view model's Loading, Success and Error states turn the finish button and
 * the progress bar on and off. The finish button and a disabled back press are the ways the screen
 * is closed.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import com.airbnb.lottie.LottieAnimationView
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.model.UserRatings
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionFinishedViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SessionFinishedActivity : BaseActivity() {

  companion object {
    fun createIntent(
      context: Context,
      routine: SessionRoutine?,
      type: String = "",
      initialDiscoverTab: DiscoverTab? = DiscoverTab.COACH
    ): Intent {
      return Intent(context, SessionFinishedActivity::class.java).apply {
        putExtra("ARG_SESSION", routine)
        putExtra("TYPE", type)
        putExtra("ARG_DISCOVER_TAB", initialDiscoverTab)
      }
    }
  }

  /**
   * Resolved lazily through Koin on first access, which only happens when the routine carries
   * ratings.
   */
  private val rateDrawer: RateDrawer by inject<RateDrawer>()
  private val viewModel: SessionFinishedViewModel by viewModel()

  override fun getLayoutResId() = R.layout.session_finished_activity

  override fun createSnackbarContainer(): ViewGroup {
    return findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.yf)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    bindTexts()
    val session = intent?.extras?.getParcelable<SessionRoutine?>("ARG_SESSION")
    // The cast is nullable, so an intent built without this extra, or with a null tab, yields null
    // here.
    val initialDiscoverTab = intent?.extras?.get("ARG_DISCOVER_TAB") as DiscoverTab?

    viewModel.setRoutine(session)
    // Runs before the null check, so the view model receives the routine and type even when the
    // screen is about to close; a missing "TYPE" becomes an empty string.
    viewModel.finish(intent.extras?.getString("TYPE") ?: "")

    // Without a routine the screen closes right away, but the finish button listener below is
    // still attached.
    if (session == null) {
      finish()
    } else {
      viewModel.screenState.observe(this) { handleState(it) }

      // The image view replaces the animation view and shows the routine's category image.
      findViewById<LottieAnimationView>(de.rennetra.dalnevia.R.id.O)?.visibility = View.GONE
      findViewById<ImageView>(de.rennetra.dalnevia.R.id.lg)?.visibility = View.VISIBLE
      findViewById<ImageView>(de.rennetra.dalnevia.R.id.lg)?.loadImage(this, session.categoryImage)

      // A null programId selects the single-session text with the title. Otherwise the position
      // and count are formatted as strings, for example "3" and "10", with an empty programme name
      // when none is set.
      if (session.programId == null) {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.pg)?.apply {
          text = phrase(
              R.string.single_session_finished_android,
              session.title
          )
        }
      } else {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.pg)?.apply {
          text = phrase(
              R.string.programme_session_finished_android,
              session.currentSessionInProgram.toString(),
              session.sessionCountInProgram.toString(),
              session.programName ?: ""
          )
        }
      }

      findViewById<TextView>(de.rennetra.dalnevia.R.id.ng)?.apply {
        text = phrase(R.string.session_finish_score)
      }

      val ratings: UserRatings? = session.userRatings

      // The rating prompt appears only when the routine carries user ratings.
      if (ratings != null) {
        rateDrawer.showRateDrawer(this, session, ratings)
      }
    }
    findViewById<Button>(de.rennetra.dalnevia.R.id.E1)?.let {
      it.setOnClickListener {
        // Taps that arrive while the button is unclickable are dropped, which blocks repeated
        // taps. The button becomes clickable again 300 ms later through a posted callback.
        if (!it.isClickable) return@setOnClickListener
        it.isClickable = false
        setResult(RESULT_CANCELED)
        finish()
        it.postDelayed({ it.isClickable = true }, 300)
      }
    }
  }

  override fun onBackPressed() {
    // Back navigation is disabled on this screen.
  }

  /**
   * Loading disables the finish button and shows the progress bar. Success and Error undo both
   * changes, and Error also shows the message with a callback that closes the screen.
   */
  private fun handleState(state: ScreenState<Unit>) {
    when (state) {
      ScreenState.Loading -> {
        findViewById<Button>(de.rennetra.dalnevia.R.id.E1)?.isEnabled = false
        findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.Pd)?.visibility = View.VISIBLE
      }
      is ScreenState.Success -> {
        findViewById<Button>(de.rennetra.dalnevia.R.id.E1)?.isEnabled = true
        findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.Pd)?.visibility = View.GONE
      }
      is ScreenState.Error -> {
        findViewById<Button>(de.rennetra.dalnevia.R.id.E1)?.isEnabled = true
        findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.Pd)?.visibility = View.GONE
        showError(state.errorMessage, { finish() })
      }
        else -> {}
    }
  }

  /**
   * Sets defaults before the routine is read, so pg keeps the generic finish text only when no
   * routine arrives.
   */
  private fun bindTexts() {
    findViewById<TextView>(de.rennetra.dalnevia.R.id.pg)?.apply {
      text = phrase(R.string.session_finish)
    }
    findViewById<TextView>(de.rennetra.dalnevia.R.id.ng)?.apply {
      text = phrase(R.string.session_finish_score)
    }
    findViewById<Button>(de.rennetra.dalnevia.R.id.E1)?.apply {
      text = phrase(R.string.finish_generic)
    }
  }

}
