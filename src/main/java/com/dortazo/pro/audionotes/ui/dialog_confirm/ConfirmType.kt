/*
 * Lists the confirmation kinds, each with an integer id that is carried in fragment arguments.
 */
package com.dortazo.pro.audionotes.ui.dialog_confirm

enum class ConfirmType(val id: Int) {
    Save(0), Cancel(1), Delete(2)
}
