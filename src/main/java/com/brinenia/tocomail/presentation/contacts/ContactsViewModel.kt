/*
 * Passes contact data from ContactsRepository to the UI and lets the UI request a network update.
 * The class is open and the repository protected, so subclasses can build on both.
 */
package com.brinenia.tocomail.presentation.contacts

import androidx.lifecycle.LiveData

import com.brinenia.core.android.base.BaseViewModel
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.data.repository.contacts.ContactsRepository

open class ContactsViewModel(
    protected val contactsRepository: ContactsRepository
) : BaseViewModel() {

    val networkState: LiveData<NetworkState>
        get() = contactsRepository.networkState

    val refreshState: LiveData<NetworkState>
        get() = contactsRepository.refreshState

    /**
     * Open so that a subclass can supply a different list source.
     */
    open val contactList: LiveData<List<IContact>>
        get() =
            contactsRepository.contactList

    fun updateContactList() {
        contactsRepository.updateFromNetwork()
    }
}
