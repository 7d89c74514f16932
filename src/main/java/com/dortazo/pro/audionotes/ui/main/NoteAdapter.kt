/*
 * Shows memos in a RecyclerView as voice, text and photo rows, with native ad rows mixed in.
 * updateList keeps the plain notes, inserts placeholder entries at the ad slots when an ad is
 * loaded, records those slots in mapAdsPosition and submits the combined list. getItemViewType
 * checks that map before the memo type, and getViewBinding and getViewHolder turn the view type
 * into a layout and a holder. Note rows share click and popup-menu wiring through NoteViewHolder
 * and report back through onItemClickedListener and OnMenuItemClickListener, while
 * voiceNotePlayerView lets only one row play at a time.
 */
package com.dortazo.pro.audionotes.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.tenadventures.base.ViewBindingListAdapter
import com.tenadventures.base.ViewBindingViewHolder
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.AdviewNativeBannerBinding
import com.dortazo.pro.audionotes.databinding.ItemPhotoNoteBinding
import com.dortazo.pro.audionotes.databinding.ItemTextNoteBinding
import com.dortazo.pro.audionotes.databinding.ItemVoiceNoteBinding
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.ui.add_photo_note.PhotoAdapter
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.TimeUtil
import com.dortazo.pro.audionotes.util.custom_view.VoiceNotePlayerView
import javax.inject.Inject

class NoteAdapter @Inject constructor() :
    ViewBindingListAdapter<MemoEntity>(object : DiffUtil.ItemCallback<MemoEntity>() {
        override fun areItemsTheSame(oldItem: MemoEntity, newItem: MemoEntity): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only these five fields are compared, so a change only in another field, such as
         * createdTime, does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: MemoEntity, newItem: MemoEntity): Boolean {
            return (oldItem.id == newItem.id
                    && oldItem.title == newItem.title
                    && oldItem.note == newItem.note
                    && oldItem.voicePath == newItem.voicePath
                    && oldItem.photosPath == newItem.photosPath)
        }
    }) {

    companion object {
        /**
         * FIRST_ADS_POSITION is how many notes come before the first ad, and ADS_POSITION_INTERVAL
         * is how many notes come between later ads.
         */
        const val FIRST_ADS_POSITION = 2
        const val ADS_POSITION_INTERVAL = 8

        /**
         * Unknown view types fall back to VIEW_TYPE_TEXT in getViewBinding, getViewHolder and
         * getItemViewType alike.
         */
        const val VIEW_TYPE_VOICE = 0
        const val VIEW_TYPE_TEXT = 1
        const val VIEW_TYPE_PHOTO = 2
        const val VIEW_TYPE_ADS = 3
    }

    // While this is null, updateList submits the notes with no ad rows.
    var nativeAd: NativeAd? = null
    // The player that started last; a newly started player releases it first.
    var voiceNotePlayerView: VoiceNotePlayerView? = null
    var onMenuItemClickListener: OnMenuItemClickListener? = null
    private var isMoreMenuVisible: Boolean = true
    // Keys are positions in the submitted list that hold ad placeholders. updateList clears and
    // refills the map.
    val mapAdsPosition = hashMapOf<Int, Boolean>()
    // The notes without ad placeholders, kept so that refreshAds can rebuild the list.
    private var notes = listOf<MemoEntity>()
    var onItemClickedListener: (MemoEntity) -> Unit = {}

    // Copied into each photo holder's PhotoAdapter when the holder is created, so reassigning it
    // later does not reach existing holders.
    var onPhotoClickedListener: ((photoPath: String) -> Unit) = {}

    override fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return when (viewType) {
            VIEW_TYPE_VOICE -> ItemVoiceNoteBinding::inflate
            VIEW_TYPE_PHOTO -> ItemPhotoNoteBinding::inflate
            VIEW_TYPE_ADS -> AdviewNativeBannerBinding::inflate
            else -> ItemTextNoteBinding::inflate
        }
    }

    // Destroys the previous ad before replacing it. Passing null rebuilds the list with no ad
    // rows.
    fun refreshAds(nativeAd: NativeAd?) {
        this.nativeAd?.destroy()
        this.nativeAd = nativeAd
        // Rebuilds from the notes last given to updateList (currentList lags while a submitted list
        // is still being diffed), so the ads are rebuilt around the new ad rather than stacked on the old ones.
        updateList(notes)
    }

    fun updateList(list: List<MemoEntity>, commitCallback: Runnable? = null) {
        notes = list
        mapAdsPosition.clear()

        if (nativeAd == null) {
            submitList(list, commitCallback)
            return
        }
        val listWithAds = arrayListOf<MemoEntity>()
        var isNeedAdsAtEnd = true
        var countAd = 0
        // inserts an ad placeholder and remembers its position
        val addAdsFunction = {
            listWithAds.add(MemoEntity(System.currentTimeMillis()))
            mapAdsPosition[listWithAds.size - 1] = true

        }

        // With 20 notes, the ads land at list positions 2, 11 and 20. Notes 0 and 1 come first; at
        // index 2 countAd is 2, so the first ad goes in. Eight notes later, at indices 10 and 18,
        // countAd is 8 and more ads go in.
        list.forEachIndexed { index, item ->
            // add the first ad
            if (isNeedAdsAtEnd && countAd == FIRST_ADS_POSITION) {
                addAdsFunction()
                isNeedAdsAtEnd = false
                countAd = 0
            }

            // add ads next
            if (!isNeedAdsAtEnd && countAd == ADS_POSITION_INTERVAL) {
                addAdsFunction()
                countAd = 0
            }
            countAd++
            listWithAds.add(item)
        }
        // The first ad is only inserted before a third note, so with 0, 1 or 2 notes a single ad
        // is appended at the end. An empty list becomes one ad row.
        if (isNeedAdsAtEnd) {
            addAdsFunction()
        }
        // commitCallback is passed on to submitList whether or not ads were added.
        submitList(listWithAds, commitCallback)
    }

    override fun getViewHolder(
        viewType: Int,
        viewBinding: ViewBinding
    ): ViewBindingViewHolder<MemoEntity, ViewBinding> {
        // Each holder is typed over its own binding, and the cast widens it to the type the base
        // adapter expects.
        return when (viewType) {
            VIEW_TYPE_VOICE -> VoiceNoteViewHolder(viewBinding)
            VIEW_TYPE_PHOTO -> PhotoNoteViewHolder(viewBinding)
            VIEW_TYPE_ADS -> AdsViewHolder(viewBinding)
            else -> TextNoteViewHolder(viewBinding)
        } as ViewBindingViewHolder<MemoEntity, ViewBinding>
    }

    override fun getItemViewType(position: Int): Int {
        // Ad positions are checked first, so placeholders never reach the memo type mapping.
        if (mapAdsPosition.containsKey(position)) {
            return VIEW_TYPE_ADS
        }
        return when (getItem(position).type) {
            MemoType.Text -> VIEW_TYPE_TEXT
            MemoType.Voice -> VIEW_TYPE_VOICE
            MemoType.Photo -> VIEW_TYPE_PHOTO
            else -> VIEW_TYPE_TEXT
        }
    }

    // viewMore is read in this init block. Subclasses therefore supply it as a getter over
    // binding, since a stored field would still be unset while the base class initializes.
    abstract inner class NoteViewHolder<VB : ViewBinding>(viewBinding: ViewBinding) :
        ViewBindingViewHolder<MemoEntity, VB>(viewBinding) {
        abstract val viewMore: View


        init {
            itemView.setOnClickListener {
                // The position is read at click time, so it follows moves made after binding. A row
                // being removed has none, and its tap is dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickedListener(getItem(bindingAdapterPosition))
            }

            viewMore.setOnClickListener {
                showPopUpMenu()
            }

            // isMoreMenuVisible is read once, when the holder is created.
            if (!isMoreMenuVisible) viewMore.visibility = View.INVISIBLE else viewMore.visibility = View.VISIBLE
        }


        /**
         * A new popup is built and inflated on each tap of viewMore.
         */
        private fun showPopUpMenu() {
            val menu = PopupMenu(itemView.context, viewMore)
            menu.menuInflater.inflate(R.menu.main_item_menu, menu.menu)

            menu.setOnMenuItemClickListener {
                // A row removed while its menu was open has no position: the pick is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnMenuItemClickListener true
                when (it.itemId) {
                    R.id.menu_edit -> {
                        onMenuItemClickListener?.onEditClicked(getItem(bindingAdapterPosition))
                    }

                    R.id.menu_share -> {
                        onMenuItemClickListener?.onShareClicked(getItem(bindingAdapterPosition))
                    }

                    R.id.menu_delete -> {
                        onMenuItemClickListener?.onDeleteClicked(getItem(bindingAdapterPosition))
                    }
                }
                true
            }

            menu.show()
        }
    }

    inner class VoiceNoteViewHolder(viewBinding: ViewBinding) :
        NoteViewHolder<ItemVoiceNoteBinding>(viewBinding) {
        override val viewMore: View
            get() = binding.ivMore

        override fun setData(data: MemoEntity) {
            binding.tvTitle.text = data.title
            // A missing voicePath is passed to the player as an empty string.
            binding.vPlayer.setFilePath(data.voicePath ?: "")
            // Set on every bind, so the listener refers to the player of the holder that is bound
            // now.
            binding.vPlayer.onPlayListener = {
                // stop the player of another row, then remember the player that started playing
                if (voiceNotePlayerView != binding.vPlayer) voiceNotePlayerView?.releaseAndUpdateUI()
                voiceNotePlayerView = binding.vPlayer
            }
            binding.tvCreatedDate.text = TimeUtil.formatDate(data.createdTime)
        }

    }

    inner class TextNoteViewHolder(viewBinding: ViewBinding) :
        NoteViewHolder<ItemTextNoteBinding>(viewBinding) {
        override val viewMore: View
            get() = binding.ivMore

        override fun setData(data: MemoEntity) {
            binding.tvTitle.text = data.title
            binding.tvSubtitle.text = data.note
            binding.tvCreatedDate.text = TimeUtil.formatDate(data.createdTime)
            // This holder is also the fallback for unmatched types: only Text gets the text icon,
            // and any other type gets the voice-to-text icon.
            binding.ivIcon.setImageResource(
                when (data.type) {
                    MemoType.Text -> R.drawable.img_text_note
                    else -> R.drawable.img_voice_to_text
                }
            )

        }
    }

    inner class PhotoNoteViewHolder(viewBinding: ViewBinding) :
        NoteViewHolder<ItemPhotoNoteBinding>(viewBinding) {
        override val viewMore: View
            get() = binding.ivMore

        /**
         * Each photo row owns its own PhotoAdapter, which shows the row's photos in a horizontal
         * strip.
         */
        private val photoAdapter: PhotoAdapter = PhotoAdapter(false, false)

        init {
            binding.rvPhotos.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = photoAdapter
                setHasFixedSize(true)
            }

            photoAdapter.onPhotoClickedListener = onPhotoClickedListener
        }

        override fun setData(data: MemoEntity) {
            binding.tvTitle.text = data.title
            binding.tvSubtitle.text = data.note
            binding.tvCreatedDate.text = TimeUtil.formatDate(data.createdTime)
            // Replaces the strip with this memo's photo paths each time the row is bound.
            photoAdapter.submitList(data.photosPath)
        }
    }

    // Ignores the placeholder data and fills the layout from the current nativeAd. It leaves the
    // layout untouched when nativeAd is null.
    inner class AdsViewHolder(_binding: ViewBinding) :
        ViewBindingViewHolder<MemoEntity, AdviewNativeBannerBinding>(_binding) {
        override fun setData(data: MemoEntity) {
            nativeAd?.let {
                AdManager.populateAds(binding, it)
            }
        }
    }

    // Each callback receives the memo at the row's position when the menu item is picked.
    interface OnMenuItemClickListener {
        fun onEditClicked(note: MemoEntity)

        fun onShareClicked(note: MemoEntity)

        fun onDeleteClicked(note: MemoEntity)
    }
}
