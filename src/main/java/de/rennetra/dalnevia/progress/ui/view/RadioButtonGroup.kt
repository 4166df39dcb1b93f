/*
 * Makes loose RadioButtons mutually exclusive without a RadioGroup, passing the checked button's
 * tag to a callback as a String; a null tag becomes "null". attachButtons replaces each button's
 * existing check listener. Checking one button unchecks another checked button. That uncheck fires
 * the listener again with false, which is ignored.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.widget.CompoundButton
import android.widget.RadioButton

class RadioButtonGroup {

    private val buttons = mutableSetOf<RadioButton>()

    private fun onButtonChecked(onSelected: (String) -> Any,
                                button: CompoundButton,
                                isChecked: Boolean) {
        if (isChecked) {
            val radionButton = button as RadioButton
            uncheckOthers(radionButton)
            onSelected(radionButton.tag.toString())
        }
    }

    fun attachButtons(buttons: Array<out RadioButton>,
                      onSelected: (String) -> Unit) {
        buttons.forEach { button ->
            button.setOnCheckedChangeListener { compoundButton, checked ->
                onButtonChecked(onSelected, compoundButton, checked)
            }
            this.buttons.add(button)
        }
    }

    fun uncheckOthers(radioButton: RadioButton) {
        // Only the first other checked button is cleared, which is enough while at most one was
        // checked before; buttons are told apart by id, so two with the same id never uncheck each
        // other.
        val buttonToBeUnchecked = buttons.firstOrNull {
            radioButton.id != it.id && it.isChecked
        }
        buttonToBeUnchecked?.isChecked = false
    }
}
