// Stands in for the kotlin-android-extensions accessors of layout session_break_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.session_break_fragment

import ch.css.active365.R

/**
 * requireView() throws IllegalStateException outside the fragment's view lifecycle, that is,
 * before onCreateView or after onDestroyView.
 */
val androidx.fragment.app.Fragment.nextUpText: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.nextUpText)!!

/**
 * This shares the name progressBar with several activity accessors, but it extends Fragment and
 * returns a CircularAnimatedProgressBar. The import alone decides which type callers see.
 */
val androidx.fragment.app.Fragment.progressBar: de.rennetra.dalnevia.views.circularanimatedprogressbar.CircularAnimatedProgressBar
    get() = requireView().findViewById<de.rennetra.dalnevia.views.circularanimatedprogressbar.CircularAnimatedProgressBar>(R.id.progressBar)!!

val androidx.fragment.app.Fragment.skipButton: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.skipButton)!!
