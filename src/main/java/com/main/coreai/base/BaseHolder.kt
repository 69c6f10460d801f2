/*
 * A ViewHolder whose item view is the given binding's root; the binding itself is not kept.
 */
package com.main.coreai.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseHolder<T : ViewDataBinding>(binding: T) : RecyclerView.ViewHolder(binding.root)
