/*
 * Binds a fixed list of Voucher items to RecyclerView rows inflated from vouchers_list_item. Each
 * bind looks up the row's TextViews by id, fills the static labels through getPhrase, then writes
 * the voucher's title, code and optional validity date. Holders are recycled, so bind sets every
 * view it touches instead of relying on earlier state.
 */
package de.rennetra.dalnevia.vouchers.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.vouchers.model.Voucher

class VouchersAdapter(private val context: Context, private val list: List<Voucher>) :
        RecyclerView.Adapter<VouchersAdapter.VouchersViewHolder>() {
    override fun onBindViewHolder(holder: VouchersViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VouchersViewHolder {
        // Passing the parent supplies layout params, while attachToRoot false leaves attaching the
        // row to RecyclerView.
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.vouchers_list_item, parent, false)
        return VouchersViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class VouchersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.valid_until_label)?.let {
                it.text = getPhrase(it, R.string.valid_until)
            }
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.voucher_code_label)?.let {
                it.text = getPhrase(it, R.string.voucher_code)
            }
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.voucher_code_value)?.let {
                it.text = getPhrase(it, R.string.voucher_code)
            }
            // The title is description, a space, then name; for example "10%" and "Shop" give "10%
            // Shop".
            list[position].let { voucher ->
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.voucher_title).text =
                        "%s %s".format(voucher.description, voucher.name)
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.voucher_code_value).text = voucher.code
                // INVISIBLE rather than GONE keeps the date's space, so rows keep their layout.
                // The else branch makes both views visible again because a recycled row may have
                // hidden them.
                if (voucher.expireDate == null) {
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.valid_until_label).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.valid_until_date).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.valid_until_label).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.valid_until_date).visibility = View.VISIBLE
                    // Formatted as two-digit day, two-digit month and four-digit year, separated
                    // by dots.
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.valid_until_date).text =
                            CommonUtils.formatDate("dd.MM.yyyy", voucher.expireDate)
                }
            }
        }
    }
}
