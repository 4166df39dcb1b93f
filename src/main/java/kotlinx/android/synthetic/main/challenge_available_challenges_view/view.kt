// Stands in for the kotlin-android-extensions accessors of layout challenge_available_challenges_view: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_available_challenges_view.view

import android.view.View
import android.widget.ImageView
import ch.css.active365.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.rd.PageIndicatorView
import de.rennetra.dalnevia.views.ClickableViewPager

/**
 * Property names here differ from their ids, for example pager reads
 * R.id.availableChallengesPager; renaming an id in the layout means changing the getter, not the
 * property name.
 */
val View.pager: ClickableViewPager
    get() = findViewById<ClickableViewPager>(R.id.availableChallengesPager)!!

val View.indicator: PageIndicatorView
    get() = findViewById<PageIndicatorView>(R.id.tabDots)!!

val View.placeholder: ImageView
    get() = findViewById<ImageView>(R.id.placeholderImage)!!

/**
 * Each getter searches the receiver and its descendants, so call it on the inflated challenges
 * view or on one of its ancestors.
 */
val View.shimmer: ShimmerFrameLayout
    get() = findViewById<ShimmerFrameLayout>(R.id.shimmerHeader)!!
