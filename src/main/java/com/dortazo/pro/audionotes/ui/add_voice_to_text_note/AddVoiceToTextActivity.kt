/*
 * Lets the user write or edit a text note by typing and by dictating through the system speech
 * recognizer, with a title and a location chosen in dialogs. Title and location live in the view
 * model's LiveData: dialog callbacks update them, and observers copy them into the two labels. The
 * note text stays only in the edit field until it is saved. Dictation first passes a RECORD_AUDIO
 * permission check, then opens a recognizer activity whose first result is appended to the field.
 * Save and cancel both go through a confirm dialog, whose positive callback does the saving or
 * finishing.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.android.gms.ads.nativead.NativeAd
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivityAddVoiceToTextNoteBinding
import com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogFragment
import com.dortazo.pro.audionotes.ui.add_location.OnAddLocationListener
import com.dortazo.pro.audionotes.ui.add_title.AddTitleDialogFragment
import com.dortazo.pro.audionotes.ui.add_title.OnAddTitleListener
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmData
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmType
import com.dortazo.pro.audionotes.ui.dialog_confirm.OnConfirmListener
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.ApplovinManager
import com.dortazo.pro.audionotes.util.billing.BillingManager
import com.dortazo.pro.audionotes.util.goToAppDetailSettings
import com.dortazo.pro.audionotes.util.loadAdmobNativeBannerIfNeed
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import com.dortazo.pro.audionotes.util.showToast
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber

/**
 * Implements the three listener interfaces so that the title, location and confirm dialogs shown
 * from here can call back into this activity.
 */
@RuntimePermissions
@AndroidEntryPoint
class AddVoiceToTextActivity :
    Hilt_AddVoiceToTextActivity<ActivityAddVoiceToTextNoteBinding>(),
    OnAddLocationListener,
    OnAddTitleListener,
    OnConfirmListener {

    companion object {

        private const val NOTE_ID = "note_id"

        /**
         * A null noteId opens a blank note; a non-null id is put in the extra that
         * loadNoteIfNeeded reads to switch into edit mode.
         */
        fun startVoiceToTextNote(activity: Activity, noteId: Long? = null) {
            val intent = Intent(activity, AddVoiceToTextActivity::class.java)
            if (noteId != null) {
                intent.putExtra(NOTE_ID, noteId)
            }
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var applovinManager: ApplovinManager

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Keeps the latest native ad so it can be destroyed when a newer one replaces it and when the
     * activity is destroyed.
     */
    private var currentNativeAd: NativeAd? = null

    private val viewModel: AddVoiceToTextViewModel by viewModels()

    /**
     * Identifies the speech recognizer's result in onActivityResult.
     */
    private val SPEECH_REQUEST_CODE = 103

    override val getBindingInflater: (LayoutInflater) -> ActivityAddVoiceToTextNoteBinding
        get() = ActivityAddVoiceToTextNoteBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        loadNoteIfNeeded()

        binding.btnCancel.setOnClickListenerWithDoubleClickCheck {
            cancel()
        }
        binding.btnSave.setOnClickListenerWithDoubleClickCheck {
            onSaveButtonClicked()
        }
        binding.ivClear.setOnClickListenerWithDoubleClickCheck {
            // Clears only the note text; the title and location held in the view model are left
            // unchanged.
            binding.edtContent.setText("")
        }
        binding.ivPlay.setOnClickListenerWithDoubleClickCheck {
            // Generated by PermissionsDispatcher from the @NeedsPermission method: it runs
            // startSpeechRecognizer if RECORD_AUDIO is granted, and otherwise requests the
            // permission and routes a refusal to the annotated handlers below.
            startSpeechRecognizerWithPermissionCheck()
        }
        binding.tvAddTitle.setOnClickListenerWithDoubleClickCheck {
            // Passes the current title, or an empty string if none is set, so the dialog opens
            // prefilled.
            AddTitleDialogFragment
                .newInstance(viewModel.titleLiveData.value ?: "")
                .show(supportFragmentManager, null)
        }
        binding.tvAddLocation.setOnClickListenerWithDoubleClickCheck {
            AddLocationDialogFragment
                .newInstance(
                    viewModel.locationLiveData.value ?: "",
                    viewModel.locationNoteLiveData.value ?: ""
                )
                .show(supportFragmentManager, null)
        }
        // Null values are skipped, so the label keeps its layout text instead of being blanked.
        viewModel.titleLiveData.observe(this) {
            if (it == null) return@observe
            binding.tvAddTitle.text = it
        }
        viewModel.locationLiveData.observe(this) {
            if (it == null) return@observe
            binding.tvAddLocation.text = it
        }
        // onAdLoaded destroys the previous ad before storing the new one, so currentNativeAd only
        // ever refers to the ad currently shown.
        loadAdmobNativeBannerIfNeed(
            activity = this,
            billingManager = billingManager,
            adViewContainer = binding.adViewContainer,
            onAdLoaded = {
                currentNativeAd?.destroy()
                currentNativeAd = it
            },
            onRequest = {
                Timber.tag("sdkEvent:").d("add_voice_to_text_note - ${getString(R.string.admob_native_banner_id)}")
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        currentNativeAd?.destroy()
    }

    private fun loadNoteIfNeeded() {
        // A missing extra reads as -1, which means a new note. startVoiceToTextNote omits the extra
        // when noteId is null, so -1 is never stored as a real id.
        val noteId = intent.getLongExtra(NOTE_ID, -1)
        if (noteId != -1L) {
            viewModel.loadEditingNote(noteId)
            binding.toolBar.title = getString(R.string.edit_voice_to_text_title)
            // Fills the edit field only if editingNote is set at this point, right after
            // loadEditingNote returns.
            viewModel.editingNote?.let {
                binding.edtContent.setText(it.note)
            }
        }
    }

    private fun cancel() {
        ConfirmDialogFragment
            .newInstance(ConfirmData.Cancel(this))
            .show(supportFragmentManager, null)
    }

    /**
     * Back navigation asks for confirmation through the same dialog as the cancel button, rather
     * than closing the screen directly.
     */
    override fun onBackPressed() {
        cancel()
    }

    private fun onSaveButtonClicked() {
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and is
        // rejected below.
        val content = binding.edtContent.text.toString().trim()
        // The title is checked before the content, so when both are missing only the title error
        // is shown.
        if (viewModel.titleLiveData.value.isNullOrEmpty()) {
            showToast(R.string.add_title_error)
            return
        }
        if (content.isEmpty()) {
            showToast(R.string.add_voice_to_text_note_content_empty)
            return
        }
        // Nothing is saved yet; saving happens in onPositiveClicked once the user confirms.
        ConfirmDialogFragment
            .newInstance(ConfirmData.Save(this, viewModel.titleLiveData.value ?: ""))
            .show(supportFragmentManager, null)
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
                // Reads and trims the field again at the moment of confirmation, so the saved text
                // matches what is shown.
                viewModel.save(binding.edtContent.text.toString().trim())
                // When editing, the event carries the edited note's id so listeners can refresh
                // that one note; otherwise it reports a new note.
                val event = when {
                    viewModel.isEditing() -> MemoEntityChangeEvent.MemoEntityUpdated(viewModel.editingNote!!.id)
                    else -> MemoEntityChangeEvent.MemoEntityAdded()
                }
                EventBus.getDefault().post(event)
                adManager.showInterstitialIfNeeded(
                    activity = this,
                    onAdImpression = { Timber.tag("sdkEvent:").d("save_voice_to_text_note - ${getString(R.string.admob_interstitial_id)}") },
                )
                finish()
            }

            // Other confirm types need no handling on this screen.
            ConfirmType.Cancel -> finish()
            else -> {}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Delegate the permission handling to the generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Asks for free-form recognition in the device's default locale. Any exception from building
     * or launching the intent, such as having no activity that handles ACTION_RECOGNIZE_SPEECH, is
     * logged and shown as a "not supported" toast.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun startSpeechRecognizer() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            startActivityForResult(intent, SPEECH_REQUEST_CODE)
        } catch (t: Exception) {
            Timber.e(t)
            showToast(R.string.speech_to_text_not_supported)
        }
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    fun onPermissionDenied() {
        showToast(R.string.permission_message)
    }

    /**
     * Once the user picks never ask again, the system dialog no longer appears, so the app details
     * settings are opened to let the user grant the permission there.
     */
    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    fun onPermissionNeverAskAgain() {
        showToast(R.string.permission_message)
        goToAppDetailSettings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, and cancelled results, are ignored without any
        // message.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            // Takes only the top-ranked transcription and appends it after a space, e.g. "buy
            // milk" plus "and eggs" gives "buy milk and eggs". Missing data, a missing list or an
            // empty list falls through to the "no result" toast.
            data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.getOrNull(0)
                ?.let {
                    binding.edtContent.append(" $it")
                } ?: showToast(message = getString(R.string.no_result))
        }
    }

    /**
     * A negative choice needs no action here for any confirm type.
     */
    override fun onNegativeClicked(type: ConfirmType) {
    }
}
