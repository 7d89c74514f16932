/*
 * Stores, reads and deletes MemoEntity records in an ObjectBox box. Reads switch to the IO
 * dispatcher, while writes run on the caller's thread. Removing a memo also deletes its photo and
 * voice files in the background.
 */
package com.dortazo.pro.audionotes.repository

import com.dortazo.pro.audionotes.db.MemoEntity
import io.objectbox.Box
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class MemoRepository @Inject constructor(val memoBox: Box<MemoEntity>) {

    fun addMemo(memoEntity: MemoEntity) {
        memoBox.put(memoEntity)
    }

    fun removeMemo(id: Long) {
        val entity = loadMemo(id)
        if (entity != null) {
            memoBox.remove(entity)
            // File deletion is launched on GlobalScope, so removeMemo returns before the files are
            // gone.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    entity.photosPath.forEach {
                        File(it).delete()
                    }
                    entity.voicePath?.let { File(it).delete() }
                }
            }
        }
    }

    suspend fun loadAllMemo(): List<MemoEntity> {
        return withContext(Dispatchers.IO) {
            // Orders newest first, so a createdTime of 300 comes before 100.
            memoBox.all.toList().sortedByDescending { it.createdTime }
        }
    }

    suspend fun loadAllLocations(): List<String> {
        return withContext(Dispatchers.IO) {
            // Memos with an empty location are skipped, and repeated locations are kept.
            memoBox.all.toList().filter { it.location.isNotEmpty() }.map { it.location }
        }
    }

    fun updateMemo(memoEntity: MemoEntity) {
        memoBox.put(memoEntity)
    }

    fun loadMemo(id: Long): MemoEntity? {
        // Returns null when no memo has this id.
        return memoBox[id]
    }
}
