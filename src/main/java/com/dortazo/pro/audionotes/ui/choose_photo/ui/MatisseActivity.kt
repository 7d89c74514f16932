/*
 * Queries the media store for images of SelectionSpec's MIME types and shows them in a grid whose
 * columns and thumbnail size come from the screen width. The chosen items are kept in selected in
 * the order they were picked. A tap calls toggle, which edits that list within maxSelectable,
 * redraws every cell and refreshes the apply button. apply turns the same list into the result,
 * and each bind reads items and selected to show a check or a 1-based number.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.ui

import android.content.ContentUris
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.FragmentMediaSelectionBinding
import com.dortazo.pro.audionotes.databinding.MediaGridItemBinding
import com.dortazo.pro.audionotes.ui.choose_photo.internal.entity.SelectionSpec
import com.dortazo.pro.audionotes.ui.choose_photo.internal.ui.widget.CheckView

/**
 * The photo picker opened by SelectionCreator.forResult: a grid of the device's images of the
 * requested types, newest first. Apply returns RESULT_OK with the chosen content URIs under
 * EXTRA_RESULT_SELECTION and their file paths under EXTRA_RESULT_SELECTION_PATH, in the order
 * they were chosen; back returns RESULT_CANCELED with no data.
 */
class MatisseActivity : AppCompatActivity() {

    /**
     * This is not a data class, so equality is identity: selected.remove and indexOf match the
     * very instances held in items.
     */
    private class Item(val uri: Uri, val path: String)

    private lateinit var spec: SelectionSpec
    private lateinit var applyButton: Button
    private val items = ArrayList<Item>()
    private val selected = ArrayList<Item>()
    private val adapter = MediaAdapter()
    private var thumbnailSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a request (e.g. the process was restarted) there is nothing to pick for.
        spec = SelectionSpec.current ?: return finish()
        requestedOrientation = spec.orientation
        setContentView(R.layout.activity_choose_photo)
        findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener { finish() }
        applyButton = findViewById(R.id.button_apply)
        applyButton.setOnClickListener { apply() }

        val grid = FragmentMediaSelectionBinding
            .inflate(layoutInflater, findViewById(R.id.container), true).recyclerview
        val width = resources.displayMetrics.widthPixels
        // Screen width is divided by the cell dimension with integer division, so 1080 px over 300
        // px gives 3 columns. coerceAtLeast(1) keeps one column when a cell is wider than the
        // screen, which GridLayoutManager and the division below need.
        val spanCount =
            (width / resources.getDimensionPixelSize(R.dimen.media_grid_size)).coerceAtLeast(1)
        val halfSpacing = resources.getDimensionPixelSize(R.dimen.media_grid_spacing) / 2
        // For example, 1080 px over 3 columns is 360 px per cell, and a thumbnailScale of 0.5
        // loads 180 px thumbnails.
        thumbnailSize = (width / spanCount * spec.thumbnailScale).toInt()
        grid.layoutManager = GridLayoutManager(this, spanCount)
        grid.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Every cell gets half the spacing on every side, which adds up to one full
                // spacing between neighbours and leaves half at the grid's outer edges.
                outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
            }
        })
        loadImages()
        grid.adapter = adapter
        updateApply()
    }

    private fun loadImages() {
        val types = spec.mimeTypes.map { it.mimeTypeName }
        val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // There is one "?" per MIME type, joined with ", ", so two types give MIME_TYPE IN (?, ?)
        // bound to the type names. Rows come newest-added first, with ties broken by
        // newest-modified. A null cursor leaves items empty.
        contentResolver.query(
            imagesUri,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
            "${MediaStore.Images.Media.MIME_TYPE} IN (${types.joinToString { "?" }})",
            types.toTypedArray(),
            "${MediaStore.Images.Media.DATE_ADDED} DESC, " +
                "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                // The row id is appended to the images collection URI, and DATA supplies the file
                // path.
                val uri = ContentUris.withAppendedId(imagesUri, cursor.getLong(idColumn))
                items += Item(uri, cursor.getString(dataColumn))
            }
        }
    }

    private fun toggle(item: Item) {
        // remove returns true when the item was already chosen, and that deselects it. Otherwise
        // the item is added at the end unless the limit is reached.
        if (!selected.remove(item)) {
            // With maxSelectable 3 and three items already chosen, a fourth tap only shows the
            // toast and leaves both the selection and the button unchanged.
            if (selected.size >= spec.maxSelectable) {
                val message = getString(R.string.error_over_count, spec.maxSelectable)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                return
            }
            selected += item
        }
        // Numbers of the later choices shift when one is removed, so every cell is redrawn.
        adapter.notifyDataSetChanged()
        updateApply()
    }

    private fun updateApply() {
        // The button is disabled while nothing is chosen. Otherwise its label carries the count
        // and the limit, for example 2 and 9.
        applyButton.isEnabled = selected.isNotEmpty()
        applyButton.text = if (selected.isEmpty()) getString(R.string.button_apply_default)
        else getString(R.string.button_apply, selected.size, spec.maxSelectable)
    }

    private fun apply() {
        // Both extras are mapped from selected in the same order, so index i of the URIs and index
        // i of the paths describe the same image.
        val data = Intent()
            .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, ArrayList(selected.map { it.uri }))
            .putStringArrayListExtra(
                EXTRA_RESULT_SELECTION_PATH, ArrayList(selected.map { it.path })
            )
        setResult(RESULT_OK, data)
        finish()
    }

    private inner class MediaAdapter : RecyclerView.Adapter<MediaAdapter.Holder>() {

        private val placeholder by lazy {
            val color = R.color.zhihu_item_placeholder
            ColorDrawable(ContextCompat.getColor(this@MatisseActivity, color))
        }

        inner class Holder(val binding: MediaGridItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MediaGridItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val content = holder.binding.root.content
            spec.imageEngine.loadThumbnail(
                this@MatisseActivity, thumbnailSize, placeholder, content.mediaThumbnail, item.uri
            )
            content.checkView.setCountable(spec.countable)
            if (spec.countable) {
                // indexOf gives the pick order: the third item chosen has index 2 and shows 3, and
                // an unchosen item gives -1, which shows UNCHECKED.
                val index = selected.indexOf(item)
                content.checkView.setCheckedNum(if (index < 0) CheckView.UNCHECKED else index + 1)
            } else {
                content.checkView.setChecked(item in selected)
            }
            // The listener is set on every bind because a recycled holder must capture the item
            // now at this position.
            holder.itemView.setOnClickListener { toggle(item) }
        }
    }

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"
    }
}
