/*
 * Decodes the bytes of a STOMP MESSAGE frame into a header map, a message id and a body string,
 * and classifies the frame by its destination header. The constructor reads the headers from one
 * stream through the inherited getProperties. Only for the inbox destination does it then work out
 * the id and read the remaining bytes of that same stream as the body, so the headers must be
 * consumed first.
 */
package com.brinenia.tocomail.network.stomp;

import com.brinenia.tocoboxcommon.logging.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

public class STOMPAsMessage extends STOMPObject {
	public static enum Destination {
		UNKNOWN, MSG_INBOX
	}

	private static final String DESTINATION_MSG_INBOX = "/messages/inbox";
	private HashMap<String, String> mProperties;
	private String mMsgId;
	private String mMime;
	private Destination mDestination;

    /**
     * Only an exact, case-sensitive match counts, so "/messages/inbox/" or a missing header both
     * give UNKNOWN.
     */
    public static Destination parseDestination(String dest) {
		if (dest == null || dest.length() == 0)
			return Destination.UNKNOWN;

		if (dest.equals(DESTINATION_MSG_INBOX)) {
			return Destination.MSG_INBOX;
		} else {
			return Destination.UNKNOWN;
		}
	}

	public STOMPAsMessage(byte[] data) {
		InputStream dataFormatter = new ByteArrayInputStream(data);

		mProperties = getProperties(dataFormatter);
		mDestination = parseDestination(mProperties.get("destination"));
		if (getDestination() == Destination.MSG_INBOX) {
			String contentLen = mProperties.get("content-length");
			// A value of -1 marks an absent content-length and is passed to getFrameBody
			// unchanged. A non-numeric value makes parseInt throw NumberFormatException out of the
			// constructor.
			int bodyLen = -1;
			if (contentLen != null) {
				bodyLen = Integer.parseInt(contentLen);
				mProperties.remove("content-length");
			}
			mMsgId = mProperties.get("tb-msg-id");
			String tbMsgMetaProp = mProperties.get("tb-msg-meta");
            LogUtils.e("WebSocket", "tb-msg-meta=" + tbMsgMetaProp );
			// Without a tb-msg-id header, take the messageId entry of the meta header
			String[] pairs = tbMsgMetaProp != null ? tbMsgMetaProp.split("&") : new String[0];
			for (String pair : pairs) {
                // A pair without exactly one usable '=' is skipped, so "flag" or "messageId="
                // never sets the id. The first messageId entry wins, because later entries find
                // mMsgId already set.
                String[] parts = pair.split("=");
				if (parts.length == 2) {
					if (mMsgId == null) {
						if (parts[0].equals("messageId")) {
                            mMsgId = parts[1];
						}
					}
				}
			}
            LogUtils.e("WebSocket", "mMsgId=" + mMsgId );

			mMime = getFrameBody(dataFormatter, bodyLen);
		}
	}

	public String getMsgId() {
		return mMsgId;
	}

	public String getMIME() {
		return mMime;
	}

	public Destination getDestination() {
		return mDestination;
	}

}
