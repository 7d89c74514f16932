/*
 * Bundles a confirmation dialog's type, title, message and button labels, with each subclass
 * resolving its strings from app resources through the given Context.
 * ConfirmDialogFragment.newInstance copies these values into the fragment's arguments.
 */
package com.dortazo.pro.audionotes.ui.dialog_confirm

import android.content.Context
import com.dortazo.pro.audionotes.R

/**
 * The strings are resolved once, at construction, so they use whatever locale the passed Context
 * has at that moment.
 */
sealed class ConfirmData(
    val type: ConfirmType,
    val title: String,
    val message: String,
    val positiveText: String,
    val negativeText: String
) {

    /**
     * noteTitle is passed as a format argument into the save message resource. Save and Cancel
     * both label the negative button with the edit string.
     */
    class Save(context: Context, noteTitle: String) : ConfirmData(
        type = ConfirmType.Save,
        title = context.getString(R.string.dialog_save_now),
        message = context.getString(R.string.dialog_save_message, noteTitle),
        positiveText =context.getString(R.string.dialog_yes_save),
        negativeText=context.getString(R.string.dialog_edit)
    )

    class Cancel(context: Context) : ConfirmData(
        type = ConfirmType.Cancel,
        title = context.getString(R.string.dialog_cancel_title),
        message = context.getString(R.string.dialog_cancel_message),
        positiveText = context.getString(R.string.dialog_cancel_yes),
        negativeText = context.getString(R.string.dialog_edit)
    )

    /**
     * Delete is the only kind whose negative button uses the plain cancel label.
     */
    class Delete(context: Context) : ConfirmData(
        type = ConfirmType.Delete,
        title = context.getString(R.string.dialog_delete_note),
        message = context.getString(R.string.dialog_delete_message),
        positiveText = context.getString(R.string.dialog_yes_delete),
        negativeText = context.getString(R.string.dialog_cancel)
    )

}
