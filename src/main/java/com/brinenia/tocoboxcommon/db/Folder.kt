package com.brinenia.tocoboxcommon.db

import com.brinenia.core.android.logging.Logger

/**
 * Constant names are matched exactly by valueOf in create and isLocal, so renaming one changes how
 * strings parse.
 */
enum class Folder {
	/** Received message */
	inbox,

	/** Sent message */
	sent,

	/**
	 * Trash folder. Messages here are never shown to the user.
	 * We only show them when they come from the server and are not synced out yet.
	 */
	trash,//trash != local_trash !
	/** Rejected by backend message */
	rejected,
	/** Message moved to spam by backend */
	spam,
	/**
	 * Draft folder. Drafts may have no target email address.
	 *
	 * Drafts may be in this folder, but have isFake true
	 */
	drafts,
	/**
	 * Wrapper folder for the others above if we don't know for sure which one this
	 * message belongs to yet.
	 */
	incoming,
	/** Wrapper folder for the others above if we don't know for sure which one this
	 * message belongs to yet.
	 */
	outgoing,
	/**
	 * Local trash folder
	 */
	local_trash,
	/**
	 * Local outgoing messages (not yet sent or in process of sending)
	 */
	local_outgoing,
	/**
	 * Local sent messages (UI model only)
	 */
	local_sent,

	/** If parsing the string fails or none was passed. Should almost never happen.
	 * Can also only be on client side, no server sends this (intended). */
	unknown;


	/**
	 * With no arguments this always returns false.
	 */
	fun isAnyOf(vararg folders: Folder) = folders.any { it == this }
	val isLocal: Boolean get() = isAnyOf(local_trash, local_outgoing, local_sent)
	companion object {
		// Null or unrecognised names become unknown, with a logged warning, instead of throwing.
		fun create(f: String?) = if (f == null) unknown else try {
			valueOf(f)
		} catch (e: Exception) { Logger.w(e);unknown }

		// Null or unparsable names count as local here. After create they would map to unknown,
		// whose isLocal is false.
		fun isLocal(folderStr: String?) = if (folderStr == null) true else
			try {
				valueOf(folderStr).isAnyOf(local_trash, local_outgoing, local_sent)
		} catch (e: Exception) { Logger.w(e);true }
	}
}
