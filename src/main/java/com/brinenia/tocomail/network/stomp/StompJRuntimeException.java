/*
 * Unchecked exception that STOMPObject.getLine uses to rethrow an IOException from the frame
 * stream, keeping the original as its cause.
 */
package com.brinenia.tocomail.network.stomp;

public class StompJRuntimeException extends RuntimeException {
	private static final long serialVersionUID = -387787212466583077L;

	public StompJRuntimeException(String message) {
		super(message);
	}

	public StompJRuntimeException(String message, Throwable throwable) {
		super(message, throwable);
	}

}
