/*
 * Holds a JSON object as a store entry, and its save and load methods only pass that object
 * through unchanged, without copying or checking it.
 */
package com.brinenia.tocoboxcommon.localstore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.mail.MessagingException;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreElement {

	protected JSONObject mJsonObj;

	public StoreElement(JSONObject jsonObj) {
		mJsonObj = jsonObj;
	}

	public JSONObject saveToJSONObject() throws JSONException, IOException, MessagingException {
		return mJsonObj;
	}

	public static StoreElement loadFromJSONObject(JSONObject jsonObj)
			throws UnsupportedEncodingException, MessagingException, JSONException {

		return new StoreElement(jsonObj);
	}
}
