/*
 * Builds one pager page per group challenge, showing its image, title and countdown text, with a
 * join button that hands the chosen challenge to a callback. instantiateItem inflates the page,
 * adds it to the container and returns the view itself as the page key. isViewFromObject then
 * matches that key, and destroyItem removes it. setListener must run before any join tap, because
 * the callback is a lateinit property.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.utils.loadImage

class AvailableChallengesAdapter(private val context: Context, private val challenges: List<GroupChallenge>) : PagerAdapter() {
    /**
     * Reading this before setListener assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var callback: (GroupChallenge) -> Unit

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = challenges.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.challenge_available_item, container, false) as ViewGroup

        val image = view.findViewById<View>(R.id.image) as ImageView
        val title = view.findViewById<View>(R.id.challengeTitle) as TextView
        val startDate = view.findViewById<View>(R.id.challengeStartDate) as TextView
        val challenge = challenges[position]


        image.loadImage(context, challenge.image)
        title.text = challenge.title
        startDate.text = challenge.getCountDownString(context)

        title.tag = position
        val joinChallenge = view.findViewById<View>(R.id.join_challenge) as TextView
        val infocard = view.findViewById<View>(R.id.infoCard) as CardView


        // The page position is stored on the button, so the click handler looks up the challenge
        // by that index.
        joinChallenge.tag = position
        joinChallenge.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Ignore repeated taps until the view is re-enabled
                if (!joinChallenge.isClickable) {
                    return
                }
                // The button stays unclickable for 300 ms after a tap, so a quick double tap calls
                // the callback only once.
                joinChallenge.isClickable = false
                val index = joinChallenge.tag as Int
                callback.invoke(challenges[index])
                joinChallenge.postDelayed(object : Runnable {
                    override fun run() {
                        joinChallenge.isClickable = true
                    }
                }, 300)
            }
        })

        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning its key.
        container.addView(view)

        (when {
            listOf("alpine", "harbor", "meadow", "summit").contains("alpine") -> {
                infocard.radius = 0f
            }
            else -> {
            }
        })

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    fun setListener(listener: (GroupChallenge) -> Unit) {
        callback = listener
    }
}
