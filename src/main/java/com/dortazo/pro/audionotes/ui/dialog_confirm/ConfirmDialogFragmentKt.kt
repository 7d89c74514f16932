package com.dortazo.pro.audionotes.ui.dialog_confirm

/**
 * An unknown id, such as 7, falls back to Save instead of throwing.
 */
fun Int.toConfirmType(): ConfirmType {
    return ConfirmType.values().firstOrNull {
        it.id == this
    } ?: ConfirmType.Save
}
