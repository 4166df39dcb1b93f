/*
 * Builds a tab view from two centred lines of text stacked vertically.
 */
package de.rennetra.dalnevia.views.threeTabLayout

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The custom view of one [ThreeTabLayout] tab: its title over its subtitle, centred. */
class ThreeTabLayoutTab(title: String, subtitle: String, context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // A vertical LinearLayout gives these children full width by default, so each text's own
        // gravity centres it horizontally.
        addView(TextView(context).apply { text = title; gravity = Gravity.CENTER })
        addView(TextView(context).apply { text = subtitle; gravity = Gravity.CENTER })
    }
}
