/*
 * Holds the memo for the details screen; loadMemo reads it from the repository on the calling
 * thread and replaces the LiveData value.
 */
package com.dortazo.pro.audionotes.ui.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.repository.MemoRepository
import javax.inject.Inject

class DetailsViewModel @Inject constructor(
    private val memoRepository: MemoRepository
) : ViewModel() {
    val memoLiveData = MutableLiveData<MemoEntity>()
    fun loadMemo(id: Long){
        memoLiveData.value = memoRepository.loadMemo(id)
    }
}
