/*
 * Receives the dialog's ConfirmType when its positive or negative button is pressed.
 */
package com.dortazo.pro.audionotes.ui.dialog_confirm

interface OnConfirmListener {
    fun onPositiveClicked(type: ConfirmType)
    fun onNegativeClicked(type: ConfirmType)
}
