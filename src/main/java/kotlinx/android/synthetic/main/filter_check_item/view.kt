// Stands in for the kotlin-android-extensions accessors of layout filter_check_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.filter_check_item.view

import ch.css.active365.R

/**
 * SwitchCompat comes from appcompat; a material SwitchMaterial extends it and passes the cast,
 * while a framework Switch does not.
 */
val android.view.View.FilterCheckSwitch: androidx.appcompat.widget.SwitchCompat
    get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.FilterCheckSwitch)!!

/**
 * FilterCheckText and FilterCheckTitle are two TextView ids, searched under the row on every read.
 */
val android.view.View.FilterCheckText: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.FilterCheckText)!!

val android.view.View.FilterCheckTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.FilterCheckTitle)!!
