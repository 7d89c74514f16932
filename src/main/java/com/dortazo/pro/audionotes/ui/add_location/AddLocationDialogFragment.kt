/*
 * Dialog that collects a location name and an optional note, prefilled from the arguments set by
 * newInstance, and passes the trimmed values to the listener before closing. When the view is
 * created it asks the view model to load stored locations. Once a non-empty list arrives, those
 * locations become autocomplete suggestions for the name field. An empty name is rejected with a
 * toast, and the dialog stays open.
 */
package com.dortazo.pro.audionotes.ui.add_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.FragmentDialogAddLocationBinding
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddLocationDialogFragment : Hilt_AddLocationDialogFragment<FragmentDialogAddLocationBinding>() {

    private val viewModel by viewModels<AddLocationDialogViewModel>()

    override val getBindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentDialogAddLocationBinding
        get() = FragmentDialogAddLocationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the asynchronous load early; the observer registered later in
        // setupAutocompleteLocations receives the result whenever it arrives.
        viewModel.onCreated()
        arguments?.let {
            // A missing key falls back to an empty field, matching the defaults of newInstance.
            val location = it.getString(LOCATION_KEY) ?: ""
            val note = it.getString(NOTE_KEY) ?: ""
            with(binding){
                edtName.setText(location)
                edtLocationNote.setText(note)
            }
        }
        with(binding) {
            btnAddLocation.setOnClickListenerWithDoubleClickCheck {
                val locationName = edtName.text.toString().trim()
                // Because the text is trimmed first, a name made only of spaces counts as empty.
                if (locationName.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.add_location_error, Toast.LENGTH_SHORT).show()
                    return@setOnClickListenerWithDoubleClickCheck
                }
                val locationNote = edtLocationNote.text.toString().trim()
                (listener as OnAddLocationListener?)?.onLocationAdded(locationName, locationNote)
                dismiss()
            }
            ivClose.setOnClickListenerWithDoubleClickCheck {
                dismiss()
            }
        }
        setupAutocompleteLocations()
    }

    private fun setupAutocompleteLocations(){
        // The live data starts as an empty list, so that first emission is skipped and the adapter
        // is set only once real locations arrive.
        viewModel.locationsLiveData.observe(viewLifecycleOwner){ locations ->
            if(locations.isEmpty()){ return@observe}
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                locations
            )
            binding.edtName.setAdapter(adapter)
        }
    }

    companion object {
        private const val LOCATION_KEY = "location"
        private const val NOTE_KEY = "note"
        fun newInstance(location: String = "", note: String = ""): AddLocationDialogFragment {
            return AddLocationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(LOCATION_KEY, location)
                    putString(NOTE_KEY, note)
                }
            }
        }
    }
}
