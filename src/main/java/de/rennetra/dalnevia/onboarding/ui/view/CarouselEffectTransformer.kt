/*
 * Page transformer that shrinks each ViewPager page and shifts it toward the centre by how far the
 * page's centre sits from the pager's centre, and gives the page more elevation the closer it is
 * to the centre.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.content.Context
import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class CarouselEffectTransformer(context: Context) : ViewPager.PageTransformer {
  private val offsetPx: Int
  private var pager: ViewPager? = null
  override fun transformPage(
    view: View,
    position: Float
  ) {
    // The pager is taken from the first transformed page's parent and then reused for every later
    // call.
    if (pager == null) {
      pager = view.parent as ViewPager
    }

    val leftInScreen = view.left - pager?.scrollX.unboxOrDefault()
    val centerXInViewPager = leftInScreen + view.measuredWidth / 2
    val offsetX = centerXInViewPager - pager?.measuredWidth.unboxOrDefault() / 2
    // For example, with a 1000 px wide pager and a page centre at 1500 px, offsetX is 1000 and
    // offsetRate is 0.18, so the scale is 0.82 and the page moves left by 0.18 times offsetPx.
    val offsetRate = offsetX * 0.18f / pager?.measuredWidth.unboxOrDefault()
    val scaleFactor = 1 - abs(offsetRate)
    if (scaleFactor > 0) {
      view.scaleX = scaleFactor
      view.scaleY = scaleFactor
      view.translationX = -offsetPx * offsetRate
    }
    ViewCompat.setElevation(view, scaleFactor)
  }

  private fun dpToPx(
    context: Context,
    dp: Float
  ): Int {
    val density = context.resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
  }

  init {
    offsetPx = dpToPx(context, 100f)
  }
}

private fun Int?.unboxOrDefault(default: Int = 0): Int = this ?: default
