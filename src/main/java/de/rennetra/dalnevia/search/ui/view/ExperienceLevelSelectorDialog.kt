/*
 * Shows a dialog with a four-stop slider for choosing an experience level, displaying the title,
 * description and image that the helper's findLevel returns. newInstance stores the optional
 * starting level and category in the arguments, and onViewCreated reads them back to fill the
 * display and position the slider. Each slider move maps the stop to a Level token, redraws the
 * display and overwrites the category field. Confirm reports selectedLevel and category to the
 * listener; close only dismisses.
 */
package de.rennetra.dalnevia.search.ui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.search.model.Level
import de.rennetra.dalnevia.search.utils.ExperienceLevelHelper
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.TickedSeekBar

class ExperienceLevelSelectorDialog : DialogFragment() {
    
    /**
     * Receives the selection when the dialog is confirmed
     */
    interface ExperienceLevelSelectorListener {
        /**
         * Either argument is an empty string when its field is null. For example, if the dialog
         * was opened without a category and the slider was never moved, category arrives as an
         * empty string.
         */
        fun onExperienceLevelSelected(selectedLevel: String, category: String)
    }
    
    /**
     * Not part of the arguments bundle, so a newly created fragment instance starts with it null.
     * When it is null, confirm only dismisses.
     */
    var listener: ExperienceLevelSelectorListener? = null
    /**
     * Starts as the ARG_CATEGORY argument, then is replaced by the Level token of each slider stop
     * shown. After moving the slider to stop 2, it holds Level.FIT.levelToken.
     */
    private var category: String? = null
    /**
     * Assigned only from the arguments, so confirm always reports the level the dialog was opened
     * with, whatever the slider shows.
     */
    private var selectedLevel: String? = null
    private val experienceLevelHelper = ExperienceLevelHelper()

    @SuppressLint
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(ch.css.active365.R.layout.experience_level_selector_dialog, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the arguments are read, so these default texts stay only when no level is
        // displayed afterwards.
        bindStrings()

        // Extract data from arguments
        selectedLevel = arguments?.getString(ARG_SELECTED_LEVEL)
        category = arguments?.getString(ARG_CATEGORY)

        // Update the UI with the passed data
        selectedLevel?.let { selectedLevel ->
            category?.let { category ->
               updateLevelDisplay(
                    selectedLevel,
                    category
                )
                // The slider is set before its listener is attached below, so this initial
                // positioning does not run handleProgressChanged.
                requireView().findViewById<SeekBar>(R.id.Ja).progress =
                    experienceLevelHelper.findLevel(selectedLevel, category).level.ordinal
            }
        }

        // Handle slider changes
        requireView().findViewById<TickedSeekBar>(R.id.Ja).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                handleProgressChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Confirm button
        requireView().findViewById<TextView>(R.id.k1)?.apply {
            setOnClickListener {
                // Ignores taps until the 300 ms re-enable below, so a quick double tap cannot
                // report the choice twice.
                if (!isClickable) return@setOnClickListener
                isClickable = false

                // Notify the parent
                listener?.onExperienceLevelSelected(
                    selectedLevel ?: "",
                    category ?: ""
                )
                dismiss()

                postDelayed({
                        isClickable = true
                }, 300)
            }
        }

        // Close button
        requireView().findViewById<ImageView>(R.id.j1)?.apply {
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false

                dismiss()

                postDelayed({
                    isClickable = true
                }, 300)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Remove the default background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Apply the custom style without a title
        setStyle(STYLE_NO_TITLE, ch.css.active365.R.style.AlertDialogStyle)

        return dialog
    }

    private fun bindStrings() {
        requireView().findViewById<TextView>(R.id.Ka)?.apply {
            text = phrase(this, ch.css.active365.R.string.select_level)
        }
        requireView().findViewById<TextView>(R.id.Ia)?.apply {
            text = phrase(this, ch.css.active365.R.string.beginner_fitness_level)
        }
        requireView().findViewById<TextView>(R.id.Ga)?.apply {
            text = phrase(this, ch.css.active365.R.string.select_level_1_about)
        }
        requireView().findViewById<TextView>(R.id.k1)?.apply {
            text = phrase(this, ch.css.active365.R.string.confirm_generic)
        }
    }

    /**
     * Maps stops 0 to 3 to BEGINNER, INTERMEDIATE, FIT and PRO, and any other progress leaves the
     * display unchanged. Example: progress 1 calls findLevel(selectedLevel or an empty string,
     * Level.INTERMEDIATE.levelToken).
     */
    private fun handleProgressChanged(progress: Int) {
        when (progress) {
            0 -> {
                updateLevelDisplay(selectedLevel ?: "", Level.BEGINNER.levelToken)
            }
            1 -> {
                updateLevelDisplay(selectedLevel ?: "", Level.INTERMEDIATE.levelToken)
            }
            2 -> {
                updateLevelDisplay(selectedLevel ?: "", Level.FIT.levelToken)
            }
            3 -> {
                updateLevelDisplay(selectedLevel ?: "", Level.PRO.levelToken)
            }
        }
    }

    /**
     * Looks up the level once and writes its title, description and drawable into three views.
     * requireView throws if no view exists yet. Assigning type to category is what ties the slider
     * position to the confirm result.
     */
    private fun updateLevelDisplay(selectedLevel: String, type: String) {
        // Delegate the lookup to the helper class
        val level = experienceLevelHelper.findLevel(selectedLevel, type)

        // Update UI based on the found level
        requireView().findViewById<TextView>(R.id.Ia).text = context?.getString(level.getTitleId())
        requireView().findViewById<TextView>(R.id.Ga).text = context?.getString(level.getDescriptionId())
        requireView().findViewById<ImageView>(R.id.Ha).setImageResource(level.drawableId)

        // Remember the shown type
        category = type
    }

    companion object {
        private const val ARG_SELECTED_LEVEL = "ARG_SELECTED_LEVEL"
        private const val ARG_CATEGORY = "ARG_CATEGORY"

        /**
         * Only non-null values go into the bundle, so a missing one reads back as null. Both
         * values must be given for the initial display update and slider positioning to happen.
         */
        fun newInstance(
            selectedLevel: String?,
            category: String?
        ): ExperienceLevelSelectorDialog {
            val dialog = ExperienceLevelSelectorDialog()
            val args = Bundle()

            selectedLevel?.let { args.putString(ARG_SELECTED_LEVEL, it) }
            category?.let { args.putString(ARG_CATEGORY, it) }

            dialog.arguments = args
            return dialog
        }
    }
}
