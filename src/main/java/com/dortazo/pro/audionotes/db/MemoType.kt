package com.dortazo.pro.audionotes.db

/**
 * The id values are what gets stored, so keep them unique and unchanged.
 */
enum class MemoType(val id: Int) {
    Voice(0) /* voice-only record */, SpeechToText(1) /*speech to text*/, Text(2) /*note*/, Photo(3)
}
