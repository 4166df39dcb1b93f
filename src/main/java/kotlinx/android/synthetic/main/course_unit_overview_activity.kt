// Stands in for the kotlin-android-extensions accessors of layout course_unit_overview_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.course_unit_overview_activity

import ch.css.active365.R

/**
 * descriptionView, subtitleView and titleView are separate TextView ids, each searched again on
 * every read after setContentView.
 */
val android.app.Activity.descriptionView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.descriptionView)!!

val android.app.Activity.noDataView: de.rennetra.dalnevia.views.noData.NoDataView
    get() = findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.noDataView)!!

/**
 * Like the other getters, progress throws NullPointerException when the content view lacks the id.
 */
val android.app.Activity.progress: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progress)!!

/**
 * This reads a plain RecyclerView, while favourites_activity reads R.id.recyclerView as
 * PagingRecyclerView; each getter casts to its own declared type.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!

val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!

/**
 * The property is typed as the framework ScrollView, and NestedScrollView does not extend it, so a
 * layout holding a NestedScrollView here fails the cast.
 */
val android.app.Activity.scrollView: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.scrollView)!!

val android.app.Activity.subtitleView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.subtitleView)!!

val android.app.Activity.titleView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.titleView)!!
