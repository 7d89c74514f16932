// Stand-in for com.tenadventures.base (the maker's base library, not served): a DialogFragment built on a view binding.
package com.tenadventures.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    abstract val getBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    lateinit var binding: VB
        private set

    /** Whoever shows the dialog: the parent fragment, else the activity. */
    val listener: Any?
        get() = parentFragment ?: activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A dialog gets no container; a stand-in parent keeps the layout's own size attributes.
        binding = getBindingInflater(inflater, container ?: FrameLayout(requireContext()), false)
        return binding.root
    }
}
