/*
 * Lets Room store an attachment kind as its enum name and read it back. An unknown name throws
 * here, unlike Type.createSafe.
 */
package com.brinenia.tocoboxcommon.data.local.model

import androidx.room.TypeConverter

class AttachmentTypeConverters {

    @TypeConverter
    fun getTypeByName(name: String): AttachmentCachedEntity.Type {
        return AttachmentCachedEntity.Type.valueOf(name)
    }

    @TypeConverter
    fun getTypeName(type: AttachmentCachedEntity.Type): String {
        return type.name
    }
}
