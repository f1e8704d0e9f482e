/*
 * Read state of a message, reduced to a boolean for the server.
 */
package com.brinenia.tocoboxcommon.localstore;

public enum SeenStatus {
	SEEN,
	UNREAD;

	public boolean toServerBoolean() {
		// Only SEEN maps to true.
		return this == SEEN;
	}
}
