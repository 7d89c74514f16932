/*
 * Callback that receives the confirmed, trimmed location name and note.
 */
package com.dortazo.pro.audionotes.ui.add_location

interface OnAddLocationListener {
    fun onLocationAdded(location: String, note: String)
}
