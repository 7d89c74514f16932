// Stand-in for Firebase Remote Config (firebase-config): no server, so the active values are the app's XML defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private var defaultsRes = 0
    private var active: Map<String, String>? = null

    /**
     * Settings are ignored and no Task is returned, unlike the real method, which returns a Task.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {}

    /** The defaults map (entry/key/value) is read once the init provider has given the application context. */
    @Synchronized
    fun setDefaultsAsync(resId: Int) {
        defaultsRes = resId
        active = null
    }

    /** Nothing is ever fetched, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values()[key] ?: ""

    fun getLong(key: String): Long = values()[key]?.toLongOrNull() ?: 0L

    @Synchronized
    private fun values(): Map<String, String> {
        active?.let { return it }
        val context = RemoteConfigInitProvider.appContext
        if (context == null || defaultsRes == 0) return emptyMap()
        val map = HashMap<String, String>()
        val parser = context.resources.getXml(defaultsRes)
        var key = ""
        var value = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            val start = parser.eventType == XmlPullParser.START_TAG
            when {
                start && parser.name == "key" -> key = parser.nextText()
                start && parser.name == "value" -> value = parser.nextText()
                parser.eventType == XmlPullParser.END_TAG && parser.name == "entry" -> { map[key] = value; value = "" }
            }
        }
        parser.close()
        return map.also { active = it }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build() = FirebaseRemoteConfigSettings()
    }
}
