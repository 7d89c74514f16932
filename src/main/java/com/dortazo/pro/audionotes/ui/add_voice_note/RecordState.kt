/*
 * The three recording states that the record button cycles through.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note

enum class RecordState {
    Uninitialized, Paused, Playing
}
