/*
 * Shows a list of photo path strings, loaded with Glide, optionally led by a tile that asks for
 * another photo. submitList puts an empty placeholder at the front when showAddIcon is set, and
 * getItemViewType uses that position to choose the add type. getViewBinding and getViewHolder then
 * pick the layout and holder for each type. Taps are passed out through the three listener fields,
 * which the caller sets; the adapter itself never edits its list.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.tenadventures.base.ViewBindingListAdapter
import com.tenadventures.base.ViewBindingViewHolder
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ItemAddPhotoBinding
import com.dortazo.pro.audionotes.databinding.ItemMorePhotoBinding
import javax.inject.Inject

/**
 * Identity and content are both plain string equality, so a changed path counts as one removal
 * plus one insertion, not as an update.
 */
class PhotoAdapter @Inject constructor() : ViewBindingListAdapter<String>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }
) {
    // Only the secondary constructor changes these flags; the injected constructor leaves both
    // true.
    private var showDeleteButton = true
    private var showAddIcon = true
    // Nullable, so taps on the add tile do nothing until it is set; the other two listeners
    // default to no-ops.
    var onAddPhotoClickedListener: (() -> Unit)? = null
    var onPhotoRemovedListener: ((String) -> Unit) = { _ -> }
    var onPhotoClickedListener: ((String) -> Unit) = { _ -> }

    constructor(showDeleteButton: Boolean, showAddIcon: Boolean) : this() {
        this.showDeleteButton = showDeleteButton
        this.showAddIcon = showAddIcon
    }

    // an empty entry is put first as the "add photo" item when showAddIcon is set
    override fun submitList(list: List<String>?) {
        // Example: with showAddIcon set, ["a","b"] becomes ["","a","b"], and null becomes [""], so
        // the add tile stays even when there are no photos.
        val mutableList = mutableListOf<String>()
        if (showAddIcon) {
            mutableList.add("")
        }
        if (list != null) {
            mutableList.addAll(list)
        }
        super.submitList(mutableList)
    }

    override fun getItemViewType(position: Int): Int {
        // Relies on submitList having put the placeholder at index 0, which shifts every photo one
        // position down.
        if (position == 0 && showAddIcon) {
            return TYPE_ADD
        }
        return TYPE_PHOTO
    }

    override fun getItem(position: Int): String {
        return super.getItem(position)
    }

    override fun getViewBinding(viewType: Int): (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ViewBinding {

        // getViewHolder must pair each type with the holder whose binding type matches the layout
        // inflated here.
        return if (viewType == TYPE_ADD) {
            ItemMorePhotoBinding::inflate
        } else {
            ItemAddPhotoBinding::inflate
        }
    }

    override fun getViewHolder(
        viewType: Int,
        viewBinding: ViewBinding
    ): ViewBindingViewHolder<String, ViewBinding> {
        return if (viewType == TYPE_ADD) {
            AddMoreViewHolder(
                viewBinding
            )

        } else {
            PhotoViewHolder(
                viewBinding
            )

        }
    }

    companion object {
        private const val TYPE_ADD = 0
        private const val TYPE_PHOTO = 1
    }

    inner class PhotoViewHolder(_binding: ViewBinding) :
        ViewBindingViewHolder<String, ItemAddPhotoBinding>(_binding) {

        init {
            // A tile being removed has no position, and its taps are dropped.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onPhotoClickedListener(getItem(adapterPosition))
            }

            // Removal needs more than one photo; the add entry is not a photo.
            binding.ivDelete.setOnClickListener { _ ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Example: with the add tile and one photo, itemCount is 2 and 2 > 2 is false, so
                // the toast is shown; without it, one photo gives 1 > 1.
                if (itemCount > if (showAddIcon) 2 else 1) {
                    // Only reports the string; the tile stays until a new list is submitted.
                    onPhotoRemovedListener(getItem(adapterPosition))
                } else {
                    Toast.makeText(mContext, R.string.check_remove_message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        override fun setData(data: String) {
            // An empty string gets a grey background and no delete button.
            if (data.isEmpty()) {
                binding.ivBackground.setImageResource(R.drawable.bg_tv_light_grey)
                binding.ivDelete.visibility = View.GONE
            } else {
                binding.ivDelete.visibility = if (showDeleteButton) View.VISIBLE else View.GONE
                Glide
                    .with(binding.root)
                    .load(data)
                    .centerCrop()
                    .into(binding.ivBackground)
            }
        }
    }

    inner class AddMoreViewHolder(_binding: ViewBinding) :
        ViewBindingViewHolder<String, ItemMorePhotoBinding>(_binding) {
        init {
            itemView.setOnClickListener {
                onAddPhotoClickedListener?.invoke()
            }
        }

        /**
         * The add tile has fixed content, so the placeholder string is ignored.
         */
        override fun setData(data: String) {}
    }
}
