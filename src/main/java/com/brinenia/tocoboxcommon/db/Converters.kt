/*
 * Maps stored types to strings and back. Enums go by name, File by absolute path, and ContactsHash
 * through packToString and unpack.
 */
package com.brinenia.tocoboxcommon.db

import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.localstore.MessageListType
import java.io.File

class Converters {
	companion object {
		@JvmStatic
		fun fromAttachType(type: AttachType): String = type.name

		@JvmStatic
		fun toAttachType(type: String): AttachType = AttachType.valueOf(type)

		@JvmStatic
		fun fromMessageListType(type: MessageListType): String = type.name

		@JvmStatic
		fun toMessageListType(type: String): MessageListType = MessageListType.parse(type)

		@JvmStatic
		fun fromFile(file: File): String = file.absolutePath

		@JvmStatic
		fun toFile(path: String): File = File(path)

		@JvmStatic
		fun fromContactsHash(hash: ContactsHash): String? = hash.packToString()

		@JvmStatic
		fun toContactsHash(str: String): ContactsHash = ContactsHash.unpack(str)

		fun getTypeByName(name: String): AttachmentCachedEntity.Type {
			return AttachmentCachedEntity.Type.valueOf(name)
		}

		fun getTypeName(type: AttachmentCachedEntity.Type): String {
			return type.name
		}
	}

}
