/*
 * Identifies a conversation by its list type and its participant logins. For equality and hashing
 * it reduces to an Int hash, and for storage it packs into a prefixed JSON string that unpack
 * reads back. Plain integer strings from older data go through the legacy constructor, and hash
 * then returns that stored number.
 */
package com.brinenia.tocoboxcommon.db

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.extensions.toJSONArray
import com.brinenia.core.android.extensions.toListOfStrings
import com.brinenia.core.extensions.substringSafe
import com.brinenia.tocoboxcommon.localstore.MessageListType
import org.json.JSONException
import org.json.JSONObject

data class ContactsHash(val messageListType: MessageListType, val emails: LoginSet) {

	/**
	 * Builds an empty UNKNOWN key that only carries an old stored number; hash returns that number
	 * only while the type stays UNKNOWN and the emails stay empty.
	 */
	constructor(hash: Int) : this(MessageListType.UNKNOWN, emails = emptyList()) {
		hashLegacy = hash
	}

	/**
	 * Passes both the single login and the list to LoginSet, so callers can give either or both.
	 */
	constructor(messageListType: MessageListType, email: Login? = null, emails: List<Login>? = null) : this(messageListType, LoginSet(emails, email))

	private var hashLegacy: Int? = null

	/**
	 * Multi-chat lists hash on the type name alone, so participants are ignored. Other lists sum
	 * the login hash codes, so order does not matter: codes 3 and 5 give 8 either way.
	 */
	val hash: Int
		get() = if (hashLegacy != null && messageListType == MessageListType.UNKNOWN && emails.isEmpty()) {
			//legacy hash from old clients
			hashLegacy!!
		} else if (messageListType.isMultiChat) {
			messageListType.name.hashCode()
		} else {
			emails.asList().fold(0) { acc, s ->
				acc + s.hashCode()
			}
		}

	/**
	 * Equality is by hash only. An Int with the same hash also counts as equal, and so does a
	 * String equal to the packed form; hashCode returns the same hash to match.
	 */
	override fun equals(other: Any?): Boolean {
		return when (other) {
			is ContactsHash -> {
				hash == other.hash
			}

			is String -> {
				packToString() == other
			}

			is Int -> {
				hash == other
			}

			else -> {
				false
			}
		}
	}

	override fun hashCode(): Int {
		return hash
	}

	override fun toString(): String {
		return if (messageListType.isMultiChat) {
			//[messageListType] /*emails*/
			"${javaClass.simpleName}(${hash} <- [$messageListType] /*$emails*/)"
		} else {
			//[emails] /*messageListType*/
			"${javaClass.simpleName}(${hash} <- [$emails] /*$messageListType*/)"
		}
	}

	fun packToString(): String {
		val json = JSONObject()
		json.put("t", messageListType.name)
		// Sorting makes the packed text independent of login order, so the same set always packs
		// the same way.
		json.put("e", emails.asList().sorted().toJSONArray())
		return "$jsonPrefix$json"
	}

	companion object {
		private val jsonPrefix = "${ContactsHash::class.java.simpleName}:"

		fun unpack(str: String): ContactsHash {
			// Input without the prefix is read as a legacy integer; a non-numeric string makes
			// toInt throw NumberFormatException.
			return if (str.startsWith(jsonPrefix)) {
				//modern json case
				try {
					val json = JSONObject(str.substringSafe(jsonPrefix.length))
					val messageListType = MessageListType.parse(json.getString("t"))
					val emails = json.getJSONArray("e").toListOfStrings().map { Login(it) }
					ContactsHash(messageListType, emails = emails)
				} catch (ex: JSONException) {
					// Wraps the parse error together with the input text, so the failing value
					// appears in the trace.
					throw RuntimeException("JSONObject($str)", ex)
				}
			} else {
				//legacy int case
				ContactsHash(str.toInt())
			}
		}
	}
}
