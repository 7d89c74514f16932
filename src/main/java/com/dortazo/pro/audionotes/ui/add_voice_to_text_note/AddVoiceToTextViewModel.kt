/*
 * Holds the title, location and location note of a speech-to-text memo in LiveData so the screen
 * can observe them, and writes the memo through the repository. Calling loadEditingNote first
 * switches save from adding a new SpeechToText memo to updating the loaded one in place.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.repository.MemoRepository
import javax.inject.Inject

class AddVoiceToTextViewModel @Inject constructor(private val memoRepository: MemoRepository) :
    ViewModel() {

    var editingNote: MemoEntity? = null

    var locationLiveData: MutableLiveData<String> = MutableLiveData<String>()
    var locationNoteLiveData: MutableLiveData<String> = MutableLiveData<String>()
    var titleLiveData: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Missing LiveData values are saved as empty strings, and content always replaces the note
     * text.
     */
    fun save(content: String) {
        if (editingNote != null) {
            editingNote?.run {
                title = titleLiveData.value ?: ""
                location = locationLiveData.value ?: ""
                locationNote = locationNoteLiveData.value ?: ""
                note = content

                memoRepository.updateMemo(this)
            }
            // Returning here keeps an edit from also inserting a new memo.
            return
        }

        val memo = MemoEntity(
            type = MemoType.SpeechToText,
            title = titleLiveData.value ?: "",
            location = locationLiveData.value ?: "",
            locationNote = locationNoteLiveData.value ?: "",
            note = content
        )

        memoRepository.addMemo(memo)
    }

    fun loadEditingNote(noteId: Long) {
        // A null result leaves the view model in add mode.
        editingNote = memoRepository.loadMemo(noteId)

        editingNote?.run {
            titleLiveData.value = title

            // An empty stored location leaves both location LiveData values as they were.
            if (location.isNotEmpty()) {
                locationLiveData.value = location
                locationNoteLiveData.value = locationNote
            }
        }
    }

    fun updateTitle(title: String) {
        titleLiveData.value = title
    }

    fun updateLocation(location: String, locationNote: String) {
        locationLiveData.value = location
        locationNoteLiveData.value = locationNote
    }

    fun isEditing(): Boolean = editingNote != null
}
