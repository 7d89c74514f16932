// Stand-in for the AppLovin SDK (not served): no network, initialization just calls back.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    /**
     * The callback gets no SDK configuration, unlike the real SDK's initialization listener.
     */
    fun initializeSdk(onSdkInitialized: () -> Unit) {
        Handler(Looper.getMainLooper()).post(onSdkInitialized)
    }

    companion object {
        private val sdk = AppLovinSdk()

        fun getInstance(context: Context) = sdk
    }
}
