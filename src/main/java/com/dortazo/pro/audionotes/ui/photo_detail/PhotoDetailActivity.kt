/*
 * Shows one photo on its own screen. openPhotoActivity starts the activity with the image path in
 * an intent extra. onViewCreated sets up the toolbar with a back button and an empty title, then
 * has Glide load that path into the image view. The activity closes at once if it was started
 * without the path.
 */
package com.dortazo.pro.audionotes.ui.photo_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.bumptech.glide.Glide
import com.dortazo.pro.audionotes.databinding.ActivityPhotoDetailBinding
import com.dortazo.pro.audionotes.ui.base.ViewBindingActivity

class PhotoDetailActivity : ViewBindingActivity<ActivityPhotoDetailBinding>() {
    override val getBindingInflater: (LayoutInflater) -> ActivityPhotoDetailBinding
        get() = ActivityPhotoDetailBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        supportActionBar?.title = ""

        // This is null when the intent lacks the photo_path extra, for example when the activity
        // was not started through openPhotoActivity.
        val path = intent.getStringExtra(EXTRA_PHOTO_PATH_KEY)
        if (path == null) {
            finish()
            return
        }

        Glide.with(this)
            .load(path)
            .into(binding.ivPhoto)
    }

    companion object {
        private const val EXTRA_PHOTO_PATH_KEY = "photo_path"

        fun openPhotoActivity(activity: Activity, photoPath: String) {
            Intent(activity, PhotoDetailActivity::class.java).let {
                it.putExtra(EXTRA_PHOTO_PATH_KEY, photoPath)
                activity.startActivity(it)
            }
        }
    }
}
