// Stands in for the kotlin-android-extensions accessors of layout payout_onboarding_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.payout_onboarding_activity

import android.app.Activity
import android.widget.RelativeLayout
import ch.css.active365.R
import de.rennetra.dalnevia.views.carousel.CarouselRecyclerView

/**
 * payout_cashout_activity and tournament_invite_activity also declare rootView, as a
 * RelativeLayout and a ConstraintLayout. The imported package decides which type the caller
 * expects under R.id.rootView.
 */
val Activity.rootView: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rootView)!!

val Activity.onboarding_CarouselRecyclerView: CarouselRecyclerView
    get() = findViewById<CarouselRecyclerView>(R.id.onboarding_CarouselRecyclerView)!!
