/*
 * Shared string constants: an ad provider name, an event type label and the file provider
 * authority.
 */
package com.dortazo.pro.audionotes.util

class AppConstant {
    companion object {
        const val AD_PROVIDER: String = "Applovin"

        const val EVENT_TYPE: String = "IN_APP_EVENT"

        const val AUTHORITY: String = "com.dortazo.pro.audionotes.fileprovider"
    }
}
