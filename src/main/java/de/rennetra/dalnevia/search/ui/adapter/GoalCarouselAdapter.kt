/*
 * Supplies ViewPager pages for a fixed list of goals. Each page is inflated, shows the goal image,
 * rounds its card once it is laid out, and reports debounced clicks. instantiateItem adds each
 * page to the container and destroyItem removes it, with the view itself serving as the page key.
 */
package de.rennetra.dalnevia.search.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import ch.css.active365.R

import de.rennetra.dalnevia.search.model.Goal
import de.rennetra.dalnevia.utils.loadImage

class GoalCarouselAdapter(
    private val carouselListener: CarouselAdapterListener,
    val goals: List<Goal>
) : PagerAdapter() {
    interface CarouselAdapterListener {
        fun onGoalClicked(goal: Goal, position: Int)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return goals.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.search_program_carousel_item, container, false)
        view.findViewById<ImageView>(de.rennetra.dalnevia.R.id.goal_image)
            .loadImage(container.context, goals[position].image)
        // The card's size is unknown until layout, so the listener waits for a non-zero
        // measurement and then removes itself, which sets the radius only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
                    return
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val card = view.findViewById<CardView>(de.rennetra.dalnevia.R.id.goal_card)
                // The radius is half the width, so a card 240 px wide gets a radius of 120.
                card.radius = (card.width / 2).toFloat()
            }
        })
        view.setOnClickListener {
            // ignore further taps for 300 ms after a click
            if (!view.isClickable) return@setOnClickListener
            view.isClickable = false
            // position is captured when the page is created, so a click reports the goal this page
            // was built for.
            carouselListener.onGoalClicked(goals[position], position)
            view.postDelayed({ view.isClickable = true }, 300L)
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE
    }
}
