// Stand-in for com.tenadventures.base (the maker's base library, not served): a ListAdapter whose rows are view bindings.
package com.tenadventures.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

abstract class ViewBindingListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, ViewBindingViewHolder<T, ViewBinding>>(diffCallback) {

    abstract fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding

    abstract fun getViewHolder(viewType: Int, viewBinding: ViewBinding): ViewBindingViewHolder<T, ViewBinding>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<T, ViewBinding> =
        getViewHolder(viewType, getViewBinding(viewType)(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<T, ViewBinding>, position: Int) {
        holder.setData(getItem(position))
    }
}
