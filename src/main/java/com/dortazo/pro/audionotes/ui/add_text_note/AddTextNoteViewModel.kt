/*
 * Keeps the title, location and location note of a text-note form in LiveData and turns them into
 * a stored memo. loadEditingNote fills these fields from the repository and sets editingNote. When
 * editingNote is set, saveTextNote updates that memo in place. Otherwise it checks the title, then
 * adds a new Text memo and posts a success message on toastLiveData. updateTitle, updateLocation
 * and loadEditingNote use setValue, so they must run on the main thread.
 */
package com.dortazo.pro.audionotes.ui.add_text_note

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.repository.MemoRepository
import com.dortazo.pro.audionotes.util.showToast
import com.dortazo.pro.audionotes.util.toLiveData
import javax.inject.Inject

class AddTextNoteViewModel @Inject constructor(
    private val context: Context,
    private val memoRepository: MemoRepository
) : ViewModel() {

    var titleLiveData: MutableLiveData<String> = MutableLiveData()

    var locationLiveData: MutableLiveData<String> = MutableLiveData()

    var locationNoteLiveData: MutableLiveData<String> = MutableLiveData()

    // cập nhật ghi chú đang sửa hoặc tạo ghi chú mới
    fun saveTextNote(strContent: String): Boolean {
        // When editing, the title check is skipped and no success message is posted.
        if (editingNote != null) {
            editingNote!!.title = titleLiveData.value ?: ""
            editingNote!!.location = locationLiveData.value ?: ""
            editingNote!!.locationNote = locationNoteLiveData.value ?: ""
            editingNote!!.note = strContent
            memoRepository.updateMemo(editingNote!!)
            return true
        }

        // New notes need a non-empty title; otherwise isNoteValid shows an error toast and nothing
        // is saved.
        if (!isNoteValid()) return false
        val memo = MemoEntity()
        memo.title = titleLiveData.value ?: ""
        memo.location = locationLiveData.value ?: ""
        memo.locationNote = locationNoteLiveData.value ?: ""
        memo.type = MemoType.Text
        memo.note = strContent
        memoRepository.addMemo(memo)
        // postValue lets this be delivered from any thread to observers of toastLiveData.
        _toastLiveData.postValue(context.getString(R.string.add_note_success))
        return true
    }

    private val _toastLiveData: MutableLiveData<String> = MutableLiveData()
    val toastLiveData: LiveData<String> = _toastLiveData.toLiveData()

    /**
     * Set only by loadEditingNote; while it is non-null, saveTextNote updates instead of
     * inserting.
     */
    var editingNote: MemoEntity? = null

    fun isEditing(): Boolean {
        return editingNote != null
    }

    fun loadEditingNote(id: Long) {
        editingNote = memoRepository.loadMemo(id)
        // An unknown id leaves editingNote null, so a later save creates a new note.
        if (editingNote == null) return
        titleLiveData.value = editingNote!!.title
        // Location fields are copied only when the stored location is non-empty, so an empty
        // location leaves the earlier field values in place.
        if (editingNote!!.location.isNotEmpty()) {
            locationLiveData.value = editingNote!!.location
            locationNoteLiveData.value = editingNote!!.locationNote
        }
    }

    fun updateTitle(title: String) {
        titleLiveData.value = title
    }

    fun updateLocation(location: String, locationNote: String) {
        locationLiveData.value = location
        locationNoteLiveData.value = locationNote
    }

    private fun isNoteValid(): Boolean {
        // Both null and "" fail this check; a whitespace-only title passes.
        if (titleLiveData.value.isNullOrEmpty()) {
            context.showToast(R.string.add_title_error)
            return false
        }

        return true
    }

}
