/*
 * Holds the activity that starts the picker. from is the only way in, since the constructor is
 * private, and choose passes the stored activity and the types to a new SelectionCreator.
 */
package com.dortazo.pro.audionotes.ui.choose_photo

import android.app.Activity

/**
 * Entry point of the photo picker: from(activity).choose(types) starts a SelectionCreator whose
 * chained choices end with forResult(requestCode).
 */
class Matisse private constructor(private val activity: Activity) {

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(activity, mimeTypes)

    companion object {
        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity)
    }
}
