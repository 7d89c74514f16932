/*
 * Holds a photo note form as LiveData and turns it into a MemoEntity that is saved through
 * MemoRepository. loadEditingNote fills the form from a stored memo and sets editingNote, which
 * makes addPhotoNote update that memo instead of adding a new Photo memo. Every path passed to
 * onPhotoSelected is also kept in allSelectedPhotos. After a save, or on clear, each kept path
 * missing from the memo's photosPath is deleted from disk on the IO dispatcher; with no memo, all
 * kept paths are deleted.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.repository.MemoRepository
import com.dortazo.pro.audionotes.util.showToast
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AddPhotoNoteViewModel @Inject constructor(
    private val context: Context,
    private val memoRepository: MemoRepository
) : ViewModel() {

    /**
     * Starts as an empty list. onPhotoRemoved edits the current list and then sets a copy, so
     * observers receive a new value.
     */
    val photoLiveData = MutableLiveData<MutableList<String>>(mutableListOf())
    var locationLiveData = MutableLiveData<String>()
    var locationNoteLiveData = MutableLiveData<String>()
    var titleLiveData = MutableLiveData<String>()
    var editingNote: MemoEntity? = null
    private val allSelectedPhotos = mutableListOf<String>() // dùng để lọc ảnh bị xoá

    private fun isNoteValid(): Boolean {
        return if (titleLiveData.value.isNullOrEmpty()) {
            context.showToast(R.string.add_title_error)
            false
        } else {
            true
        }
    }

    /**
     * Returns false only when a new note has no title, and in that case isNoteValid has already
     * shown a toast. Otherwise it returns true once the memo has been passed to the repository and
     * file cleanup has been launched.
     */
    fun addPhotoNote(strContent: String): Boolean {
        val note = editingNote
        // Editing skips isNoteValid, so an existing note can be saved with an empty title.
        if (note != null) {
            // update
            note.title = titleLiveData.value ?: ""
            note.location = locationLiveData.value ?: ""
            note.locationNote = locationNoteLiveData.value ?: ""
            note.photosPath = photoLiveData.value ?: mutableListOf()
            note.note = strContent
            memoRepository.updateMemo(note)
            clearUnusedSelectedPhotos(note)
            return true
        } else {
            if (isNoteValid()) {
                //add
                val memo = MemoEntity()
                memo.title = titleLiveData.value ?: ""
                memo.location = locationLiveData.value ?: ""
                memo.locationNote = locationNoteLiveData.value ?: ""
                memo.type = MemoType.Photo
                memo.note = strContent
                memo.photosPath = photoLiveData.value ?: mutableListOf()
                memoRepository.addMemo(memo)
                clearUnusedSelectedPhotos(memo)
                return true
            } else {
                return false
            }
        }
    }

    /**
     * With a memo, deletes each kept path that the memo's photosPath does not contain: kept [a, b,
     * c] and memo paths [a, c] deletes only b. With null, deletes every kept path. The work runs
     * in GlobalScope, so it is not tied to this ViewModel's lifetime.
     */
    private fun clearUnusedSelectedPhotos(note: MemoEntity?) {
        // xử lý xoá các hình không dùng luôn
        note?.let { memoEntity ->
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    allSelectedPhotos.forEach {
                        // đc bắn về mà ko tồn tại trong memo thì xoá
                        if (!memoEntity.photosPath.contains(it)) {
                            File(it).delete()
                            Timber.e("Delete file: $it")
                        }
                    }
                }
            }
        } ?: run {
            // no memo: every selected photo is unused
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    allSelectedPhotos.forEach {
                        File(it).delete()
                        Timber.e("Delete file: $it")
                    }
                }
            }
        }
    }

    fun onPhotoSelected(listPhoto: List<String>) {
        // Builds a new list so that setting value hands observers a new instance.
        // allSelectedPhotos keeps every path ever added, even after it is removed from the form.
        val mutableList = photoLiveData.value?.toMutableList() ?: mutableListOf()
        mutableList.addAll(listPhoto)
        photoLiveData.value = mutableList
        allSelectedPhotos.addAll(listPhoto)
    }

    fun onPhotoRemoved(path: String) {
        // Removes only the first matching entry. The path stays in allSelectedPhotos, so a later
        // cleanup deletes its file if the saved memo no longer lists it.
        photoLiveData.value?.remove(path)
        photoLiveData.value = photoLiveData.value?.toMutableList() ?: mutableListOf()
    }

    fun loadEditingNote(id: Long) {
        editingNote = memoRepository.loadMemo(id)
        editingNote?.let {
            titleLiveData.value = it.title
            // The location fields are set only when the stored location is non-empty. Otherwise
            // they stay null, and addPhotoNote turns them into empty strings.
            if (it.location.isNotEmpty()) {
                locationLiveData.value = it.location
                locationNoteLiveData.value = it.locationNote
            }
            // Loaded paths are also added to allSelectedPhotos, so a stored photo the user removed
            // is deleted from disk when the note is saved.
            onPhotoSelected(it.photosPath)
        }
    }

    fun updateTitle(title: String) {
        titleLiveData.value = title
    }

    fun updateLocation(location: String, locationNote: String) {
        locationLiveData.value = location
        locationNoteLiveData.value = locationNote
    }

    /**
     * Without an editing note, every selected file is deleted. With one, only files absent from
     * its current photosPath are deleted.
     */
    fun clear() {
        //xoá các ảnh chưa save vào memo
        clearUnusedSelectedPhotos(editingNote)
    }
}
