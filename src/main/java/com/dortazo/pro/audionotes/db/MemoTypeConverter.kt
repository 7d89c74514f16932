/*
 * Maps MemoType to and from its stored integer id: a null or unknown id, such as 7, reads back as
 * Text, and a null type writes Text's id 2.
 */
package com.dortazo.pro.audionotes.db

import io.objectbox.converter.PropertyConverter

class MemoTypeConverter : PropertyConverter<MemoType, Int?> {
    override fun convertToEntityProperty(databaseValue: Int?): MemoType {
        return databaseValue?.let { MemoType.values().firstOrNull { it.id == databaseValue } }
            ?: MemoType.Text
    }

    override fun convertToDatabaseValue(entityProperty: MemoType?): Int {
        return entityProperty?.id ?: MemoType.Text.id
    }
}
