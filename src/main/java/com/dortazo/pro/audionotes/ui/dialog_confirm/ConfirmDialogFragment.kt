/*
 * Shows a confirmation dialog built from ConfirmData and reports which button was pressed, tagged
 * with the dialog's ConfirmType. newInstance flattens the data into an arguments Bundle holding
 * four strings and the type's id. onViewCreated reads those back into the views and the type
 * field, then wires the three buttons. Submit and the negative button notify the listener before
 * dismissing, while the close icon dismisses without notifying anyone.
 */
package com.dortazo.pro.audionotes.ui.dialog_confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tenadventures.base.ViewBindingDialogFragment
import com.dortazo.pro.audionotes.databinding.FragmentConfirmDialogBinding
import com.dortazo.pro.audionotes.util.isDoubleClick

class ConfirmDialogFragment : ViewBindingDialogFragment<FragmentConfirmDialogBinding>() {
    /**
     * Defaults to Save, which stays in effect when the fragment has no arguments.
     */
    private var type = ConfirmType.Save
    override val getBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentConfirmDialogBinding
        get() = FragmentConfirmDialogBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            // A missing string shows as empty text instead of failing.
            binding.tvDescritpion.text = args.getString(MESSAGE_KEY) ?: ""
            binding.tvTitle.text = args.getString(TITLE_KEY) ?: ""
            binding.btnSubmit.text = args.getString(POSITIVE_KEY) ?: ""
            binding.btnPreferToEdit.text = args.getString(NEGATIVE_KEY) ?: ""
            // getInt returns 0 for an absent key, and toConfirmType maps unknown ids to Save, so
            // an id of 7 is treated as Save.
            type = args.getInt(TYPE_KEY).toConfirmType()
        }

        binding.ivClose.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            dismiss()
        }
        // Casting to a nullable type means a null listener gets no callback, and the click only
        // dismisses the dialog.
        binding.btnSubmit.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            (listener as OnConfirmListener?)?.onPositiveClicked(type)
            dismiss()
        }
        binding.btnPreferToEdit.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            (listener as OnConfirmListener?)?.onNegativeClicked(type)
            dismiss()
        }
    }

    companion object {
        private const val MESSAGE_KEY = "message"
        private const val TITLE_KEY = "title"
        private const val POSITIVE_KEY = "positive"
        private const val NEGATIVE_KEY = "negative"
        private const val TYPE_KEY = "type"

        fun newInstance(confirmData: ConfirmData) = ConfirmDialogFragment().apply {
            val args = Bundle()
            args.putString(TITLE_KEY, confirmData.title)
            args.putString(MESSAGE_KEY, confirmData.message)
            args.putString(POSITIVE_KEY, confirmData.positiveText)
            args.putString(NEGATIVE_KEY, confirmData.negativeText)
            // Only the id is stored, and toConfirmType turns it back into the enum when the dialog
            // reads its arguments.
            args.putInt(TYPE_KEY, confirmData.type.id)

            arguments = args
        }
    }
}

/**
 * Scans the enum for a matching id and falls back to Save when none matches, so 2 gives Delete but
 * -1 gives Save.
 */
fun Int.toConfirmType(): ConfirmType {
    return ConfirmType.values().firstOrNull {
        it.id == this
    } ?: ConfirmType.Save
}
