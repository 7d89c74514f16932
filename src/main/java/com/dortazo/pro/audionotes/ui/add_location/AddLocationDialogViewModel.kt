/*
 * Holds the locations from MemoRepository for the add-location dialog as live data that starts
 * empty and is filled when onCreated's coroutine finishes.
 */
package com.dortazo.pro.audionotes.ui.add_location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortazo.pro.audionotes.repository.MemoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AddLocationDialogViewModel @Inject constructor(
    private val memoRepository: MemoRepository
) : ViewModel() {

    val locationsLiveData = MutableLiveData<List<String>>(mutableListOf())

    /**
     * Each call starts a new load that overwrites the list.
     */
    fun onCreated() {
        viewModelScope.launch {
            locationsLiveData.value = memoRepository.loadAllLocations()
        }
    }

}
