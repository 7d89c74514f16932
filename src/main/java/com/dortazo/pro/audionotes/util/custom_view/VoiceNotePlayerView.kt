/*
 * Plays one audio file in a compact row with a play/pause icon, a progress bar and an elapsed-time
 * label. A click either starts a fresh MediaPlayer or releases the running one. While playing, a
 * one-second Rx interval refreshes the progress. releaseMediaPlayer is the single teardown: it
 * drops the player, resets isPlaying and stops the ticker. Changing the file path or detaching the
 * view stops playback and resets the display.
 */
package com.dortazo.pro.audionotes.util.custom_view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.util.TimeUtil
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VoiceNotePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private lateinit var progressBar: ProgressBar
    private lateinit var tvTime: TextView
    private lateinit var btnAction: ImageView
    private var filePath = ""

    /**
     * Called with the player just after playback starts. An exception it throws is caught in
     * start() and stops playback.
     */
    var onPlayListener: (MediaPlayer) -> Unit = {}

    /**
     * Set true only at the end of a fully successful start() and false by releaseMediaPlayer. The
     * icon and progress display both read it.
     */
    private var isPlaying = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the progress ticker. It is cleared, not disposed, so a later start can add a new
     * interval.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The child views are bound here, so any method that touches them needs inflation to have
     * finished first.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        btnAction = findViewById(R.id.ivPlayPause)
        progressBar = findViewById(R.id.progressBar)
        tvTime = findViewById(R.id.tvTime)

        btnAction.setOnClickListenerWithDoubleClickCheck {
            // Checks the player itself rather than isPlaying. A click while playing stops and
            // releases the player; otherwise playback restarts from the beginning with a new
            // player.
            if (mediaPlayer?.isPlaying == true) {
                releaseMediaPlayer()
            } else {
                start()
            }
            updateActionButton()
            updateProgressUI()
        }
    }

    private fun updateProgressUI() {
        try {
            if (isPlaying) {
                val currentPosition = mediaPlayer?.currentPosition ?: 0
                // For example, at 15000 ms of a 60000 ms file, 15000.0 / 60000 * 100 gives 25. The
                // label shows whole seconds: 15000 / 1000 = 15.
                val progress = (currentPosition * 1.0 / (mediaPlayer?.duration ?: 0) * 1.0 * 100).toInt()
                progressBar.progress = progress
                tvTime.text = TimeUtil.formatTime(currentPosition / 1000)
            } else {
                progressBar.progress = 0
                tvTime.text = TimeUtil.formatTime(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing the ticker stops further periodic updates after any failure here.
            compositeDisposable.clear()
        }
    }

    private fun updateActionButton() {
        if (isPlaying) {
            btnAction.setImageResource(R.drawable.ic_pause_small)
        } else {
            btnAction.setImageResource(R.drawable.ic_play_small)
        }
    }

    private fun start() {
        try {
            mediaPlayer = MediaPlayer().apply {
                // Kept at once, so a failure below still releases this player.
                mediaPlayer = this
                setDataSource(filePath)
                // Shows a full bar and the total time before releasing. updateProgressUI is not
                // called afterwards, because with isPlaying now false it would reset the bar to 0.
                setOnCompletionListener {
                    compositeDisposable.clear()
                    progressBar.progress = 100
                    tvTime.text = TimeUtil.formatTime(duration / 1000)
                    releaseMediaPlayer()
                    updateActionButton()
                }
                prepare()
                start()
                onPlayListener(this)
            }
            // Set only after the whole setup succeeded. Any exception above releases the player and
            // leaves isPlaying false.
            isPlaying = true
            startSchedule()
        } catch (e: Exception) {
            e.printStackTrace()
            releaseMediaPlayer()
        }
    }

    /**
     * The first tick comes one second after start, then one each second. observeOn delivers each
     * tick on the main thread, where the views are updated.
     */
    private fun startSchedule() {
        compositeDisposable.add(Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateProgressUI()
                })
    }

    /**
     * Stops playback, then, with isPlaying now false, shows the play icon, a zero progress bar and
     * a zero time.
     */
    fun releaseAndUpdateUI() {
        releaseMediaPlayer()
        updateActionButton()
        updateProgressUI()
    }

    /**
     * Serves every stop path. With no player it only resets the flag and clears the ticker, so
     * repeated calls have no further effect.
     */
    private fun releaseMediaPlayer() {
        isPlaying = false
        mediaPlayer?.release()
        mediaPlayer = null
        compositeDisposable.clear()
    }

    fun setFilePath(filePath: String) {
        // Passing the current path again is ignored, so ongoing playback continues. A new path
        // stops playback and resets the UI without starting the new file.
        if (filePath == this.filePath) return
        this.filePath = filePath
        releaseAndUpdateUI()
    }

    override fun onDetachedFromWindow() {
        // Stops sound and the ticker once the view leaves its window.
        releaseAndUpdateUI()
        super.onDetachedFromWindow()
        Timber.d("onDetachedFromWindow, filePath: $filePath")
    }
}
