/*
 * Shows data sources as rows in a RecyclerView list, each row inflated from a data-binding item
 * layout and filled by position from the current list. The selected source, if any, decides each
 * row's look. Rows whose type matches it, as judged by DataSourcesAdapterHelper.isSameType, show a
 * disconnect button and stay clickable. Other rows show a detail arrow and are disabled and dimmed
 * while a selection exists. With no selection every row is clickable, and clicks go to the
 * optional listener.
 */
package de.rennetra.dalnevia.wearable.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.WearableDataSourceItemBinding
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.wearable.model.DataSource

class DataSourcesAdapter(private val helper: DataSourcesAdapterHelper) : RecyclerView.Adapter<DataSourcesAdapter.DataSourceViewHolder>() {

    /**
     * Backing list, read by position at bind time and counted by getItemCount.
     */
    private var mDataSources: ArrayList<DataSource> = arrayListOf()
    var dataSources: ArrayList<DataSource>
        get() = mDataSources
        set(value) {
            mDataSources = value
        }

    var listener: DataSourcesAdapterListener? = null

    private var mSelectedDataSource: DataSource? = null
    var selectedDataSource: DataSource?
        get() = mSelectedDataSource
        set(value) {
            // Every row is rebound, since a selection change alters the disabled state and overlay
            // of the other rows as well, not just the chosen one.
            notifyDataSetChanged()
            mSelectedDataSource = value
        }

    override fun onBindViewHolder(viewHolder: DataSourceViewHolder, position: Int) {
        val dataSource = mDataSources[position]
        viewHolder.bind(dataSource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataSourceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = WearableDataSourceItemBinding.inflate(layoutInflater, parent, false)
        return DataSourceViewHolder(binding)
    }

    override fun getItemCount(): Int = mDataSources.size

    inner class DataSourceViewHolder(val binding: WearableDataSourceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dataSource: DataSource) {
            binding.dataSource = dataSource
            // Holders are recycled, so the overlay left by a dimmed row must be cleared before
            // this row is restyled.
            binding.card.foreground = null

            binding.dataSource?.imagePath?.let { binding.trackerLogo.loadImage(binding.root.context, it) }

            // Matching is by type, so several rows that share the selected source's typeName all
            // show the disconnect button.
            if (helper.isSameType(mSelectedDataSource, dataSource)) {
                binding.disconnectButton.visibility = View.VISIBLE
                binding.disconnectButton.apply { text = phrase(R.string.disconnect_generic) }
                binding.detailArrow.visibility = View.GONE
                binding.card.isEnabled = true

                binding.card.setOnReactClickListener(300) {
                    listener?.onDataSourceClick(dataSource)
                }
            } else {
                binding.disconnectButton.visibility = View.GONE
                binding.detailArrow.visibility = View.VISIBLE

                // Another source is selected, so this row is blocked and overlaid until the
                // selection is cleared.
                if (mSelectedDataSource != null) {
                    binding.card.isEnabled = false
                    binding.card.foreground = ColorDrawable(Color.parseColor("#90FFFFFF"))
                } else {
                    binding.card.isEnabled = true
                    binding.card.setOnReactClickListener(300) {
                        listener?.onDataSourceClick(dataSource)
                    }
                }

            }
        }
    }

    /**
     * Receives clicks on enabled rows; while listener is null, these clicks are dropped.
     */
    interface DataSourcesAdapterListener {
        fun onDataSourceClick(dataSource: DataSource)
    }
}
