/*
 * Shared frame-reading helpers for STOMP payloads. getProperties reads newline-terminated header
 * lines through getLine until it reaches an empty one, and getFrameBody hands the rest of the same
 * stream to TextUtils. Headers must be read before the body because both calls advance one stream.
 */
package com.brinenia.tocomail.network.stomp;

import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class STOMPObject {
	protected HashMap<String, String> getProperties(InputStream in) {
		final HashMap<String, String> properties = new HashMap<String, String>();
		for (;;) {
			String readLine = getLine(in);
            LogUtils.d("WebSocket", "STOMPObject.getProperties line=" + readLine);
			if (readLine.length() == 0)
				break;
			// The limit of 2 keeps later colons in the value, so "a:b:c" gives key "a" and value
			// "b:c". A line with no colon becomes a key with an empty value, and a repeated key
			// keeps its last value.
			String[] split = readLine.split(":", 2);
			if (split.length == 1) {
				properties.put(split[0], "");
			} else if (split.length == 0) {
				properties.put("", "");
			} else {
				properties.put(split[0], split[1]);
			}
		}
		return properties;
	}

	private String getLine(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			for (;;) {
				// End of stream ends the line just as a newline does, so input with no blank line
				// still stops the header loop. A carriage return before the newline stays in the
				// text.
				byte read = (byte) in.read();
				if (read == 10 || read==-1)
					break;
				out.write(read);
			}
			return new String(out.toByteArray(), "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		} catch (IOException ex) {
			throw new StompJRuntimeException(ex.getMessage(), ex);
		}
	}

	protected String getFrameBody(InputStream dataFormatter, int bodyLen) {
        LogUtils.d("WebSocket", "STOMPObject.getFrameBody bodyLength=" + bodyLen);
		return TextUtils.InputStreamToString(dataFormatter, bodyLen);
	}
	
}
