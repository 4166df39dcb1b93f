package de.rennetra.dalnevia.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Inflates an adapter's item layout [layoutId] into its binding, not yet attached to [parent]. */
fun <T : ViewDataBinding> RecyclerView.Adapter<*>.inflateBinding(parent: ViewGroup, layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
