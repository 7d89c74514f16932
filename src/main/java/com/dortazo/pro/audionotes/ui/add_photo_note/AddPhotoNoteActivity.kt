/*
 * Collects photos, a title, a location and a text note on one screen, then saves them as a new
 * photo note or as an update to an existing one. Photos come from the launch intent or from the
 * camera screen and go to the view model. The view model's photo list is observed and submitted to
 * the adapter. The title, location and confirm dialogs call back into the listener methods here.
 * Saving and cancelling both pass through a confirm dialog, and the screen closes only after the
 * user confirms. The latest native ad is kept so it can be destroyed when it is replaced or when
 * the screen is destroyed.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.android.gms.ads.nativead.NativeAd
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivityAddPhotoNoteBinding
import com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogFragment
import com.dortazo.pro.audionotes.ui.add_location.OnAddLocationListener
import com.dortazo.pro.audionotes.ui.add_title.AddTitleDialogFragment
import com.dortazo.pro.audionotes.ui.add_title.OnAddTitleListener
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmData
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmType
import com.dortazo.pro.audionotes.ui.dialog_confirm.OnConfirmListener
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.ui.photo_detail.PhotoDetailActivity
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.ApplovinManager
import com.dortazo.pro.audionotes.util.loadAdmobNativeBannerIfNeed
import com.dortazo.pro.audionotes.util.showToast
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import com.dortazo.pro.audionotes.util.startActivityForResultWithAnimation
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import com.dortazo.pro.audionotes.util.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements the three dialog listener interfaces so the title, location and confirm dialogs it
 * shows can report back through the methods below.
 */
@AndroidEntryPoint
class AddPhotoNoteActivity : Hilt_AddPhotoNoteActivity<ActivityAddPhotoNoteBinding>(),
    OnAddLocationListener, OnAddTitleListener, OnConfirmListener {
    @Inject
    lateinit var photoAdapter: PhotoAdapter

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var applovinManager: ApplovinManager

    @Inject
    lateinit var billingManager: BillingManager

    private val viewModel: AddPhotoNoteViewModel by viewModels()
    /**
     * Kept so the previous ad can be destroyed when a new one arrives, and the last one can be
     * destroyed in onDestroy.
     */
    private var currentNativeAd: NativeAd? = null

    override val getBindingInflater: (LayoutInflater) -> ActivityAddPhotoNoteBinding
        get() = ActivityAddPhotoNoteBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()

        // Runs before the observers are attached. LiveData hands its latest value to each new
        // observer, so values set here still reach the views.
        loadNoteIfNeeded()
        binding.rclvPhoto.adapter = photoAdapter
        photoAdapter.onPhotoClickedListener = {
            PhotoDetailActivity.openPhotoActivity(this, it)
        }
        // Request code 100 is matched in onActivityResult, where the camera's returned photo list
        // is read.
        photoAdapter.onAddPhotoClickedListener = {
            startActivityForResultWithAnimation(
                Intent(this, CameraActivity::class.java),
                100
            )
        }
        // The removal goes to the view model and is not applied to the adapter list directly.
        photoAdapter.onPhotoRemovedListener = {
            viewModel.onPhotoRemoved(it)
        }
        // Cancel reuses the back-button path, so it also asks for confirmation instead of closing.
        binding.btnCancel.setOnClickListenerWithDoubleClickCheck {
            onBackPressed()
        }
        binding.btnSave.setOnClickListenerWithDoubleClickCheck {
            onSaveButtonClicked()
        }
        binding.tvAddTitle.setOnClickListenerWithDoubleClickCheck {
            // The current title is passed in so the dialog opens prefilled. A null title becomes
            // an empty string.
            AddTitleDialogFragment.newInstance(viewModel.titleLiveData.value ?: "")
                .show(supportFragmentManager, null)
        }
        binding.tvAddLocation.setOnClickListenerWithDoubleClickCheck {
            AddLocationDialogFragment.newInstance(
                viewModel.locationLiveData.value ?: "",
                viewModel.locationNoteLiveData.value ?: "",
            ).show(supportFragmentManager, null)
        }
        observerLiveData()
        // The first lambda destroys the previously held ad before keeping the new one. The second
        // lambda logs the ad unit id.
        loadAdmobNativeBannerIfNeed(this, billingManager, binding.adViewContainer, {
            currentNativeAd?.destroy()
            currentNativeAd = it
        }) {
            Timber.tag("sdkEvent:")
                .d("add_photo_note - ${getString(R.string.admob_native_banner_id)}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last ad that was kept by the loader callback.
        currentNativeAd?.destroy()
    }

    private fun onSaveButtonClicked() {
        // The title is checked first, then the photos. Either failure shows a toast and returns
        // before any confirm dialog appears.
        val title = viewModel.titleLiveData.value
        if (title.isNullOrEmpty()) {
            showToast(R.string.add_title_error)
            return
        }
        // The adapter list mirrors photoLiveData through submitList, less its add entry ("").
        val selectedPhoto = photoAdapter.currentList.filter { it.isNotEmpty() }
        if (selectedPhoto.isEmpty()) {
            showToast(R.string.add_photo_error)
            return
        }
        // Nothing is saved here. The note is written only when the user confirms, in
        // onPositiveClicked with ConfirmType.Save.
        ConfirmDialogFragment.newInstance(
            ConfirmData.Save(
                this,
                viewModel.titleLiveData.value ?: ""
            )
        )
            .show(supportFragmentManager, "")
    }

    private fun loadNoteIfNeeded() {
        // Photos passed by the caller are added before any note is loaded for editing. A view model
        // kept across a recreated screen (a rotation) already holds them and the note.
        intent.getStringArrayListExtra(LIST_PHOTO_KEY)?.let {
            if (viewModel.photoLiveData.value.isNullOrEmpty()) viewModel.onPhotoSelected(it)
        }
        // The default is -1 because openAddPhotoNoteActivity puts NOTE_ID only when a noteId is
        // given. For example, a null noteId leaves no extra, so id is -1 and the screen stays in
        // new-note mode with its default title.
        val id = intent.getLongExtra(NOTE_ID, -1)
        if (id != -1L) {
            if (viewModel.editingNote == null) viewModel.loadEditingNote(id)
            binding.toolBar.title = getString(R.string.edit_photo_note)
            // Reads editingNote right after the load request, so the text box is filled only if
            // the note is already set at this point.
            viewModel.editingNote?.let {
                binding.edtContent.setText(it.note)
            }
        }
    }

    private fun observerLiveData() {
        viewModel.photoLiveData.observe(this) {
            photoAdapter.submitList(it)
        }
        viewModel.titleLiveData.observe(this) {
            // Null values are skipped, so the label keeps its current text instead of being
            // blanked.
            it ?: return@observe
            binding.tvAddTitle.text = it
        }
        viewModel.locationLiveData.observe(this) {
            it ?: return@observe
            binding.tvAddLocation.text = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 with RESULT_OK is handled, so a cancelled camera leaves the photo list
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            data?.getStringArrayListExtra(LIST_PHOTO_KEY)?.let {
                viewModel.onPhotoSelected(it)
            }
        }
    }

    override fun onLocationAdded(location: String, note: String) {
        viewModel.updateLocation(location, note)
    }

    override fun onAddTitle(title: String) {
        viewModel.updateTitle(title)
    }

    override fun onPositiveClicked(type: ConfirmType) {
        when (type) {
            ConfirmType.Cancel -> {
                // Confirmed cancel clears the view model state, then closes the screen without
                // saving.
                viewModel.clear()
                finish()
            }
            ConfirmType.Save -> {
                // The typed note is trimmed before saving. Whether editingNote is null then
                // decides which event is posted: an update carrying the note's id, or an add.
                viewModel.addPhotoNote(binding.edtContent.text.toString().trim())
                if (viewModel.editingNote != null) {
                    EventBus.getDefault()
                        .post(MemoEntityChangeEvent.MemoEntityUpdated(viewModel.editingNote!!.id))
                } else {
                    EventBus.getDefault().post(MemoEntityChangeEvent.MemoEntityAdded())
                }
                adManager.showInterstitialIfNeeded(this) {
                    Timber.tag("sdkEvent:")
                        .d("save_photo_note - ${getString(R.string.admob_interstitial_id)}")
                }
                // Called right after the interstitial request, without waiting for its callback.
                finish()
            }

            else -> {}
        }
    }

    /**
     * Declining either confirmation leaves the screen and its data as they are.
     */
    override fun onNegativeClicked(type: ConfirmType) {

    }

    /**
     * Back never closes the screen directly. It only opens the cancel confirmation.
     */
    override fun onBackPressed() {
        ConfirmDialogFragment.newInstance(
            ConfirmData.Cancel(
                this
            )
        )
            .show(
                supportFragmentManager,
                ""
            )
    }

    companion object {
        private const val LIST_PHOTO_KEY = "list_photo"
        private const val NOTE_ID = "note_id"

        fun openAddPhotoNoteActivity(
            activity: Activity, listPhoto: ArrayList<String>? = null,
            noteId: Long? = null
        ) {
            // Each extra is added only when it is given. Leaving out listPhoto or noteId makes
            // loadNoteIfNeeded skip adding photos or skip the edit mode.
            val intent = Intent(activity, AddPhotoNoteActivity::class.java).apply {
                listPhoto?.let {
                    putStringArrayListExtra(LIST_PHOTO_KEY, listPhoto)
                }
                noteId?.let {
                    putExtra(NOTE_ID, noteId)
                }
            }
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }
}
