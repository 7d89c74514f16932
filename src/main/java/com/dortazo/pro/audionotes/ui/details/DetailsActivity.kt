/*
 * Shows one saved memo read-only. The memo id comes in as an Intent extra, the view model loads it
 * into LiveData, and an observer fills the toolbar, title, location and text, plus either a
 * horizontal photo list or the voice player depending on the memo type. A MemoEntityUpdated event
 * for the shown memo reloads it, so the same observer redraws the screen. The edit menu item opens
 * the editor matching the memo type with the same id, and onDestroy frees the player and the last
 * native ad.
 */
package com.dortazo.pro.audionotes.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivityDetailsBinding
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteActivity
import com.dortazo.pro.audionotes.ui.add_photo_note.PhotoAdapter
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_note.AddVoiceNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextActivity
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.ui.photo_detail.PhotoDetailActivity
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.billing.BillingManager
import com.dortazo.pro.audionotes.util.loadAdmobNativeBannerIfNeed
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity<ActivityDetailsBinding>() {
    companion object {
        private const val EXTRA_MEMO_ID_KEY = "extra_memo_id"
        /**
         * Callers start this screen through this helper so the id is stored under the same key
         * that onViewCreated reads back.
         */
        fun openDetailsActivity(activity: Activity, memoId: Long) {
            Intent(activity, DetailsActivity::class.java).apply {
                putExtra(EXTRA_MEMO_ID_KEY, memoId)
            }.let(activity::startActivityWithSlideRtlAnimation)
        }
    }

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Keeps the latest delivered native ad so it can be destroyed when a newer one replaces it or
     * the activity ends.
     */
    private var currentNativeAd: NativeAd? = null
    private val viewModel: DetailsViewModel by viewModels()
    private val photoAdapter: PhotoAdapter = PhotoAdapter(false, false)
    override val getBindingInflater: (LayoutInflater) -> ActivityDetailsBinding
        get() = ActivityDetailsBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        // -1 is the fallback when the extra is absent, and the screen closes at once in that case.
        val memoId = intent.getLongExtra(EXTRA_MEMO_ID_KEY, -1)
        if (memoId == -1L) {
            finish()
            return
        }
        // loadMemo sets the LiveData value before the observer is registered; LiveData still hands
        // its current value to the new observer once the activity is active.
        viewModel.loadMemo(memoId)
        viewModel.memoLiveData.observe(this) { memo: MemoEntity? ->
            if (memo == null) {
                return@observe
            }
            binding.toolBar.title = memo.title
            binding.tvAddTitle.text = memo.title
            binding.tvAddLocation.text = memo.location
            // A location "Park" with note "bench" shows as "Park" and then "(bench)" on a second
            // line.
            if (memo.locationNote.isNotEmpty()) {
                binding.tvAddLocation.append("\n(${memo.locationNote})")
            }
            binding.tvContent.setText(memo.note)
            when (memo.type) {
                MemoType.Photo -> {
                    // Runs on every emission, so a reload reattaches the adapter and a fresh
                    // layout manager before the list is resubmitted.
                    binding.rvPhotos.apply {
                        adapter = photoAdapter
                        layoutManager = LinearLayoutManager(
                            this@DetailsActivity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        setHasFixedSize(true)
                    }
                    photoAdapter.submitList(memo.photosPath)
                    binding.rvPhotos.visibility = View.VISIBLE
                    photoAdapter.onPhotoClickedListener = { path ->
                        PhotoDetailActivity.openPhotoActivity(this, path)
                    }
                }
                MemoType.Voice -> {
                    // Voice memos show only the player and hide the text body.
                    binding.rvPhotos.visibility = View.GONE
                    binding.vPlayer.visibility = View.VISIBLE
                    binding.vPlayer.setFilePath(memo.voicePath.orEmpty())
                    binding.tvContent.visibility = View.GONE
                }
                else -> {
                    // Text and speech-to-text memos reach this branch, where the visibility of
                    // tvContent is left as it is.
                    binding.rvPhotos.visibility = View.GONE
                    binding.vPlayer.visibility = View.GONE
                }
            }
        }

        loadAdmobNativeBannerIfNeed(
            this,
            billingManager,
            binding.adViewContainer,
            { nativeAd ->
                currentNativeAd?.destroy()
                currentNativeAd = nativeAd
            },
            {
                Timber.tag("sdkEvent:")
                    .d("note_details - ${getString(R.string.admob_native_banner_id)}")
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemoEntityChanged(event: MemoEntityChangeEvent) {
        // Only an update event of the shown memo triggers a reload; other memos and any other
        // event type are ignored.
        when (event) {
            is MemoEntityChangeEvent.MemoEntityUpdated -> {
                if (event.id == viewModel.memoLiveData.value?.id) viewModel.loadMemo(event.id)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // The player is released before the base class is torn down.
        binding.vPlayer.releaseAndUpdateUI()
        currentNativeAd?.destroy()
        super.onDestroy()
    }

    override val shouldRegisterEventBus: Boolean
        get() = true

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit -> {
                onEditClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onEditClicked() {
        // If no memo has loaded yet, the edit action does nothing.
        viewModel.memoLiveData.value?.let { memo ->
            when (memo.type) {
                MemoType.Text -> AddTextNoteActivity.startTextNote(this, memo.id)
                MemoType.Photo -> AddPhotoNoteActivity.openAddPhotoNoteActivity(this, null, memo.id)
                MemoType.Voice -> AddVoiceNoteActivity.startVoiceNote(this, memo.id)
                MemoType.SpeechToText -> AddVoiceToTextActivity.startVoiceToTextNote(this, memo.id)
                else -> {
                }
            }
        }
    }
}
