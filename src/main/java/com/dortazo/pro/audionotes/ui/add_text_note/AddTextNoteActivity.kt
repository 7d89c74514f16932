/*
 * Lets the user write a new text note or edit an existing one, depending on whether the launching
 * intent carries a note id. The view model holds the title, location and editing note, and the
 * activity copies its live data into the labels. The title and location dialogs call back into
 * this activity, which passes the values on to the view model. Saving and leaving both go through
 * a confirm dialog, and only a confirmed save that the view model accepts posts a change event and
 * closes the screen. A native ad banner is loaded on creation and destroyed with the activity.
 */
package com.dortazo.pro.audionotes.ui.add_text_note

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.android.gms.ads.nativead.NativeAd
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivityAddTextNoteBinding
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
import com.dortazo.pro.audionotes.util.loadAdmobNativeBannerIfNeed
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import com.dortazo.pro.audionotes.util.showToast
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import com.dortazo.pro.audionotes.util.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class AddTextNoteActivity :
    Hilt_AddTextNoteActivity<ActivityAddTextNoteBinding>(),
    OnAddLocationListener, OnAddTitleListener, OnConfirmListener {

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var applovinManager: ApplovinManager

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Keeps the last native ad handed to the banner, so it can be destroyed when it is replaced or
     * when the activity ends.
     */
    private var currentNativeAd: NativeAd? = null

    private val viewModel: AddTextNoteViewModel by viewModels()

    override val getBindingInflater: (LayoutInflater) -> ActivityAddTextNoteBinding
        get() = ActivityAddTextNoteBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()

        // -1 means "no id". startTextNote adds the extra only for a non-null noteId, so new notes
        // arrive without it. editingNote is read right after loadEditingNote, so the text field is
        // filled only if the load has set it by then.
        if (intent.getLongExtra(NOTE_ID, -1) != -1L) {
            viewModel.loadEditingNote(intent.getLongExtra(NOTE_ID, -1))
            binding.toolBar.title = getString(R.string.edit_text_note_title)
            viewModel.editingNote?.let {
                binding.edtContent.setText(it.note)
            }

        }
        viewModel.toastLiveData.observe(this) {
            showToast(message = it)
        }

        viewModel.titleLiveData.observe(this) {
            // Null values are skipped, and the label keeps its current text.
            if (it != null) {
                binding.tvAddTitle.text = it
            }

        }

        viewModel.locationLiveData.observe(this) {
            if (it != null) {
                binding.tvAddLocation.text = it
            }

        }

        binding.btnCancel.setOnClickListenerWithDoubleClickCheck {
            onBackPressed()
        }

        binding.btnSave.setOnClickListenerWithDoubleClickCheck {
            onSaveButtonClicked()
        }

        binding.tvAddTitle.setOnClickListenerWithDoubleClickCheck {
            // orEmpty gives the dialog an empty string when no title has been set yet.
            AddTitleDialogFragment.newInstance(viewModel.titleLiveData.value.orEmpty())
                .show(supportFragmentManager, null)
        }

        binding.tvAddLocation.setOnClickListenerWithDoubleClickCheck {
            AddLocationDialogFragment.newInstance(
                viewModel.locationLiveData.value.orEmpty(),
                viewModel.locationNoteLiveData.value.orEmpty()
            ).show(supportFragmentManager, null)
        }

        loadAdmobNativeBannerIfNeed(this,
            billingManager,
            binding.adViewContainer,
            {
                // Destroys the previous ad before keeping the new one, so a reloaded banner does
                // not leave the old ad alive.
                currentNativeAd?.destroy()
                currentNativeAd = it
            },
            {
                Timber.tag("sdkEvent:")
                    .d("add_text_note - " + getString(R.string.admob_native_banner_id))
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        currentNativeAd?.destroy()

    }

    private fun onSaveButtonClicked() {
        // A missing title is reported before empty content. Because of trim, content made only of
        // whitespace counts as empty. The confirm dialog opens only when both checks pass.
        if (viewModel.titleLiveData.value.isNullOrEmpty()) {
            showToast(messageId = R.string.add_title_error)
            return
        }
        if (binding.edtContent.text.toString().trim().isEmpty()) {
            showToast(messageId = R.string.add_voice_to_text_note_content_empty)
            return
        }

        ConfirmDialogFragment.newInstance(
            ConfirmData.Save(
                context = this,
                noteTitle = viewModel.titleLiveData.value.orEmpty()
            )
        ).show(supportFragmentManager, "")
    }

    override fun onLocationAdded(location: String, note: String) {
        viewModel.updateLocation(location, note)
    }

    override fun onAddTitle(title: String) {
        viewModel.updateTitle(title)
    }

    /**
     * The confirm dialog calls this. Save comes from onSaveButtonClicked and Cancel from
     * onBackPressed.
     */
    override fun onPositiveClicked(type: ConfirmType) {
        when (type) {
            ConfirmType.Save -> {
                // If saveTextNote returns false, no event is posted and the screen stays open.
                if (viewModel.saveTextNote(binding.edtContent.text.toString())) {
                    val event = if (viewModel.isEditing()) {
                        // isEditing picks update or add. The !! requires editingNote to be set
                        // whenever isEditing is true.
                        MemoEntityChangeEvent.MemoEntityUpdated(viewModel.editingNote!!.id)
                    } else {
                        MemoEntityChangeEvent.MemoEntityAdded()
                    }
                    EventBus.getDefault().post(
                        event
                    )

                    adManager.showInterstitialIfNeeded(this) {
                        Timber.tag("sdkEvent:")
                            .d("save_text_note - " + getString(R.string.admob_interstitial_id))
                    }
                    // finish runs right after the interstitial request, without waiting for its
                    // callback.
                    finish()
                }
            }
            ConfirmType.Cancel -> finish()
            else -> {}
        }
    }

    /**
     * Declining either dialog leaves the screen as it was.
     */
    override fun onNegativeClicked(type: ConfirmType) {
    }

    /**
     * Both the back key and the Cancel button lead here, so leaving always needs a confirmed
     * Cancel.
     */
    override fun onBackPressed() {
        ConfirmDialogFragment.newInstance(
            ConfirmData.Cancel(
                this
            )
        ).show(supportFragmentManager, "")
    }

    companion object {

        private const val NOTE_ID = "note_id"

        /**
         * Without a noteId the screen opens an empty note; with one, it opens that note for
         * editing.
         */
        fun startTextNote(activity: Activity, noteId: Long? = null) {
            val intent = Intent(activity, AddTextNoteActivity::class.java)
            noteId?.let {
                intent.putExtra(NOTE_ID, it)
            }
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }
}
