// Stands in for the kotlin-android-extensions accessors of layout training_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.training_fragment

import ch.css.active365.R

/**
 * Fragment accessors call requireView() first, so reading any of them before onCreateView or after
 * onDestroyView throws IllegalStateException. Within that window, the !! throws if the id is
 * missing.
 */
val androidx.fragment.app.Fragment.carouselView: de.rennetra.dalnevia.views.carousel.CarouselRecyclerView
    get() = requireView().findViewById<de.rennetra.dalnevia.views.carousel.CarouselRecyclerView>(R.id.carouselView)!!

/**
 * gestureLayout is a SwipeRefreshLayout, the view that provides the pull-to-refresh gesture and
 * its spinner.
 */
val androidx.fragment.app.Fragment.gestureLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.gestureLayout)!!

val androidx.fragment.app.Fragment.nestedScrollView: androidx.core.widget.NestedScrollView
    get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)!!

val androidx.fragment.app.Fragment.noDataView: de.rennetra.dalnevia.views.noData.NoDataView
    get() = requireView().findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.noDataView)!!

/**
 * pdView resolves to a com.rd.PageIndicatorView under R.id.pdView, and a different type there
 * fails the cast.
 */
val androidx.fragment.app.Fragment.pdView: com.rd.PageIndicatorView
    get() = requireView().findViewById<com.rd.PageIndicatorView>(R.id.pdView)!!

val androidx.fragment.app.Fragment.programmesGreeting: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.programmesGreeting)!!

/**
 * toolbar is looked up inside the fragment's own view, not the activity's, so it finds only a
 * Toolbar inflated in this layout.
 */
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!

val androidx.fragment.app.Fragment.trainingGreeting: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.trainingGreeting)!!
