// Stand-in for com.tenadventures.base (the maker's base library, not served): a RecyclerView holder over a view binding.
package com.tenadventures.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewHolder<T, out VB : ViewBinding>(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    @Suppress("UNCHECKED_CAST")
    val binding: VB = viewBinding as VB

    val mContext: Context = viewBinding.root.context

    abstract fun setData(data: T)
}
