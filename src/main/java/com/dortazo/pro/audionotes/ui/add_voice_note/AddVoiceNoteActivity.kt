/*
 * Hosts the screen for recording a new voice note or editing an existing one, depending on whether
 * a note id arrived in the launching intent. Button taps go to AddVoiceNoteViewModel, and its
 * LiveData streams drive the record icon, waveform, timer, title and location labels. Title,
 * location and save/cancel choices come back from dialog fragments through the three listener
 * interfaces. Recording runs only after the PermissionsDispatcher check grants audio and location
 * access. A native banner is loaded on creation, and the last one received is destroyed with the
 * activity.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.ads.nativead.NativeAd
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivityAddVoiceNoteBinding
import com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogFragment
import com.dortazo.pro.audionotes.ui.add_location.OnAddLocationListener
import com.dortazo.pro.audionotes.ui.add_title.AddTitleDialogFragment
import com.dortazo.pro.audionotes.ui.add_title.OnAddTitleListener
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmData
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmType
import com.dortazo.pro.audionotes.ui.dialog_confirm.OnConfirmListener
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.util.ApplovinManager
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.TimeUtil
import com.dortazo.pro.audionotes.util.loadAdmobNativeBannerIfNeed
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import com.dortazo.pro.audionotes.util.showToast
import com.dortazo.pro.audionotes.util.goToAppDetailSettings
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import com.dortazo.pro.audionotes.util.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber

@AndroidEntryPoint
@RuntimePermissions
class AddVoiceNoteActivity :
    Hilt_AddVoiceNoteActivity<ActivityAddVoiceNoteBinding>(),
    OnAddLocationListener,
    OnAddTitleListener,
    OnConfirmListener {

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var applovinManager: ApplovinManager

    @Inject
    lateinit var billingManager: BillingManager

    private val viewModel by viewModels<AddVoiceNoteViewModel>()

    private var currentNativeAd: NativeAd? = null

    /**
     * Last elapsed time, in ms, that was written to the timer label. Starting at -1000 lets the
     * first tick pass the one-second gap check, for example 0 - (-1000) = 1000.
     */
    private var time: Int = -1000

    override val getBindingInflater: (LayoutInflater) -> ActivityAddVoiceNoteBinding
        get() = ActivityAddVoiceNoteBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        setUpViews()
        loadNoteIfNeeded()
        observerLiveData()
        loadAdmobNativeBannerIfNeed(
            this,
            billingManager, binding.adViewContainer,
            { nativeAd ->
                currentNativeAd?.destroy()
                currentNativeAd = nativeAd
            }, {
                Timber.tag("sdkEvent:")
                    .d("add_voice_note - " + getString(R.string.admob_native_banner_id))
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last native ad kept by the load callback.
        currentNativeAd?.destroy()
    }

    private fun loadNoteIfNeeded() {
        // startVoiceNote adds no extra for a null id, so the -1 default selects new-note mode. An
        // explicit -1 also counts as a new note.
        val noteId = intent.getLongExtra(NOTE_ID, -1L)
        if (noteId != -1L) {
            viewModel.loadEditingNote(noteId)
            binding.toolBar.title = getString(R.string.edit_voice_note_title)
            // The player is shown only if editingNote is already set when it is read right after
            // loadEditingNote. A missing voice path becomes an empty string.
            viewModel.editingNote?.let {
                binding.vPlayer.visibility = View.VISIBLE
                binding.vPlayer.setFilePath(it.voicePath ?: "")
            }
        }
    }

    private fun setUpViews() {
        binding.ivRecordingPlayPause.setOnClickListenerWithDoubleClickCheck {
            startRecordingWithPermissionCheck()
        }

        binding.btnCancel.setOnClickListenerWithDoubleClickCheck {
            cancel()
        }

        binding.btnSave.setOnClickListenerWithDoubleClickCheck {
            onSaveButtonClicked()
        }

        binding.tvAddTitle.setOnClickListenerWithDoubleClickCheck {
            AddTitleDialogFragment.newInstance(viewModel.titleLiveData.value ?: "")
                .show(supportFragmentManager, null)
        }

        binding.tvAddLocation.setOnClickListenerWithDoubleClickCheck {
            AddLocationDialogFragment.newInstance(
                viewModel.locationLiveData.value ?: "",
                viewModel.locationNoteLiveData.value ?: ""
            )
                .show(supportFragmentManager, null)
        }

        binding.ivClear.setOnClickListenerWithDoubleClickCheck {
            // Discards the current take and sets time back to -1000, so the next tick updates the
            // timer label at once.
            viewModel.resetMediaRecorder()
            binding.visualizerView.clear()
            binding.visualizerView.invalidate()
            time = -1000
        }
    }

    private fun observerLiveData() {
        viewModel.recordingStateLiveData.observe(this) {
            // Shows the pause icon only while recording is in progress. Every other state shows
            // the record icon.
            if (it == RecordState.Playing) {
                binding.ivRecordingPlayPause.setImageResource(R.drawable.ic_pause_button)
            } else {
                binding.ivRecordingPlayPause.setImageResource(R.drawable.ic_record_button)
            }
        }

        viewModel.amplitudeLiveData.observe(this) { amplitude ->
            binding.visualizerView.addAmplitude(amplitude.toFloat())
            binding.visualizerView.invalidate()
        }

        viewModel.timeLiveData.observe(this) {
            // A zero tick always resets the label, bypassing the throttle that would otherwise
            // block it while time is larger.
            if (it == 0) {
                binding.tvRecordingTime.text = TimeUtil.formatTime(0)
                return@observe
            }

            // Refresh the displayed time at most once per second
            if (it - time < 1000) return@observe
            // Example: with time at 1000, a tick of 1900 is skipped. A tick of 2000 is stored and
            // shown as 2 seconds, because integer division drops the remainder.
            time = it
            binding.tvRecordingTime.text = TimeUtil.formatTime(it / 1000)
        }

        viewModel.titleLiveData.observe(this) { title ->
            if (title == null) return@observe
            binding.tvAddTitle.text = title
        }

        viewModel.locationLiveData.observe(this) { location ->
            if (location == null) return@observe
            binding.tvAddLocation.text = location
        }
    }

    private fun onSaveButtonClicked() {
        // Nothing happens if the view model rejects the note. The confirm dialog appears only for
        // a valid note.
        if (!viewModel.isNoteValid()) return
        val title = viewModel.titleLiveData.value ?: ""
        ConfirmDialogFragment.newInstance(ConfirmData.Save(this, title))
            .show(supportFragmentManager, null)
    }

    private fun cancel() {
        ConfirmDialogFragment.newInstance(ConfirmData.Cancel(this))
            .show(supportFragmentManager, null)
    }

    @NeedsPermission(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Runs only after all three permissions are granted, through
     * startRecordingWithPermissionCheck. The waveform is cleared only for a fresh recording, so
     * resuming keeps the bars already drawn.
     */
    fun startRecording() {
        if (viewModel.recordingStateLiveData.value == RecordState.Uninitialized) {
            binding.visualizerView.clear()
            binding.visualizerView.invalidate()
        }
        viewModel.onRecordButtonClicked()
    }

    @OnPermissionDenied(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    fun onPermissionDenied() {
        showToast(R.string.permission_message)
    }

    @OnNeverAskAgain(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    fun onPermissionNeverAskAgain() {
        showToast(R.string.permission_message)
        // Once the user has blocked the prompt, the app's settings page is the only place left to
        // grant the permissions.
        goToAppDetailSettings()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the PermissionsDispatcher helper, which calls startRecording,
        // onPermissionDenied or onPermissionNeverAskAgain.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onBackPressed() {
        // Back does not call super. The screen closes only when the user confirms the cancel
        // dialog.
        cancel()
    }

    override fun onLocationAdded(location: String, note: String) {
        viewModel.updateLocation(location, note)
    }

    override fun onAddTitle(title: String) {
        viewModel.updateTitle(title)
    }

    override fun onPositiveClicked(type: ConfirmType) {
        when (type) {
            ConfirmType.Save -> {
                // The screen stays open if saving fails. On success, listeners get an update event
                // carrying the edited note's id, or an added event for a new note, before the
                // activity finishes.
                if (viewModel.saveMemoNote()) {
                    val event: MemoEntityChangeEvent = if (viewModel.isEditing()) {
                        MemoEntityChangeEvent.MemoEntityUpdated(viewModel.editingNote!!.id)
                    } else {
                        MemoEntityChangeEvent.MemoEntityAdded()
                    }

                    EventBus.getDefault().post(event)
                    // The interstitial request and finish happen one after the other. The callback
                    // only logs the ad unit.
                    adManager.showInterstitialIfNeeded(this) {
                        Timber.tag("sdkEvent:")
                            .d("save_voice_note - " + getString(R.string.admob_interstitial_id))
                    }
                    finish()
                }
            }
            ConfirmType.Cancel -> {
                // The view model is told to cancel the note before the activity closes.
                viewModel.cancelVoiceNote()
                finish()
            }
            else -> {
                // Do nothing.
            }
        }
    }

    override fun onNegativeClicked(type: ConfirmType) {
        // Do nothing.
    }


    companion object {

        private const val NOTE_ID = "note_id"

        /**
         * Opens this screen with a slide animation. Pass a note id to edit that note, or omit it
         * to record a new one.
         */
        fun startVoiceNote(activity: Activity, noteId: Long? = null) {
            val intent = Intent(activity, AddVoiceNoteActivity::class.java)
            noteId?.let {
                intent.putExtra(NOTE_ID, it)
            }
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }
}
