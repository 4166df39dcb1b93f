// Stands in for the kotlin-android-extensions accessors of layout connected_apps_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.connected_apps_fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import com.google.android.material.card.MaterialCardView
import de.rennetra.dalnevia.views.noData.NoDataView
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Every getter here goes through requireView(), so a read outside the span from onCreateView
 * returning to onDestroyView throws IllegalStateException rather than returning null.
 */
val Fragment.activeHeaderText: TextView
    get() = requireView().findViewById<TextView>(R.id.activeHeaderText)!!

val Fragment.smartphoneCardName: TextView
    get() = requireView().findViewById<TextView>(R.id.smartphoneCardName)!!

/**
 * garlerexCardName, garlerexNotListedTitle and garlerexNotListedDesc are separate ids, and each
 * getter resolves only its own.
 */
val Fragment.garlerexCardName: TextView
    get() = requireView().findViewById<TextView>(R.id.garlerexCardName)!!

val Fragment.smartphoneDescriptionText: TextView
    get() = requireView().findViewById<TextView>(R.id.smartphoneDescriptionText)!!

val Fragment.wearablesCardName: TextView
    get() = requireView().findViewById<TextView>(R.id.wearablesCardName)!!

val Fragment.wearableQuestionCardName: TextView
    get() = requireView().findViewById<TextView>(R.id.wearableQuestionCardName)!!

val Fragment.garlerexNotListedTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.garlerexNotListedTitle)!!

val Fragment.garlerexNotListedDesc: TextView
    get() = requireView().findViewById<TextView>(R.id.garlerexNotListedDesc)!!

val Fragment.trackerHelpButton: Button
    get() = requireView().findViewById<Button>(R.id.trackerHelpButton)!!

/**
 * The view is cast to Button at the call site; the layout must give R.id.disconnect a Button or a
 * subclass, or the read throws ClassCastException.
 */
val Fragment.disconnect: Button
    get() = requireView().findViewById<Button>(R.id.disconnect)!!

val Fragment.progressBar: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!

/**
 * Each read searches the fragment's view again; keep the RecyclerView in a local when setting its
 * adapter and layout manager together.
 */
val Fragment.list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.list)!!

val Fragment.smartphoneInfoButton: ImageView
    get() = requireView().findViewById<ImageView>(R.id.smartphoneInfoButton)!!

val Fragment.wearablesQuestionInfoImage: ImageView
    get() = requireView().findViewById<ImageView>(R.id.wearablesQuestionInfoImage)!!

val Fragment.expandArrow: ImageView
    get() = requireView().findViewById<ImageView>(R.id.expandArrow)!!

/**
 * ExpandableLayout comes from net.cachapa.expandablelayout and the found view must be that class;
 * expandArrow is a separate lookup, and nothing in these getters links the two.
 */
val Fragment.expandableLayout: ExpandableLayout
    get() = requireView().findViewById<ExpandableLayout>(R.id.expandableLayout)!!

/**
 * View.findViewById also matches the receiver, so this finds the fragment's root itself when the
 * root carries R.id.nestedScrollView.
 */
val Fragment.nestedScrollView: NestedScrollView
    get() = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)!!

val Fragment.selectedIcon: ImageView
    get() = requireView().findViewById<ImageView>(R.id.selectedIcon)!!

val Fragment.smartphoneCard: MaterialCardView
    get() = requireView().findViewById<MaterialCardView>(R.id.smartphoneCard)!!

/**
 * noData here is a Fragment extension and in challenge_history_activity an Activity extension; the
 * import and the receiver decide which one a call reaches.
 */
val Fragment.noData: NoDataView
    get() = requireView().findViewById<NoDataView>(R.id.noData)!!
