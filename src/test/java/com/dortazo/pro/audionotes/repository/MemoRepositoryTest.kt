/*
 * Stores notes through the repository the application object builds and reads them back. The tests
 * check ordering by creation time, the location list, per-type fields, and that removing a note
 * deletes its photo and voice files. setUp takes the repository from the application before each
 * test.
 */
package com.dortazo.pro.audionotes.repository

import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Notes stored and read back through the repository that the app's Dagger component builds (ObjectBoxHilt, DatabaseModule). */
@RunWith(AppTestRunner::class)
class MemoRepositoryTest {
    private lateinit var repository: MemoRepository

    @Before
    fun setUp() {
        repository = app.memoRepository
    }

    @Test
    fun storesNotesAndListsThemNewestFirst() = runBlocking {
        // createdTime 1 and 2 decide the order: the note with the larger value is listed first, so
        // "new" comes before "old".
        val old = MemoEntity(type = MemoType.Voice, title = "old", location = "Home", voicePath = "/v.m4a", createdTime = 1)
        val new = MemoEntity(type = MemoType.Photo, title = "new", photosPath = listOf("/a.jpg", "/b.jpg"), createdTime = 2)
        repository.addMemo(old)
        repository.addMemo(new)

        assertEquals(listOf("new", "old"), repository.loadAllMemo().map { it.title })
        // Only the voice note has a location, so the photo note adds nothing to this list.
        assertEquals(listOf("Home"), repository.loadAllLocations())
        // The id is read from the same object after addMemo, so storing must assign it.
        val loaded = repository.loadMemo(new.id)!!
        assertEquals(MemoType.Photo, loaded.type)
        assertEquals(listOf("/a.jpg", "/b.jpg"), loaded.photosPath)
        assertEquals("/v.m4a", repository.loadMemo(old.id)!!.voicePath)
    }

    @Test
    fun removingANoteDeletesItsFiles() = runBlocking {
        val dir = app.filesDir
        val photo = File(dir, "p.jpg").apply { writeText("x") }
        val voice = File(dir, "v.m4a").apply { writeText("x") }
        val memo = MemoEntity(type = MemoType.Photo, photosPath = listOf(photo.path), voicePath = voice.path)
        repository.addMemo(memo)

        repository.removeMemo(memo.id)
        // A second removal by a number unrelated to the stored note must return without throwing
        // for the checks below to run.
        repository.removeMemo(12345)

        assertNull(repository.loadMemo(memo.id))
        val deadline = System.currentTimeMillis() + 5000
        // File deletion may finish after removeMemo returns, so this polls every 20 ms for at most
        // 5000 ms before the asserts decide.
        while ((photo.exists() || voice.exists()) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(photo.exists())
        assertFalse(voice.exists())
    }
}
