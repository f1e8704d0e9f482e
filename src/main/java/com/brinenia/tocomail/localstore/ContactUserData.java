/*
 * Contact data for a user contact, adding nothing to the base ContactData.
 */
package com.brinenia.tocomail.localstore;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.tocoboxcommon.localstore.Contact;

import java.io.File;

public class ContactUserData extends Contact.ContactData {
	public ContactUserData(ContactId contactId, Name contactName, Login contactEmail, File avatarFile) {
		super(contactId, contactName, contactEmail, avatarFile);
	}

	/**
	 * Id-only form: name, email and avatar file are null. This is enough for calls that read only
	 * contactId, such as DeleteContact.
	 */
	public ContactUserData(ContactId id) {
		super(id, null, null, null);
	}
}
