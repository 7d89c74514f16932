/*
 * Every setter writes one field of its own SelectionSpec and returns this, so calls chain in any
 * order and the last value given wins. forResult publishes the spec as SelectionSpec.current and
 * only then starts MatisseActivity, so the spec is in place before the picker opens.
 */
package com.dortazo.pro.audionotes.ui.choose_photo

import android.app.Activity
import android.content.Intent
import com.dortazo.pro.audionotes.ui.choose_photo.engine.ImageEngine
import com.dortazo.pro.audionotes.ui.choose_photo.internal.entity.CaptureStrategy
import com.dortazo.pro.audionotes.ui.choose_photo.internal.entity.SelectionSpec
import com.dortazo.pro.audionotes.ui.choose_photo.ui.MatisseActivity

/**
 * Keeps the picker choices of one request. forResult hands them to the picker and opens it; the
 * caller gets the chosen items back in onActivityResult (see MatisseActivity's extras).
 */
class SelectionCreator internal constructor(
    private val activity: Activity,
    mimeTypes: Set<MimeType>
) {
    /**
     * Each creator gets a fresh spec, so options set on one creator never reach another.
     */
    private val spec = SelectionSpec(mimeTypes)

    fun countable(countable: Boolean) = apply { spec.countable = countable }

    fun showSingleMediaType(showSingleMediaType: Boolean) =
        apply { spec.showSingleMediaType = showSingleMediaType }

    fun capture(enable: Boolean) = apply { spec.capture = enable }

    fun captureStrategy(captureStrategy: CaptureStrategy) =
        apply { spec.captureStrategy = captureStrategy }

    fun maxSelectable(maxSelectable: Int) = apply { spec.maxSelectable = maxSelectable }

    fun restrictOrientation(orientation: Int) = apply { spec.orientation = orientation }

    fun thumbnailScale(scale: Float) = apply { spec.thumbnailScale = scale }

    fun showPreview(showPreview: Boolean) = apply { spec.showPreview = showPreview }

    fun imageEngine(imageEngine: ImageEngine) = apply { spec.imageEngine = imageEngine }

    fun forResult(requestCode: Int) {
        // Overwrites any earlier request's spec; for example,
        // choose(MimeType.of(MimeType.JPEG)).maxSelectable(3).forResult(7) leaves current with one
        // type and maxSelectable 3, and the result comes back with request code 7.
        SelectionSpec.current = spec
        activity.startActivityForResult(Intent(activity, MatisseActivity::class.java), requestCode)
    }
}
