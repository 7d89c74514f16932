/*
 * Receives the trimmed, non-empty title confirmed in the title dialog.
 */
package com.dortazo.pro.audionotes.ui.add_title

interface OnAddTitleListener {
    fun onAddTitle(title: String)
}
