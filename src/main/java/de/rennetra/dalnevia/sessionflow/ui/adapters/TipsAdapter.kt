/*
 * Lists exercise tips as text rows whose look and top spacing depend on each item's TextStyle.
 * onBindViewHolder hands the item at a position to TipViewHolder.bind, which sets the text and
 * applies a style resource. It then replaces the TextView's layout params with wrap-content params
 * that carry only a top margin. Inflation and dimension lookups use the context passed to the
 * constructor, not the parent's.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.sessionflow.model.ExerciseTipItem
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.CommonUtils.TextStyle
import de.rennetra.dalnevia.utils.applyTextStyle

/**
 * @see ExerciseTipItem
 * @see CommonUtils.TextStyle
 */
class TipsAdapter(private val context: Context, private val list: ArrayList<ExerciseTipItem>) :
        RecyclerView.Adapter<TipsAdapter.TipViewHolder>() {

    inner class TipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ExerciseTipItem) {
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.bk).text = item.text

            // New params are built on every bind, so a margin set for a recycled row's earlier
            // item does not carry over.
            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // TITLE gets margin_big, QUOTE and PARAGRAPH get margin_normal, and CAPTION gets
            // margin_small; getDimension returns pixels, which toInt truncates. QUOTE shares the
            // Title style but not its larger gap. Any other style applies no text style and gets a
            // zero margin.
            val topMargin: Int = when (item.style) {
                TextStyle.TITLE -> {
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.bk).applyTextStyle(R.style.Title)
                    context.resources.getDimension(R.dimen.margin_big).toInt()
                }
                TextStyle.QUOTE -> {
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.bk).applyTextStyle(R.style.Title)
                    context.resources.getDimension(R.dimen.margin_normal).toInt()
                }
                TextStyle.PARAGRAPH -> {
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.bk).applyTextStyle(R.style.Body)
                    context.resources.getDimension(R.dimen.margin_normal).toInt()
                }
                TextStyle.CAPTION -> {
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.bk).applyTextStyle(R.style.Caption)
                    context.resources.getDimension(R.dimen.margin_small).toInt()
                }
                else -> 0
            }

            // Left, right and bottom stay zero, so only the spacing above the text varies.
            params.setMargins(0, topMargin, 0, 0)
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.bk).layoutParams = params
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        return TipViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.session_item_tip,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }
}
