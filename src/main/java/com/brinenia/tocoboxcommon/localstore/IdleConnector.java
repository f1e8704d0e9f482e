package com.brinenia.tocoboxcommon.localstore;

/**
 * A connection kept open while the app is in use, so the server can push to it.
 */
public interface IdleConnector {
	/**
	 * Closes the connection and drops this connector.
	 */
	void destroy();

	/**
	 * @deprecated connecting happens when the connector is created for a user
	 */
	@Deprecated
	void connect();

	void close();

	boolean isConnected();
}
