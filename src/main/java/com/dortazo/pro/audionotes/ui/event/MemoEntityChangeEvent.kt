/*
 * Memo change events: update and delete carry the affected memo's id, while add carries none.
 */
package com.dortazo.pro.audionotes.ui.event

sealed class MemoEntityChangeEvent {
    class MemoEntityAdded: MemoEntityChangeEvent()
    class MemoEntityUpdated(val id: Long): MemoEntityChangeEvent()
    class MemoEntityDeleted(val id: Long): MemoEntityChangeEvent()
}
