/*
 * Drives the settings screen from a running main screen and checks how its default-view choice is
 * saved and applied. Each test opens main with a few notes and opens settings through the toolbar
 * menu, as a user would. It then changes the selection and reads back the stored memo type from
 * the ad manager's preferences and what main lists. Screens opened during a test are closed again
 * after it.
 */
package com.dortazo.pro.audionotes.ui.setting

import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.closeOpened
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.nextStartedActivity
import com.dortazo.pro.audionotes.open
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.ui.main.assertShows
import com.dortazo.pro.audionotes.ui.main.note
import com.dortazo.pro.audionotes.ui.main.openMainWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Settings: opened from the main menu; the saved default view reaches the list through the SettingChangeEvent. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        startDevice()
    }

    @After
    fun tearDown() = closeOpened()

    /**
     * Fails unless the menu handles the settings item, then builds the settings screen from the
     * very intent main started, so it gets whatever extras main puts there.
     */
    private fun openSettings(main: MainActivity): SettingActivity {
        assertTrue(main.binding.toolBar.menu.performIdentifierAction(R.id.menu_settings, 0))
        val intent = nextStartedActivity()!!
        assertEquals(SettingActivity::class.java.name, intent.component?.className)
        return open(SettingActivity::class.java, intent)
    }

    /** The indicators showing the active mark. */
    private val SettingActivity.selected
        get() = with(binding) { listOf(viewSelectAll, viewSelectVoice, viewSelectVoiceToText, viewSelectText, viewSelectPhoto) }
            .filter { it.background.constantState == getDrawable(R.drawable.bg_radio_active)!!.constantState }

    @Test
    fun savingTheDefaultViewStoresItAndTheListReloadsWithIt() {
        val main = openMainWith(note(MemoType.Voice, "voice", 1), note(MemoType.Photo, "photo", 2), note(MemoType.Text, "text", 3))
        val settings = openSettings(main)
        // With no stored memo type the All indicator is the one marked, and exactly one indicator
        // is marked at a time.
        assertEquals(listOf(settings.binding.viewSelectAll), settings.selected)
        settings.binding.tvShowPhoto.performClick()
        assertEquals(listOf(settings.binding.viewSelectPhoto), settings.selected)
        // Choosing Photo only moves the mark; the preference changes on save, which also finishes
        // the screen and makes main reload with the photo view.
        tap(settings.binding.btnSave)
        assertEquals(MemoType.Photo, app.adManager.preferences.memoType)
        assertTrue(settings.isFinishing)
        main.assertShows(R.string.photo_notes, "photo")
    }

    @Test
    fun settingsStartFromTheStoredViewAndLeavingWithoutSavingKeepsIt() {
        app.adManager.preferences.setMemoType(MemoType.Photo)
        val main = openMainWith(note(MemoType.Photo, "photo", 1), note(MemoType.Text, "text", 2))
        main.assertShows(R.string.photo_notes, "photo")
        var settings = openSettings(main)
        assertEquals(listOf(settings.binding.viewSelectPhoto), settings.selected)
        settings.binding.tvAll.performClick()
        // Leaving by back must not store the new choice, so the preference stays Photo.
        settings.onBackPressed()
        assertEquals(MemoType.Photo, app.adManager.preferences.memoType)

        settings = openSettings(main)
        settings.binding.tvAll.performClick()
        tap(settings.binding.btnSave)
        // Saving All stores no memo type at all: null is what selects the full list.
        assertNull(app.adManager.preferences.memoType)
        main.assertShows(R.string.all_notes, "text", "photo")
    }
}
