/*
 * Binds one rewards section into a medium-sized list row, choosing the work by the section's
 * component type. For one-time activities it restyles a fixed row of module icons, marking some as
 * finished with a flavor-specific overlay and the rest as checkboxes. For recurring modules it
 * fills four chained progress bars, their threshold labels and an optional tracker-connect button.
 * In either case it then installs a horizontal adapter listing the section's items. Clicks from
 * the tracker button and from that item adapter go to the one listener passed into the holder.
 */
package de.rennetra.dalnevia.rewards.ui.adapters

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.databinding.RewardsItemListMediumBinding
import de.rennetra.dalnevia.rewards.model.ComponentType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.model.RewardsSection
import de.rennetra.dalnevia.utils.phrase
import kotlin.math.abs

/**
 * The binding's root is the item view that every findViewById lookup below searches.
 */
class MediumRewardsViewHolder (private val clickListener: RewardsFragmentAdapter.OnClickListener, private val binding: RewardsItemListMediumBinding) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * A null section skips both branches but still reaches the item list, whose adapter is then
	 * set to null. A recurring section needs at least four items with non-null achievement values,
	 * because modules[0] to modules[3] are read with !!.
	 */
	fun bindSection(section: RewardsSection?, unitDetails: HUnitDetails?, progress: Float?, trackerInfo: TrackerInfo?, connected: Boolean?) {
		binding.section = section

		// set progressBars
		when (section?.type) {
			ComponentType.ONE_TIME_ACTIVITIES -> {
				//handle 5 onetime activities progress
				itemView.findViewById<View>(R.id.oneTimeModules)?.visibility = View.VISIBLE
				val doneYet = section.items!!.size
				itemView.findViewById<View>(R.id.oneTimeModules).findViewById<TextView>(R.id.modulesCompleteText)?.let {
					it.text = phrase(it, R.string.css_modules_complete_android, 5-doneYet,  5)
				}

				//chose view depending on flavor
				var doneImageViewID = 0

				val modules = itemView.findViewById<View>(R.id.oneTimeModules).findViewById<LinearLayout>(R.id.moduleIcons)
				// Icons before notYetCount are styled as finished and the rest as checkboxes. For
				// example, five icons and two items give three finished icons, the number 3 (5 -
				// 2) in the text, and two checkboxes.
				val notYetCount = modules.childCount - doneYet

				// handle finished
				for(i in 0 until notYetCount) {

					// For a flavor matching none of these, the id stays 0, and
					// setBackgroundResource(0) removes the background instead of drawing an
					// overlay.
					if(BuildConfig.FLAVOR == "dalnevia"){
						doneImageViewID = R.drawable.finish_overlay_hum
					}
					if(BuildConfig.FLAVOR == "css"){
						doneImageViewID = R.drawable.finish_overlay_css
					}
					if(BuildConfig.FLAVOR == "bayfit"){
						doneImageViewID = R.drawable.finish_overlay_bay
					}
					if(BuildConfig.FLAVOR == "nbg"){
						doneImageViewID = R.drawable.finish_overlay_nbg
					}

					// Finished icons get size 70 and checkboxes size 55, both in raw pixels
					// through styleChild.
					styleChild(null, i, doneImageViewID,70)
				}

				//handle not yet
				for(i in notYetCount until modules.childCount){
					styleChild(null, i, R.drawable.ic_checkbox,55)
				}
			}

			ComponentType.RECURRING_MODULES -> {

				// handle progresBars
				itemView.findViewById<View>(R.id.recurringModules)?.visibility = View.VISIBLE
				itemView.findViewById<Button>(R.id.connectTrackerButton)?.let {
					it.text = phrase(it, R.string.connect_tracker)
				}
				// A null value for connected is treated like true, and the button is hidden.
				if (connected == false) {
					itemView.findViewById<Button>(R.id.connectTrackerButton)?.visibility = View.VISIBLE

					itemView.findViewById<Button>(R.id.connectTrackerButton)?.let { button ->
						button.setOnClickListener {
							// ignore further taps until the button is re-enabled
							if (button.isClickable) {
								button.isClickable = false
								clickListener.onTrackerClicked(trackerInfo)
								// Re-enabling after 300 ms means a quick double tap reports only
								// one tracker click.
								button.postDelayed({ button.isClickable = true }, 300L)
							}
						}
					}
				} else {
					itemView.findViewById<Button>(R.id.connectTrackerButton)?.visibility = View.GONE
				}

				// Sorting ascending lets each bar cover the gap between two consecutive
				// thresholds, whatever order the items arrive in.
				var modules = section.items!!.sortedBy { it.achievementValue }
				var secondBarProgress = 0
				var thirdBarProgress = 0
				var fourthBarProgress = 0

				// Each bar's max is one gap. For example, thresholds 1000, 3000, 6000 and 10000
				// give maxes of 1000, 2000, 3000 and 4000.
				itemView.findViewById<View>(R.id.recurringModules).findViewById<ProgressBar>(R.id.progressBar1).max = modules[0].achievementValue!! - 0
				itemView.findViewById<View>(R.id.recurringModules).findViewById<ProgressBar>(R.id.progressBar2).max = modules[1].achievementValue!! - modules[0].achievementValue!!
				itemView.findViewById<View>(R.id.recurringModules).findViewById<ProgressBar>(R.id.progressBar3).max = modules[2].achievementValue!! - modules[1].achievementValue!!
				itemView.findViewById<View>(R.id.recurringModules).findViewById<ProgressBar>(R.id.progressBar4).max = modules[3].achievementValue!! - modules[2].achievementValue!!

				progress?.let {

					when {

						// Branches are tested in order, so a value exactly on a threshold lands in
						// the lower branch. With the thresholds above, 3000 fills bars one and two
						// and leaves bar three untouched. Negative progress matches no branch.
						it >= 0F && it <= modules[0].achievementValue!! -> {
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar1)?.progress = it.toInt()
						}

						it >= modules[0].achievementValue!! && it <= modules[1].achievementValue!! -> {
							secondBarProgress = (it - modules[0].achievementValue!!).toInt()
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar1)?.progress = modules[0].achievementValue!! - 0
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar2)?.progress = secondBarProgress
						}

						// With the thresholds above, progress 4500 fills bars one and two and sets
						// bar three to 4500 - 3000 = 1500. toInt drops any fraction.
						it >= modules[1].achievementValue!! && it <= modules[2].achievementValue!! -> {
							thirdBarProgress = (it - modules[1].achievementValue!!).toInt()
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar1)?.progress = modules[0].achievementValue!! - 0
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar2)?.progress = modules[1].achievementValue!! - modules[0].achievementValue!!
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar3)?.progress = thirdBarProgress
						}

						it >= modules[2].achievementValue!! && it <= modules[3].achievementValue!! -> {
							fourthBarProgress = (it - modules[2].achievementValue!!).toInt()
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar1)?.progress = modules[0].achievementValue!! - 0
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar2)?.progress = modules[1].achievementValue!! - modules[0].achievementValue!!
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar3)?.progress = modules[2].achievementValue!! - modules[1].achievementValue!!
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar4)?.progress = fourthBarProgress
						}

						// Progress past the last threshold fills all four bars to their max.
						it >= modules[3].achievementValue!! -> {
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar1)?.progress = modules[0].achievementValue!! - 0
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar2)?.progress = modules[1].achievementValue!! - modules[0].achievementValue!!
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar3)?.progress = modules[2].achievementValue!! - modules[1].achievementValue!!
							itemView.findViewById<View>(R.id.recurringModules)?.findViewById<ProgressBar>(R.id.progressBar4)?.progress = modules[3].achievementValue!! - modules[2].achievementValue!!
						}
						else -> {}
					}
				}

				// set progressBar level names
				val nums = ArrayList<String>()
				for (item in modules) {
					// Integer division drops the remainder, so only values of 1000 or more get a
					// label; 500 gives 0 and is skipped. With fewer than four labels, the nums
					// reads below throw.
					if (abs(item.achievementValue!!/1000) >= 1) {
						// The label truncates as well: 2500 is shown as "2k".
						nums.add("${item.achievementValue!! / 1000}k")
					}
				}
				// The first label is fixed at "0", the start of the first bar.
				itemView.findViewById<View>(R.id.recurringModules)?.findViewById<TextView>(R.id.t0)?.text = "0"
				itemView.findViewById<View>(R.id.recurringModules)?.findViewById<TextView>(R.id.t1)?.text = nums[0]
				itemView.findViewById<View>(R.id.recurringModules)?.findViewById<TextView>(R.id.t2)?.text = nums[1]
				itemView.findViewById<View>(R.id.recurringModules)?.findViewById<TextView>(R.id.t3)?.text = nums[2]
				itemView.findViewById<View>(R.id.recurringModules)?.findViewById<TextView>(R.id.t4)?.text = nums[3]
			}
			else -> {
				// do nothing
			}
		}

		//prepare Recycler
		itemView.findViewById<RecyclerView>(R.id.rewardsRecycler)?.layoutManager = LinearLayoutManager(binding.root.context,  LinearLayoutManager.HORIZONTAL, false)

		// fill Recycler
		itemView.findViewById<RecyclerView>(R.id.rewardsRecycler)?.adapter = section?.items?.let { MediumRewardsItemsAdapter(section, it, unitDetails, clickListener) }

	}

	/**
	 * Sets the background image and size of one icon in the one-time module row. childIndex must
	 * lie within that row's children, because getChildAt returns null for an index out of range.
	 */
	fun styleChild(parent: View?, childIndex: Int, image: Int, dp: Int) {
		val child = itemView.findViewById<View>(R.id.oneTimeModules).findViewById<LinearLayout>(R.id.moduleIcons).getChildAt(childIndex)
		child.background = null
		child.setBackgroundResource(image)

		// The size is written into the layout params as is, so it counts in pixels. The 30 px
		// padding on each side shrinks the drawn image inside that box.
		child.layoutParams.height = dp
		child.layoutParams.width = dp
		child.setPadding(30,30,30,30)

	}
}
