/*
 * One instance is made by init and shared through getInstance. putValue writes through a fresh
 * editor on each call. getValue reads the raw stored value from the map of all entries and
 * converts it to the requested class.
 */
package com.dortazo.pro.audionotes.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed access to the app's SharedPreferences. Enums are stored by name; a null value removes the
 * key. An absent key reads as null, or as the default passed in.
 */
class SharedPreferencesManager private constructor(
    private val preferences: SharedPreferences,
    private val commitSync: Boolean
) {

    fun putValue(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Enum<*> -> editor.putString(key, value.name)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
        }
        // Each call finishes its own edit, so writing several keys means several separate writes.
        if (commitSync) editor.commit() else editor.apply()
    }

    fun <T> getValue(key: String, clazz: Class<T>): T? {
        val value = preferences.all[key] ?: return null
        // Enums are matched by stored name, so a renamed constant reads as null and then as the
        // default. Other classes are cast, which throws ClassCastException when the stored type
        // differs.
        return if (clazz.isEnum) clazz.enumConstants?.firstOrNull { (it as Enum<*>).name == value } else clazz.cast(value)
    }

    fun <T> getValue(key: String, clazz: Class<T>, defaultValue: T): T = getValue(key, clazz) ?: defaultValue

    companion object {
        private var instance: SharedPreferencesManager? = null

        /**
         * commitSync true writes each value synchronously (commit), false in the background (apply).
         */
        fun init(context: Context, commitSync: Boolean) {
            instance = SharedPreferencesManager(
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE), commitSync
            )
        }

        /**
         * init must run first; before it, the !! throws NullPointerException.
         */
        fun getInstance(): SharedPreferencesManager = instance!!
    }
}
