/*
 * Shows a list of HowToDisconnectElement items in a RecyclerView, one inflated row per item.
 * onCreateViewHolder inflates the row, and onBindViewHolder hands the item at that position to the
 * holder. The holder's bind then sets the row's image and text. The item count is the size of the
 * list as given.
 */
package de.rennetra.dalnevia.challenge.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

class SetupHowToDisconnectAdapter(
        val context: Context,
        val list: List<HowToDisconnectElement>
) : RecyclerView.Adapter<SetupHowToDisconnectAdapter.SetupHowToDisconnectViewHolder>() {

    override fun onBindViewHolder(holder: SetupHowToDisconnectViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    /**
     * The second parameter is the view type despite its name; it is ignored, so every row uses the
     * same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SetupHowToDisconnectViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.setup_how_to_disconnect_adapter, parent, false)
        return SetupHowToDisconnectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SetupHowToDisconnectViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(item: HowToDisconnectElement) {
            // With -1 the image view is cleared, so a recycled row does not keep an earlier
            // item's image.
            if (item.imageResId != -1) {
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.howToDisconnectImage).setImageResource(item.imageResId)
            } else {
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.howToDisconnectImage).setImageDrawable(null)
            }

            // The text is set on every bind, so a recycled row always shows the current item's
            // text.
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.howToDisconnectText).text = item.text
        }

    }
}
