/*
 * A horizontal row of star images that keeps a rating counted from 1 and redraws the stars to
 * match it. The constructor builds itemCount stars with equal layout weight and sends each click
 * to onStarClick. That method sets rate and reports it, with the star count, to the registered
 * RateListener. Setting rate from outside also redraws the stars through updateStars, but it does
 * not notify the listener.
 */
package com.dalnevia.coaches.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.dalnevia.coaches.R
import com.dalnevia.coaches.extensions.getDimenPixelSize
import com.dalnevia.coaches.utils.UiOptionManager

class RateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: RateListener? = null
    private var itemCount: Int = 5
    var rate: Int = 0
        set(value) {
            field = value
            updateStars()
        }

    @DrawableRes
    private var selectedIcon: Int = R.drawable.c

    @DrawableRes
    private var unselectedIcon: Int = R.drawable.d

    init {
        orientation = HORIZONTAL;

        // Stars are numbered from 1, so clicking the third star gives rate 3. Since rate is still
        // 0 here, every star starts with the unselected icon and the neutral tint.
        for (index in 1..itemCount) {
            val starImage = ImageView(context, attrs, defStyleAttr)

            starImage.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f
            )

            val padding = context.getDimenPixelSize(R.dimen.g);
            starImage.setPadding(padding, padding, padding, padding)

            starImage.setImageResource(if (index <= rate) selectedIcon else unselectedIcon)
            with(UiOptionManager) { tintNeutralImages(starImage) }


            starImage.setOnClickListener {
                onStarClick(this, index, it)
            }
            addView(starImage)
        }
    }

    fun setListener(rateListener: RateListener) {
        this.listener = rateListener
    }

    private fun updateStars() {
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view is ImageView) {
                var iconRes: Int;

                // Child indexes start at 0 while rate starts at 1. With rate 3, children 0 to 2
                // get the highlight tint and the selected icon, and children 3 and 4 get the
                // neutral tint and the unselected icon. Rate 0 leaves all of them unselected.
                if (index > rate - 1) {
                    with(UiOptionManager) { tintNeutralImages(view) }
                    iconRes = unselectedIcon
                } else {
                    with(UiOptionManager) { tintHighlightImages(view) }
                    iconRes = selectedIcon
                }
                view.setImageResource(iconRes)
                view.invalidate()
            }
        }
    }

    private fun onStarClick(rateView: RateView, index: Int, view: View?) {
        rateView.rate = index
        // The listener sees the new rate, because the setter above has already stored it and
        // redrawn the stars.
        rateView.listener?.onRateChanged(rateView.rate, itemCount)
        rateView.updateStars()
    }

    public interface RateListener {
        fun onRateChanged(rate: Int, itemCount: Int);
    }

    companion object

}
