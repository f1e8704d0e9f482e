/*
 * Contact data extended with family access settings: whether the contact is whitelisted or
 * blacklisted, and who may see it, either the listed user ContactIds or all users.
 */
package com.brinenia.tocomail.localstore;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.tocoboxcommon.localstore.Contact;

import java.io.File;
import java.util.List;

public class ContactFamilyData extends Contact.ContactData {

	public final boolean isWhitelisted;
	public final boolean isBlacklisted;
	/**
	 * Stored as the same list reference the caller passed, so later changes to that list show up
	 * here.
	 */
	public final List<ContactId> visibleToUsers;
	/**
	 * Nothing here ties this flag to visibleToUsers; both keep whatever the caller passed.
	 */
	public final boolean isVisibleToAll;

	public ContactFamilyData(ContactId contactId, Name contactName, Login contactEmail, File avatarFile
							 , boolean isWhitelisted, boolean isBlacklisted, List<ContactId> visibleToUsers, boolean isVisibleToAll) {
		super(contactId, contactName, contactEmail, avatarFile);
		this.isWhitelisted = isWhitelisted;
		this.isBlacklisted = isBlacklisted;
		this.visibleToUsers = visibleToUsers;
		this.isVisibleToAll = isVisibleToAll;
	}
}
