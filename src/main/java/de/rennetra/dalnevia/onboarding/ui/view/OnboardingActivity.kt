/*
 * Host activity for the onboarding flow: it reads an optional profile and a came-from string from
 * the launching intent, keeps the string in a companion field, and on first creation adds an
 * OnboardingFragment built from both into the fragment container. createIntent builds the matching
 * intent under the same extra keys.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import dagger.hilt.android.AndroidEntryPoint

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.onboarding.viewmodel.OnBoardingViewModel
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding

import org.koin.android.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class OnboardingActivity : BaseActivity() {
  private val viewCache = mutableMapOf<Int, View?>()
  private val viewModel: OnBoardingViewModel by viewModel()

  /**
   * Found views are cached by id; a null lookup is not stored and is retried on the next call.
   */
  override fun findViewByIdCached(id: Int): View? {
    var cachedView: View? = viewCache[id]
    if (cachedView == null) {
      cachedView = findViewById(id)
      if (cachedView == null) {
        null
      } else {
        viewCache[id] = cachedView
        cachedView
      }
    } else {
      cachedView
    }
    return cachedView
  }

  override fun createSnackbarContainer(): ViewGroup {
    return findViewByIdCached(R.id.root) as FrameLayout
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    // Both extras are optional; cameFrom is written to the companion, so getCameFrom reports the
    // value from the most recent onCreate rather than a per-instance one.
    val profile = intent?.getParcelableExtra("profileKey") as UserProfileWithOnBoarding?
    cameFrom = intent?.extras?.getString("CAME_FROM")

    // The fragment is added only on first creation; after a configuration change the restored
    // fragment is kept.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
      add(
        ch.css.active365.R.id.fragmentContainer,
        OnboardingFragment.newInstance(
          userProfile = profile,
          cameFrom = cameFrom.orEmpty()
        )
      )
    }.commit()
  }

  override fun getLayoutResId(): Int {
    return ch.css.active365.R.layout.onboarding_activity
  }

  companion object {

    /**
     * This field is shared by all instances; it starts empty and becomes null when an intent has
     * no CAME_FROM extra.
     */
    private var cameFrom: String? = ""
    fun getCameFrom(): String? {
      return cameFrom
    }

    fun createIntent(
      context: Context,
      profileWithOnBoarding: UserProfileWithOnBoarding? = null,
      cameFrom: String = ""
    ): Intent {
      return Intent(context, OnboardingActivity::class.java).apply {
        // These keys must match the ones onCreate reads.
        putExtra("profileKey", profileWithOnBoarding)
        putExtra("CAME_FROM", cameFrom)
      }
    }
  }
}
