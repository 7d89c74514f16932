/*
 * Asks the user to rate the app with a star bar and two action buttons. Submitting a rating of 5
 * or more opens the market through CommonUtil, and a lower rating just closes the dialog. The
 * dislike button passes the text Feedback to CommonUtil.shareMail. Every button ends by dismissing
 * the dialog.
 */
package com.dortazo.pro.audionotes.ui.dialog_rate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tenadventures.base.ViewBindingDialogFragment
import com.dortazo.pro.audionotes.databinding.FragmentDialogRateBinding
import com.dortazo.pro.audionotes.util.CommonUtil
import com.dortazo.pro.audionotes.util.isDoubleClick

class RateDialogFragment : ViewBindingDialogFragment<FragmentDialogRateBinding>() {
    companion object{
        fun newInstance() = RateDialogFragment()
    }

    override val getBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentDialogRateBinding
        get() = FragmentDialogRateBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRate.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            // Compares the rating as a float, so 4.5 takes the dismiss branch and only 5 or more
            // reaches the market.
            if (binding.ratingBar.rating < 5F) {
                dismiss()
            } else {
                // The context is cast to Activity, so the dialog must be attached to an activity
                // host when the button is clicked.
                CommonUtil.openMarket(context as Activity)
            }

            dismiss()
        }
        binding.btnDontLike.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            // Uses the same Activity cast as the rate button, then closes the dialog after handing
            // off.
            CommonUtil.shareMail(context as Activity, null, "Feedback")
            dismiss()
        }
        // Closing the dialog calls neither CommonUtil method.
        binding.ivClose.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            dismiss()
        }
    }
}
