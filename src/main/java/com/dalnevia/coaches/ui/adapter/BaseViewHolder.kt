/*
 * A base row holder whose item view is the root of the given data binding.
 */
package com.dalnevia.coaches.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> (viewBinding: ViewDataBinding): RecyclerView.ViewHolder(viewBinding.root)
