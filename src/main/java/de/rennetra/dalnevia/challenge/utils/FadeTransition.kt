package de.rennetra.dalnevia.challenge.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class FadeTransition: ViewPager.PageTransformer {

  // Keeps the page in place and fades it out by its offset
  override fun transformPage(
    view: View,
    position: Float
  ) {
    // Moving the page back by its own offset cancels the pager's sliding, so pages overlap and
    // only the fade shows.
    view.translationX = -position * view.width
    view.alpha = 1 - abs(position)
  }
}
