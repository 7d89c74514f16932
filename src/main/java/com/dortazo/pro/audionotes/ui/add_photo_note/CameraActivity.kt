/*
 * Shows a camera preview and hands photo file paths back to the activity that started it: either
 * one newly taken shot or up to ten images picked from the gallery. Both routes end the same way,
 * with an ArrayList of absolute paths under LIST_PHOTO_KEY, RESULT_OK, then finish. The gallery
 * button goes through the permission dispatcher extensions, which call back choosePhoto32 or
 * choosePhoto33 once access is held, and the picker's answer arrives in onActivityResult. isFlash
 * is the only mutable state and follows the torch setting.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivityCameraBinding
import com.dortazo.pro.audionotes.ui.base.ViewBindingActivity
import com.dortazo.pro.audionotes.ui.choose_photo.Matisse
import com.dortazo.pro.audionotes.ui.choose_photo.MimeType
import com.dortazo.pro.audionotes.ui.choose_photo.engine.impl.GlideEngine
import com.dortazo.pro.audionotes.ui.choose_photo.internal.entity.CaptureStrategy
import com.dortazo.pro.audionotes.ui.choose_photo.ui.MatisseActivity
import com.dortazo.pro.audionotes.util.AppConstant
import com.dortazo.pro.audionotes.util.MyFileUtil
import com.dortazo.pro.audionotes.util.goToAppDetailSettings
import com.dortazo.pro.audionotes.util.showToast
import timber.log.Timber

class CameraActivity : ViewBindingActivity<ActivityCameraBinding>() {

    /**
     * False means the next tap on the flash button turns the torch on; it is flipped after every
     * tap.
     */
    var isFlash = false
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        binding.apply {
            // Binds the camera to this activity's lifecycle; onResume, onPause and onDestroy below
            // also open, close and destroy it explicitly.
            cameraView.setLifecycleOwner(this@CameraActivity)
            cameraView.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // A new file is created for each shot, and its path becomes the only entry of
                    // the returned list.
                    val file = MyFileUtil.getNewPhotoFile(this@CameraActivity)
                    // The callback runs after the write finishes. Its file is null when the write
                    // failed: then nothing is returned and the camera screen stays open.
                    result.toFile(file) {
                        Timber.e(it?.absolutePath)
                        it ?: return@toFile
                        val listPhoto: ArrayList<String> = ArrayList()
                        listPhoto.add(file.absolutePath)
                        val intent = Intent()
                        intent.putStringArrayListExtra(LIST_PHOTO_KEY, listPhoto)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

                override fun onCameraOpened(options: CameraOptions) {
                    super.onCameraOpened(options)
                    // This is checked again each time a camera opens, so switching to a camera
                    // that reports no flash modes hides the button.
                    binding.btnFlash.isVisible = options.supportedFlash.isNotEmpty()
                }
            })

            btnGallery.setOnClickListener {
                // From API 33 on, storage read access is split into per-media permissions, so each
                // branch asks for the set its Android version uses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    choosePhoto33WithPermissionCheck()
                } else {
                    choosePhoto32WithPermissionCheck()
                }
            }
            btnCapture.setOnClickListener {
                binding.cameraView.takePicture()
            }
            btnFlipCamera.setOnClickListener {
                binding.cameraView.toggleFacing()
            }
            btnFlash.setOnClickListener {
                // Example: isFlash is false, so the torch and the on-icon are set, and isFlash
                // becomes true; the next tap undoes both.
                if (isFlash) {
                    binding.cameraView.flash = Flash.OFF
                    binding.btnFlash.setImageResource(R.drawable.ic_flash_off)
                } else {
                    binding.cameraView.flash = Flash.TORCH
                    binding.btnFlash.setImageResource(R.drawable.ic_flash_on)
                }
                isFlash = !isFlash
            }

        }
    }

    /**
     * The dispatcher calls this only after the permission for its Android version is granted; both
     * variants just open the picker.
     */
    fun choosePhoto32() {
        choosePhoto()
    }

    fun choosePhoto33() {
        choosePhoto()
    }

    /**
     * Opens the gallery picker for PNG, JPEG, BMP and WebP images, with numbered selection of up
     * to 10, portrait only and no camera button of its own. Its answer comes back with
     * REQUEST_CODE_CHOOSE_PHOTO.
     */
    fun choosePhoto() {
        Matisse.from(this@CameraActivity)
            .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.BMP, MimeType.WEBP))
            .countable(true)
            .showSingleMediaType(true)
            .capture(false)
            .captureStrategy(
                CaptureStrategy(
                    true, AppConstant.AUTHORITY
                )
            )
            .maxSelectable(10)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .showPreview(false)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE_PHOTO)
    }

    fun onPermissionDenied() {
        showToast(R.string.permission_message)
    }

    /**
     * Used when the user has blocked further prompts: the toast explains why, then the app's
     * system settings page opens so access can be granted there.
     */
    fun onPermissionNeverAskAgain() {
        showToast(R.string.permission_message)
        goToAppDetailSettings()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resolves to the dispatcher's two-argument extension, which routes by request code; it
        // does not recurse.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries the picker's path list is passed on as it is. Without data or
        // that extra, nothing happens and the camera screen stays open.
        val listPhotoPath: ArrayList<String>? =
            data?.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH)
        listPhotoPath?.let {
            val intent = Intent()
            intent.putStringArrayListExtra(LIST_PHOTO_KEY, listPhotoPath)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.open()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
    }

    override fun onDestroy() {
        binding.cameraView.destroy()
        super.onDestroy()
    }

    override val getBindingInflater: (LayoutInflater) -> ActivityCameraBinding
        get() = ActivityCameraBinding::inflate

    companion object {
        /**
         * The key the caller reads the path list from, for both captured and picked photos.
         */
        const val LIST_PHOTO_KEY = "list_photo"
        const val REQUEST_CODE_CHOOSE_PHOTO = 100
    }

}
