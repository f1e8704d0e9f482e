/*
 * Factory contract for building Contact and Avatar objects, either from separate field values or
 * from stored JSON, with each avatar tied to a login.
 */
package com.brinenia.tocoboxcommon.localstore;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;

import org.json.JSONException;
import org.json.JSONObject;

public interface StoreFactory {
	Contact createContact(ContactId contactId, Login login, Name name, String gender);
	Contact createContact(JSONObject json);

	Avatar createAvatar(String extension, Login login);
	/**
	 * Unlike the other methods, it declares JSONException when the JSON cannot be read.
	 */
	Avatar createAvatarJSON(JSONObject jsonObj, Login login) throws JSONException;
}
