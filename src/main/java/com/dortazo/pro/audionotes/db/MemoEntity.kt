/*
 * ObjectBox-persisted memo record in which id 0 marks an unsaved entity, and createdTime defaults
 * to the clock in milliseconds at construction.
 */
package com.dortazo.pro.audionotes.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MemoEntity(
    @Id var id: Long = 0,
    var type: MemoType = MemoType.Text,
    var title: String = "",
    var note: String = "",
    var location: String = "",
    var locationNote: String = "",
    var voicePath: String? = null,
    var photosPath: List<String> = mutableListOf(),
    var createdTime: Long = System.currentTimeMillis(),
)
