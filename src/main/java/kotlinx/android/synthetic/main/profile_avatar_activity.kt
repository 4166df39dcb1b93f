// Stands in for the kotlin-android-extensions accessors of layout profile_avatar_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.profile_avatar_activity

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import ch.css.active365.R

/**
 * This is typed only as ViewGroup, so any ViewGroup subclass under R.id.root passes the cast, but
 * callers get no layout-specific API.
 */
val Activity.root: ViewGroup
    get() = findViewById<ViewGroup>(R.id.root)!!

/**
 * It is fetched anew on each read, and the !! throws if avatarImage is absent.
 */
val Activity.avatarImage: ImageView
    get() = findViewById<ImageView>(R.id.avatarImage)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!
