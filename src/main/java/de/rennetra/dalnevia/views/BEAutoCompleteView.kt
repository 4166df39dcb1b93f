/*
 * Wraps an autocomplete field together with a progress bar. Each text change shows the bar and
 * sends the trimmed text to the listener. The caller answers with setResults or hideProgress, and
 * both hide the bar again. Picking a suggestion reports the chosen FilterItem.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import ch.css.active365.R
import de.rennetra.dalnevia.views.filter.model.FilterItem

class BEAutoCompleteView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    interface OnItemClickListener{
        fun onItemSelected(item : FilterItem)
        fun onTextChanged(text : String)
    }

    var listener: OnItemClickListener?  = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading_autocomplete, this)
        // beforeTextChanged hides the bar and onTextChanged shows it, so after every edit the bar
        // stays visible until the caller responds.
        findViewById<AutoCompleteTextView>(de.rennetra.dalnevia.R.id.autoComplete).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<View>(de.rennetra.dalnevia.R.id.progressBar).visibility = View.GONE
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<View>(de.rennetra.dalnevia.R.id.progressBar).visibility = View.VISIBLE
                listener?.onTextChanged(p0?.trim().toString())
            }
        })

        // setResults fills the adapter with FilterItem objects, which this cast relies on.
        findViewById<AutoCompleteTextView>(de.rennetra.dalnevia.R.id.autoComplete).setOnItemClickListener { parent, _, position, _ ->
            listener?.onItemSelected(parent.getItemAtPosition(position) as FilterItem)
        }
    }

    fun clearText() {
        // Setting empty text fires the watcher, so the listener gets an empty string and the
        // progress bar becomes visible.
        findViewById<AutoCompleteTextView>(de.rennetra.dalnevia.R.id.autoComplete).setText("")
    }

    fun hideProgress() {
        findViewById<View>(de.rennetra.dalnevia.R.id.progressBar).visibility = View.GONE
    }

    fun setResults(result : List<FilterItem>) {
        findViewById<View>(de.rennetra.dalnevia.R.id.progressBar).visibility = View.GONE
        // Each call replaces the old adapter with a new one, and the dropdown shows each item's
        // toString.
        val adapter = ArrayAdapter<FilterItem>(context, android.R.layout.select_dialog_item, result)
        findViewById<AutoCompleteTextView>(de.rennetra.dalnevia.R.id.autoComplete).setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    fun setThreshold(threshold : Int) {
        // Sets how many characters must be typed before suggestions drop down.
        findViewById<AutoCompleteTextView>(de.rennetra.dalnevia.R.id.autoComplete).threshold = threshold
    }
}
