/*
 * Two event kinds: add a new note, or view the note with the given id.
 */
package com.dortazo.pro.audionotes.ui.event

sealed class CalldoradoEvent {
    class AddNoteEvent : CalldoradoEvent()
    class ViewNoteEvent(val id: Long) : CalldoradoEvent()
}
