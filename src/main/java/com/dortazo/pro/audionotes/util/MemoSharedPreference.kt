/*
 * Keeps the app's persisted flags and counters (chosen memo type, premium state, app-open count,
 * positive action, rate-dialog shown and last open time) as typed getters and setters over
 * SharedPreferencesManager. Each accessor fetches SharedPreferencesManager.getInstance() afresh
 * and reads or writes one key from the companion. The class keeps no values of its own. The init
 * block initialises the manager with the injected context when the singleton is built, before any
 * accessor on it can run.
 */
package com.dortazo.pro.audionotes.util

import android.content.Context
import com.dortazo.pro.audionotes.db.MemoType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoSharedPreference @Inject constructor(
    val context: Context,
) {

    companion object {
        private const val MEMO_TYPE_KEY = "memo_type"
        private const val KEY_PREMIUM = "is_premium"
        private const val TERM_ACCEPTED_KEY = "term_accepted"
        private const val APP_OPEN_COUNT_KEY = "app_open_count"
        private const val POSITIVE_ACTION_KEY = "positive_action"
        private const val RATE_DIALOG_SHOWN_KEY = "rate_dialog_shown"
        private const val LAST_APP_OPENED_TIME_KEY = "last_app_opened_time_key"
    }

    init {
        SharedPreferencesManager.init(context, true)
    }

    fun setMemoType(type: MemoType?) {
        SharedPreferencesManager.getInstance().putValue(MEMO_TYPE_KEY, type)
    }

    /**
     * No default is passed, so the result type is nullable.
     */
    val memoType: MemoType? get() =
        SharedPreferencesManager.getInstance().getValue(MEMO_TYPE_KEY, MemoType::class.java)

    /**
     * Boolean::class.javaObjectType is java.lang.Boolean, not the primitive boolean class; false
     * is the default passed in.
     */
    fun isPremium(): Boolean =
        SharedPreferencesManager.getInstance().getValue(KEY_PREMIUM, Boolean::class.javaObjectType, false)

    fun setPremium(isPremium: Boolean) {
        SharedPreferencesManager.getInstance().putValue(KEY_PREMIUM, isPremium)
    }

    fun getAppOpenCount(): Int =
        SharedPreferencesManager.getInstance().getValue(APP_OPEN_COUNT_KEY, Int::class.javaObjectType, 0)

    /**
     * Counts up from the 0 default of getAppOpenCount.
     */
    fun increaseAppOpenCount() {
        // For example, a stored 4 is read and 5 is written back.
        val oldValue = getAppOpenCount()
        SharedPreferencesManager.getInstance().putValue(APP_OPEN_COUNT_KEY, oldValue + 1)
    }

    fun isPositiveAction() =
        SharedPreferencesManager.getInstance().getValue(POSITIVE_ACTION_KEY, Boolean::class.javaObjectType, false)

    /**
     * Only ever stores true; no method here clears the flag.
     */
    fun setPositiveAction() {
        SharedPreferencesManager.getInstance().putValue(POSITIVE_ACTION_KEY, true)
    }

    fun isRateDialogShown() =
        SharedPreferencesManager.getInstance().getValue(RATE_DIALOG_SHOWN_KEY, Boolean::class.javaObjectType, false)

    /**
     * Like setPositiveAction, this only ever writes true.
     */
    fun setRateDialogShown() = SharedPreferencesManager.getInstance().putValue(RATE_DIALOG_SHOWN_KEY, true)

    /**
     * Passes 0L as the default, in the same way as the other readers.
     */
    fun getLastOpenTime() =
        SharedPreferencesManager.getInstance().
        getValue(LAST_APP_OPENED_TIME_KEY, Long::class.javaObjectType, 0L)

    fun setLastOpenTime(time: Long) {
        SharedPreferencesManager.getInstance().putValue(LAST_APP_OPENED_TIME_KEY, time)
    }
}
