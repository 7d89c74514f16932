/*
 * Plays stored voice notes through the player view of the voice editor and of the main list, with
 * Robolectric's MediaPlayer shadow supplying each file's duration. Every MediaPlayer the view
 * starts is captured in players through its onPlayListener, so tests can check that it is playing
 * or released. Time passes by advancing the main looper, which drives playback progress. Screens
 * are closed after each test.
 */
package com.dortazo.pro.audionotes.util.custom_view

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.closeOpened
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.ui.add_voice_note.AddVoiceNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_note.icon
import com.dortazo.pro.audionotes.ui.main.openMainWith
import com.dortazo.pro.audionotes.ui.main.row
import com.dortazo.pro.audionotes.waitUntil
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource

/** The voice player as the voice editor shows it for a stored voice note. */
@RunWith(AppTestRunner::class)
class VoicePlayerTest {
    /**
     * Grows in play order; single() checks that only one player has been made so far.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        startDevice()
    }

    @After
    fun tearDown() = closeOpened()

    /** A voice note of [durationMs] (the media info Robolectric's MediaPlayer plays). */
    private fun voiceNote(durationMs: Int?, title: String = "Voice") = run {
        // The file name joins title and duration, as in Voice4000.mp3 or Voicenull.mp3, so each
        // note gets its own data source.
        val file = File(app.filesDir, "$title$durationMs.mp3").apply { writeBytes(ByteArray(16)) }
        // With null no media info is registered for the file, which is what makes it unplayable
        // here.
        durationMs?.let { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), MediaInfo(it, 0)) }
        MemoEntity(type = MemoType.Voice, title = title, voicePath = file.path)
    }

    /** A stored voice note of [durationMs] open in the voice editor. */
    private fun open(durationMs: Int?) = run {
        val note = voiceNote(durationMs).also(app.memoRepository::addMemo)
        Robolectric.buildActivity(AddVoiceNoteActivity::class.java, Intent(app, AddVoiceNoteActivity::class.java).putExtra("note_id", note.id)).setup()
    }

    private val VoiceNotePlayerView.button get() = findViewById<ImageView>(R.id.ivPlayPause)
    private val VoiceNotePlayerView.progress get() = findViewById<ProgressBar>(R.id.progressBar).progress
    private val VoiceNotePlayerView.time get() = findViewById<TextView>(R.id.tvTime).text.toString()

    private fun VoiceNotePlayerView.play() {
        // The listener is set before the tap so that the player the tap creates is captured.
        onPlayListener = { players += it }
        tap(button)
        assertEquals(R.drawable.ic_pause_small, button.icon())
        assertTrue(players.last().isPlaying)
    }

    /**
     * Advances the main looper's clock by ms and runs what falls due, which moves the shadow
     * player forward.
     */
    private fun played(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Robolectric puts a released MediaPlayer in State.END.
     */
    private fun MediaPlayer.released() = shadowOf(this).state == ShadowMediaPlayer.State.END

    @Test
    fun playShowsProgressPauseReleasesAndDetachReleases() {
        val screen = open(4000)
        val player = screen.get().binding.vPlayer
        player.play()
        played(1500)
        assertTrue(waitUntil(3_000) { player.time == "00:01" })
        // 1500 of 4000 ms is 37.5 percent, shown as 37, and 1.5 s shows as 00:01.
        assertEquals(37, player.progress)

        tap(player.button)
        assertEquals(R.drawable.ic_play_small, player.button.icon())
        // Pausing resets progress and time and releases the player rather than keeping its
        // position.
        assertEquals(listOf(0, "00:00"), listOf(player.progress, player.time))
        assertTrue(players.single().released())

        player.play()
        screen.pause().stop().destroy()
        // Playing again made a new player, and destroying the screen releases it too.
        assertTrue(players.last().released())
    }

    @Test
    fun playbackToTheEndAndAnUnplayableFile() {
        val player = open(3000).get().binding.vPlayer
        player.play()
        played(3100)
        // Playing past the 3000 ms end fills the bar to 100, stops on 00:03, turns the button back
        // to play and releases the player.
        assertEquals(listOf(100, "00:03"), listOf(player.progress, player.time))
        assertEquals(R.drawable.ic_play_small, player.button.icon())
        assertTrue(players.single().released())

        val broken = open(null).get().binding.vPlayer
        tap(broken.button)
        assertEquals(R.drawable.ic_play_small, broken.button.icon())
        assertEquals("00:00", broken.time)
    }

    @Test
    fun inTheListStartingOneNoteStopsTheOnePlaying() {
        val main = openMainWith(voiceNote(4000, "first"), voiceNote(4000, "second"))
        val (first, second) = listOf("first", "second").map { main.row(it).findViewById<VoiceNotePlayerView>(R.id.vPlayer) }
        tap(first.button)
        tap(second.button)
        // Starting the second row's player turns the first back to the play icon.
        assertEquals(listOf(R.drawable.ic_play_small, R.drawable.ic_pause_small), listOf(first.button.icon(), second.button.icon()))
    }
}
