/*
 * Dialog for entering or editing a note title, prefilled from the "title" argument that
 * newInstance stores. Confirming trims the text and rejects an empty result with a toast.
 * Otherwise the title goes to listener, cast to OnAddTitleListener, and the dialog closes.
 */
package com.dortazo.pro.audionotes.ui.add_title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.tenadventures.base.ViewBindingDialogFragment
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.FragmentDialogAddTitleBinding
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck

class AddTitleDialogFragment : ViewBindingDialogFragment<FragmentDialogAddTitleBinding>() {

    companion object {
        private const val TITLE_KEY = "title"
        /**
         * The default "" opens the dialog with an empty field.
         */
        fun newInstance(title: String = ""): AddTitleDialogFragment {
            val fragment = AddTitleDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogAddTitleBinding
        get() = FragmentDialogAddTitleBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave the field untouched, and a missing key sets it to "".
        arguments?.let {
            binding.edtTitle.setText(it.getString(TITLE_KEY) ?: "")
        }

        binding.ivClose.setOnClickListenerWithDoubleClickCheck {
            dismiss()
        }

        // A null listener skips the callback, while a listener of another type makes the cast
        // throw ClassCastException.
        binding.btnAddTitle.setOnClickListenerWithDoubleClickCheck {
            // Trimming makes "  " count as empty and sends " a " as "a".
            val strTitle = binding.edtTitle.text.toString().trim()
            if (strTitle.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    R.string.add_title_error,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerWithDoubleClickCheck
            }
            (listener as OnAddTitleListener?)?.onAddTitle(strTitle)
            // Reached only with a non-empty title, so empty input keeps the dialog open.
            dismiss()
        }
    }
}
