/*
 * Records microphone audio into a fresh file and saves it as a new voice memo, or updates a memo
 * being edited, through the repository. Each record tap moves recordingStateLiveData from
 * Uninitialized to Playing, then between Playing and Paused. The recorder, the audio file and a
 * polling subscription are shared state across these steps. While Playing, a 50 ms ticker
 * publishes the peak amplitude and adds to the elapsed time. saveMemoNote pauses any active take,
 * then edits editingNote (set by loadEditingNote) or builds a new memo once isNoteValid passes.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.repository.MemoRepository
import com.dortazo.pro.audionotes.util.MyFileUtil
import com.dortazo.pro.audionotes.util.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AddVoiceNoteViewModel @Inject constructor(
    private val context: Context, private val memoRepository: MemoRepository,
) : ViewModel() {

    private var mediaRecorder: MediaRecorder? = null
    private var audioFile: File? = null
    /**
     * Starts at construction time, so a tap within 500 ms of the view model's creation is ignored
     * too.
     */
    private var lastClicked = System.currentTimeMillis()
    private val compositeDisposable = CompositeDisposable()
    val timeLiveData = MutableLiveData(0)
    val amplitudeLiveData = MutableLiveData<Int>()
    val recordingStateLiveData = MutableLiveData(RecordState.Uninitialized)
    var editingNote: MemoEntity? = null

    var titleLiveData = MutableLiveData<String>()
    var locationLiveData = MutableLiveData<String>()
    var locationNoteLiveData = MutableLiveData<String>()

    fun onRecordButtonClicked() {
        val now = System.currentTimeMillis()
        // Debounce: with lastClicked at 1000 ms, a tap at 1300 ms is dropped (300 < 500) and
        // lastClicked stays 1000.
        if (now - lastClicked < 500L) {
            Timber.e("Changed state too fast. Skip.")
            return
        } else {
            lastClicked = now
        }
        when (recordingStateLiveData.value) {
            RecordState.Uninitialized -> {
                startRecording()
            }
            RecordState.Playing -> {
                pauseRecording()
            }
            RecordState.Paused -> {
                resumeRecording()
            }
            null -> {}
        }
    }

    private fun isPauseSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    private fun pauseRecording() {
        mediaRecorder?.let {
            // Before API 24 there is no pause, so the take is stopped and the state goes back to
            // Uninitialized. The next tap then starts a new take, which deletes this file.
            if (isPauseSupported()) {
                it.pause()
                recordingStateLiveData.postValue(RecordState.Paused)
            } else {
                it.stop()
                recordingStateLiveData.postValue(RecordState.Uninitialized)
            }
        } ?: run {
            recordingStateLiveData.postValue(RecordState.Uninitialized)
        }
        // The ticker stops in every branch, so time and amplitude freeze until recording resumes.
        stopObserver()
    }

    private fun resumeRecording() {
        mediaRecorder?.let {
            try {
                // The state only becomes Paused on API 24 and up, so this check matches
                // pauseRecording.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.resume()
                    recordingStateLiveData.postValue(RecordState.Playing)
                    startMaxAmplitudeObserver()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        } ?: run {
            startRecording()
        }
    }

    private fun startRecording() {
        // Frees any earlier recorder and ticker before a new recorder is built.
        release()

        // The previous take's file is discarded, so only one recording file is kept at a time.
        audioFile?.let {
            if (it.exists()) {
                it.delete()
            }
        }
        audioFile = MyFileUtil.getNewAudioFile(context = context)
        // A new take counts its time from zero.
        timeLiveData.value = 0
        Timber.e("Audio file: ${audioFile!!.absolutePath}")
        // If setup fails, the catch below posts Uninitialized after this, and the later value
        // wins.
        recordingStateLiveData.postValue(RecordState.Playing)
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(705600)
            setAudioSamplingRate(44100)
            try {
                setOutputFile(audioFile!!.absolutePath)
                prepare()
                start()
                startMaxAmplitudeObserver()
            } catch (e: Exception) {
                Timber.e(e)
                // Inside apply this resolves to the recorder's own release, not the view model's.
                release()
                recordingStateLiveData.postValue(RecordState.Uninitialized)
            }
        }
    }

    private fun startMaxAmplitudeObserver() {
        // Ticks every 50 ms after a 50 ms delay. They are observed on the main thread, so the
        // setValue calls below are allowed.
        val disposable = Observable.interval(50, 50, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mediaRecorder?.let {
                    // Ticks while Paused or Uninitialized are ignored, so time only grows while
                    // recording.
                    if (recordingStateLiveData.value == RecordState.Playing) {
                        amplitudeLiveData.value = it.maxAmplitude
                        // Elapsed time comes from tick counts, not the clock. A new take
                        // and resetMediaRecorder set it back to 0.
                        timeLiveData.value = (timeLiveData.value ?: 0) + 50
                    }
                }
            }, { Timber.e(it) })

        // Added to the composite so that stopObserver disposes it; each resume adds a new ticker.
        compositeDisposable.add(disposable)

    }

    private fun stopObserver() {
        // Uses clear rather than dispose, so the composite still accepts new tickers after a
        // pause.
        compositeDisposable.clear()
    }

    private fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
        stopObserver()
    }

    /**
     * audioFile still points at the deleted file, so isNoteValid's exists check fails afterwards.
     */
    fun cancelVoiceNote() {
        release()
        audioFile?.delete()
    }

    /**
     * Unlike cancelVoiceNote, this also forgets the file and resets the state and time, ready for
     * a new take.
     */
    fun resetMediaRecorder() {
        release()
        audioFile?.delete()
        audioFile = null
        recordingStateLiveData.postValue(RecordState.Uninitialized)
        timeLiveData.value = 0
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }

    fun isNoteValid(): Boolean {
        // The title is checked first, even when editing.
        if (titleLiveData.value.isNullOrEmpty()) {
            context.showToast(R.string.add_title_error)
            return false
        }
        // A note being edited already has its audio, so no new recording is required.
        if (editingNote != null) {
            return true
        }
        if (audioFile == null || !audioFile!!.exists()) {
            context.showToast(R.string.add_voice_note_audio_error)
            return false
        }
        return true
    }

    fun saveMemoNote(): Boolean {
        // An active take is paused, or stopped before API 24, before its path is saved.
        if (recordingStateLiveData.value == RecordState.Playing) {
            pauseRecording()
        }
        val memoEntity = editingNote
        if (memoEntity != null) {
            memoEntity.title = titleLiveData.value ?: ""
            memoEntity.location = locationLiveData.value ?: ""
            memoEntity.locationNote = locationNoteLiveData.value ?: ""

            // A new recording replaces the note's audio and its old file is deleted. Without one,
            // the old path is kept.
            if (audioFile != null) {
                val oldPath = memoEntity.voicePath
                memoEntity.voicePath = audioFile!!.absolutePath
                if (oldPath != null) {
                    File(oldPath).delete()
                }
            }
            memoRepository.updateMemo(memoEntity)
            return true
        } else {
            // Passing isNoteValid means audioFile is non-null and exists, so the !! below holds.
            if (isNoteValid()) {
                val newMemo = MemoEntity(
                    0L,
                    MemoType.Voice,
                    titleLiveData.value ?: "",
                    "",
                    locationLiveData.value ?: "",
                    locationNoteLiveData.value ?: "",
                    audioFile!!.absolutePath
                )
                memoRepository.addMemo(newMemo)
                return true
            }
        }
        return false
    }

    fun loadEditingNote(id: Long) {
        editingNote = memoRepository.loadMemo(id)
        editingNote?.let {
            titleLiveData.value = it.title
            // Location fields load only when a location is stored; otherwise they keep their
            // current values.
            if (it.location.isNotEmpty()) {
                locationLiveData.value = it.location
                locationNoteLiveData.value = it.locationNote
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

    fun isEditing(): Boolean {
        return editingNote != null
    }
}
