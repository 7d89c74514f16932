package com.dortazo.pro.audionotes.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import java.io.File

/**
 * Builds and starts the app's outgoing intents: the store page, a mail composer and a note's share
 * sheet. getUri turns file paths into content URIs for other apps.
 */
object CommonUtil {

    /**
     * Opens the store app on this app's page, or the store's web page when no store app is installed.
     */
    fun openMarket(activity: Activity) {
        val packageName = activity.packageName
        try {
            // The store scheme needs a store app. Without one, ActivityNotFoundException falls
            // back to the web page, and a failure of that second start reaches the caller.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * A null recipient mails the app's feedback address.
     */
    fun shareMail(activity: Activity, to: String?, subject: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to ?: activity.getString(R.string.feedback_email))))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        activity.startActivity(intent)
    }

    /**
     * Text notes are shared as their title and content; photo and voice notes as content URIs of
     * their files through the app's FileProvider, readable by the receiving app.
     */
    fun shareMemo(activity: Activity, memo: MemoEntity) {
        val intent = when (memo.type) {
            // Every photo path becomes its own content URI, in the memo's order, and they are sent
            // as one multi-item share.
            MemoType.Photo -> Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(memo.photosPath.map { getUri(activity, it) }))
            // A voice memo without a path returns here, and nothing is started.
            MemoType.Voice -> Intent(Intent.ACTION_SEND).setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, getUri(activity, memo.voicePath ?: return))
            else -> Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, memo.title)
                .putExtra(Intent.EXTRA_TEXT, "${memo.title}\n${memo.note}")
        }
        // This flag lets the chosen app read the shared content URIs; text shares carry none.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * AUTHORITY must match a FileProvider declared in the manifest. A file outside that provider's
     * configured paths makes getUriForFile throw IllegalArgumentException.
     */
    private fun getUri(activity: Activity, path: String): Uri =
        FileProvider.getUriForFile(activity, AppConstant.AUTHORITY, File(path))
}
