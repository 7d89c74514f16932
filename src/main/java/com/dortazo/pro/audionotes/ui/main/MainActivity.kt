/*
 * Runs the main screen, which lists saved notes in a RecyclerView filtered by note type and opens
 * the screens to add, edit, view, share or delete a note. The list comes from MainViewModel's
 * memoListLiveData. The filter is set through loadMemoEntities, from the stored preference, the
 * options menu or a settings event, and EventBus change events trigger reloads. A one-shot
 * shouldScrollToTop flag is raised before a load and used up in the adapter's update callback.
 * BillingManager's premium flow either clears the ads or loads native ads and starts a refresh
 * loop. Deletion goes through a confirm dialog, and the pending note is held until the positive
 * answer arrives.
 */
package com.dortazo.pro.audionotes.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivityMainBinding
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteActivity
import com.dortazo.pro.audionotes.ui.add_photo_note.CameraActivity
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_note.AddVoiceNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextActivity
import com.dortazo.pro.audionotes.ui.details.DetailsActivity
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmData
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmType
import com.dortazo.pro.audionotes.ui.dialog_confirm.OnConfirmListener
import com.dortazo.pro.audionotes.ui.dialog_rate.RateDialogFragment
import com.dortazo.pro.audionotes.ui.event.CalldoradoEvent
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.ui.event.SettingChangeEvent
import com.dortazo.pro.audionotes.ui.photo_detail.PhotoDetailActivity
import com.dortazo.pro.audionotes.ui.setting.SettingActivity
import com.dortazo.pro.audionotes.ui.subscription.SubscriptionActivity
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.CommonUtil
import com.dortazo.pro.audionotes.util.goToAppDetailSettings
import com.dortazo.pro.audionotes.util.showToast
import com.dortazo.pro.audionotes.util.startActivityForResultWithAnimation
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import com.dortazo.pro.audionotes.util.MemoSharedPreference
import com.dortazo.pro.audionotes.util.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber

@AndroidEntryPoint
@RuntimePermissions
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), NoteAdapter.OnMenuItemClickListener, OnConfirmListener {
    /**
     * Holds the running ad refresh loop so it can be cancelled when premium turns on, or replaced
     * when delayRefreshAds starts a new loop; it is null until the first non-premium emission.
     */
    var refreshAdJob: Job? = null

    @Inject
    lateinit var billingManager: BillingManager

    private val viewModel: MainViewModel by viewModels()
    /**
     * Set when delete is tapped and read in onPositiveClicked, then cleared. It is a plain field
     * and is not saved to a Bundle, so it starts as null again after the activity is recreated.
     */
    private var deletingMemoEntity: MemoEntity? = null
    /**
     * One-shot flag: loadMemoEntities and a MemoEntityAdded event set it, and the next list update
     * resets it. The list scrolls to the first item only if it is not empty at that moment.
     */
    private var shouldScrollToTop: Boolean = false

    @Inject
    lateinit var memoSharedPreference: MemoSharedPreference

    @Inject
    lateinit var adapter: NoteAdapter

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)

        val manager = LinearLayoutManager(this)

        val dividerItemDecoration = DividerItemDecoration(this, manager.orientation)
        // Replaces the default divider with the app's shape drawable, loaded with no theme.
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.shape_divider, null))

        binding.rvNotes.layoutManager = manager
        binding.rvNotes.adapter = adapter
        binding.rvNotes.addItemDecoration(dividerItemDecoration)

        // Adapter callbacks are attached before any list is observed, so items are clickable from
        // the first update.
        adapter.onItemClickedListener = {
            DetailsActivity.openDetailsActivity(this, it.id)
        }
        adapter.onPhotoClickedListener = {
            PhotoDetailActivity.openPhotoActivity(this, it)
        }
        adapter.onMenuItemClickListener = this

        viewModel.getInterstitialThresholdInSeconds()
        // Applies the stored filter on start. A null memoType loads all notes and sets the "all
        // notes" title.
        loadMemoEntities(memoSharedPreference.memoType)

        viewModel.memoListLiveData.observe(this) {
            // The callback runs after the adapter has taken the new list, so itemCount here is the
            // new count. For example, a new filter with zero results skips the scroll but still
            // clears the flag.
            adapter.updateList(it) {
                if (shouldScrollToTop && adapter.itemCount > 0) {
                    binding.rvNotes.smoothScrollToPosition(0)
                }
                shouldScrollToTop = false
            }
        }
        setupFabs()

        // Collects the premium state while the activity is at least CREATED. True cancels the
        // refresh loop and calls refreshAds(null); false loads ads at once and restarts the loop.
        // Each false emission replaces the previous loop because delayRefreshAds cancels it first.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                billingManager.isPremiumFlow.collect {
                    if (it) {
                        refreshAdJob?.cancel()
                        adapter.refreshAds(null)
                    } else {
                        loadNativeAds()
                        delayRefreshAds()
                    }
                }
            }
        }

    }

     /**
      * Cancels any earlier loop so only one runs at a time. Inside repeatOnLifecycle(RESUMED) the
      * block is cancelled on pause and started again on resume, so the 60-second wait begins from
      * zero after every resume.
      */
     internal fun delayRefreshAds() {
        refreshAdJob?.cancel()
        refreshAdJob = lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                // Reload the native ads once a minute while the screen is resumed
                for (i in 0..Integer.MAX_VALUE) {
                    Timber.i("Delay refresh ads")
                    // 60000 ms is one minute between native ad reloads.
                    delay(60000)
                    loadNativeAds()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the adapter's native ad when the screen is destroyed.
        adapter.nativeAd?.destroy()
    }

    private fun setupFabs() {
        binding.addButtonsView.onNewVoiceNoteClicked = {
            AddVoiceNoteActivity.startVoiceNote(this)
        }

        binding.addButtonsView.onNewVoiceToTextNoteClicked = {
            startActivityWithSlideRtlAnimation(Intent(this, AddVoiceToTextActivity::class.java))
        }

        // Goes through the generated permission check; startCamera runs only once the camera
        // permission is granted.
        binding.addButtonsView.onNewPhotoNoteClicked = {
            startCameraWithPermissionCheck()
        }

        binding.addButtonsView.onNewTextNoteClicked = {
            startActivityWithSlideRtlAnimation(Intent(this, AddTextNoteActivity::class.java))
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public fun startCamera() {
        // Request code 100 is the one onActivityResult matches to get the captured photos back.
        startActivityForResultWithAnimation(Intent(this, CameraActivity::class.java), 100)
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public fun onPermissionDenied() {
        showToast(R.string.permission_message)
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public fun onPermissionNeverAskAgain() {
        showToast(R.string.permission_message)
        // After "never ask again" the system dialog no longer appears, so the app details settings
        // page is opened for the user to grant the permission by hand.
        goToAppDetailSettings()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the PermissionsDispatcher-generated dispatcher, which calls
        // startCamera or one of the denial handlers above.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the rate dialog can appear after returning from any other
        // screen.
        showRateDialogIfNeeded()
    }

    private fun showRateDialogIfNeeded() {
        // The dialog is shown at most once. It needs three conditions: it was not shown before,
        // the app was opened at least 3 times, and a positive action was recorded, which happens
        // when a note is added. For example, an open count of 2 returns here without showing it.
        if (memoSharedPreference.isRateDialogShown()) return
        if (memoSharedPreference.getAppOpenCount() < 3) return
        if (!memoSharedPreference.isPositiveAction()) return

        RateDialogFragment.newInstance().show(supportFragmentManager, null)
        memoSharedPreference.setRateDialogShown()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMemoEntityChanged(event: MemoEntityChangeEvent) {
        // Only an added note raises scroll-to-top and records the positive action for the rate
        // dialog; deletes and updates just reload in place.
        if (event is MemoEntityChangeEvent.MemoEntityAdded) {
            Timber.e("MemoEntityAdded")
            shouldScrollToTop = true
            viewModel.reloadMemoEntities()
            memoSharedPreference.setPositiveAction()
        } else if (event is MemoEntityChangeEvent.MemoEntityDeleted) {
            Timber.e("MemoEntityDeleted: ${event.id}")
            viewModel.reloadMemoEntities()
        } else if (event is MemoEntityChangeEvent.MemoEntityUpdated) {
            Timber.e("MemoEntityUpdated: ${event.id}")
            viewModel.reloadMemoEntities()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onSettingsChange(event: SettingChangeEvent) {
        // Re-reads the stored type so that a settings change updates both the filter and the
        // toolbar title.
        loadMemoEntities(memoSharedPreference.memoType)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun onCalldoradoEvent(event: CalldoradoEvent) {
        // The sticky event is removed first so it is handled only once and is not delivered again
        // on a later registration.
        EventBus.getDefault().removeStickyEvent(event)

        if (event is CalldoradoEvent.AddNoteEvent) {
            Timber.e("AddNoteEvent")
            binding.addButtonsView.showFabsMenu()
        } else if (event is CalldoradoEvent.ViewNoteEvent) {
            Timber.e("ViewNoteEvent: ${event.id}")
            DetailsActivity.openDetailsActivity(this, event.id)
        }
    }

    /**
     * A null type means all notes. The flag is raised before the load so that the resulting list
     * update scrolls to the top. The when over MemoType is exhaustive, so adding a type requires a
     * title here.
     */
    private fun loadMemoEntities(type: MemoType? = null) {
        shouldScrollToTop = true
        viewModel.loadMemoEntities(type)
        if (type != null) {
            val titleId = when (type) {
                MemoType.Voice -> R.string.voice_notes
                MemoType.SpeechToText -> R.string.voice_to_text_notes
                MemoType.Text -> R.string.text_notes
                MemoType.Photo -> R.string.photo_notes
            }
            binding.toolBar.title = getString(titleId)
        } else {
            binding.toolBar.title = getString(R.string.all_notes)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)

        // Reads the premium value once, when the menu is built; the premium entry is hidden only
        // if the user is premium at that moment.
        if (billingManager.isPremiumFlow.value) {
            val menuPremium = menu?.findItem(R.id.menu_premium)
            menuPremium?.isVisible = false
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_all_notes -> {
                loadMemoEntities()
                true
            }
            R.id.menu_voice_notes -> {
                loadMemoEntities(MemoType.Voice)
                true
            }
            R.id.menu_text_notes -> {
                loadMemoEntities(MemoType.Text)
                true
            }
            R.id.menu_photo_notes -> {
                loadMemoEntities(MemoType.Photo)
                true
            }
            R.id.menu_voice_to_text_notes -> {
                loadMemoEntities(MemoType.SpeechToText)
                true
            }
            R.id.menu_settings -> {
                startActivityWithSlideRtlAnimation(Intent(this, SettingActivity::class.java))
                true
            }
            R.id.menu_rate -> {
                RateDialogFragment.newInstance().show(supportFragmentManager, "")
                true
            }
            R.id.menu_premium -> {
                SubscriptionActivity.startActivity(this, false)
                // The main screen finishes after opening the subscription screen.
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open add menu and leaves the screen only when that menu is already
        // hidden.
        if (binding.addButtonsView.isFabMenuShown) {
            binding.addButtonsView.hideFabsMenu()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDeleteClicked(note: MemoEntity) {
        // The note is stored so that onPositiveClicked knows which one to delete. The dialog
        // reports back through this activity's OnConfirmListener methods.
        ConfirmDialogFragment.newInstance(ConfirmData.Delete(this)).show(supportFragmentManager, null)
        deletingMemoEntity = note
    }

    override fun onShareClicked(note: MemoEntity) {
        CommonUtil.shareMemo(this, note)
    }

    override fun onEditClicked(note: MemoEntity) {
        when (note.type) {
            MemoType.Voice -> AddVoiceNoteActivity.startVoiceNote(this, note.id)
            MemoType.SpeechToText -> AddVoiceToTextActivity.startVoiceToTextNote(this, note.id)
            MemoType.Text -> AddTextNoteActivity.startTextNote(this, note.id)
            MemoType.Photo -> AddPhotoNoteActivity.openAddPhotoNoteActivity(this, null, note.id)
        }
    }

    override fun onPositiveClicked(type: ConfirmType) {
        when (type) {
            ConfirmType.Delete -> {
                // Deletes by id only if a note is pending, then clears it so a later confirm
                // cannot delete the same note again.
                deletingMemoEntity?.let { viewModel.deleteMemo(it.id) }
                deletingMemoEntity = null
            }
            else -> {
            }
        }
    }

    override fun onNegativeClicked(type: ConfirmType) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only accepts a code-100 camera result that came back OK with data. A missing photo list
        // under LIST_PHOTO_KEY opens nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra(CameraActivity.LIST_PHOTO_KEY)?.let {
                AddPhotoNoteActivity.openAddPhotoNoteActivity(this, it)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so a pending load is cancelled with the activity. A null result
     * leaves the current ads unchanged.
     */
    internal fun loadNativeAds() {
        lifecycleScope.launch {
            AdManager.loadNativeAds(this@MainActivity)?.let { adapter.refreshAds(it) }
        }
    }

    override val shouldRegisterEventBus: Boolean
        get() = true
    override val shouldFinishWithAnimation: Boolean
        get() = false
    override val getBindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate
}
