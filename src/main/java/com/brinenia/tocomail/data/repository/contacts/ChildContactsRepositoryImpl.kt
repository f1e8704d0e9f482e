/*
 * Adapts a per-user contact store to the contacts repository contract. Each operation forwards to
 * the store, turning Kotlin lambdas into the store's listener interfaces and building contact data
 * from a contact looked up by login. Network and adapter refreshes re-read the whole list from the
 * store and post it to a LiveData that every instance shares through the companion object.
 */
package com.brinenia.tocomail.data.repository.contacts

import androidx.lifecycle.MutableLiveData
import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.ContactUserStore
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore2.AuthManager
import java.io.File
import javax.inject.Inject

class ChildContactsRepositoryImpl @Inject constructor(
    app: App,
    authManager: AuthManager
) : ChildContactsRepository() {

    /**
     * Held statically so that every instance, even ones injected separately, exposes the same
     * LiveData objects, and observers of one instance see values posted through another.
     */
    companion object {
        private val networkStateStatic = MutableLiveData<NetworkState>()
        private val refreshStateStatic = MutableLiveData<NetworkState>()
        private val contactListStatic = MutableLiveData<List<IContact>>()
    }

    /**
     * Resolved once at construction from the login current at that moment; the cast throws
     * ClassCastException if the factory returns another store type.
     */
    private val localDataSource: ContactUserStore =
        MyStoreFactory.getContactUserStoreInstance(
            app.applicationContext,
            authManager.getUserLogin()
        ) as ContactUserStore

    override val networkState = networkStateStatic

    override val refreshState = refreshStateStatic
    override val contactList = contactListStatic

    override fun updateFromNetwork(onUpdated: (() -> Unit)?) {
        // The list is re-read only after the store reports completion, and postValue allows this
        // off the main thread; onUpdated runs right after the post is queued, possibly before
        // observers receive the list.
        localDataSource.UpdateFromNetwork {
            contactList.postValue(localDataSource.getContactList())
            onUpdated?.invoke()
        }
    }

    override fun findContactByLogin(login: Login): Contact? {
        return localDataSource.findContactByLogin(login) as? Contact
    }

    override fun createContact(contactData: Contact.ContactData, listener: ((Boolean) -> Unit)?) {
        localDataSource.CreateContact(contactData,
            listener?.let { ContactStore.OnContactRequestListener { b -> listener.invoke(b) } }
        )
    }

    override fun editContact(
        contact: Contact,
        changedContactData: Contact.ContactData,
        listener: ((Boolean) -> Unit)?
    ) {
        localDataSource.EditContact(contact, changedContactData,
            listener?.let { ContactStore.OnContactRequestListener { b -> listener.invoke(b) } }
        )
    }

    override fun deleteContactByLogin(contactLogin: Login, listener: ((Boolean) -> Unit)?) {
        // Unknown logins fail at once with false and never reach the store; the delete request
        // carries the found contact's id and name with no avatar file.
        findContactByLogin(contactLogin)?.let {
            localDataSource.DeleteContact(
                Contact.ContactData(it.id, it.name, contactLogin, null),
                listener?.let { ContactStore.OnContactRequestListener { b -> listener.invoke(b) } }
            )
        } ?: run { listener?.invoke(false) }
    }

    override fun uploadAvatar(contactLogin: Login, avatarFile: File?, listener: (Avatar?) -> Unit) {
        // With no matching contact the listener gets null immediately; otherwise the upload uses
        // the stored id and name with the given file, which may itself be null.
        findContactByLogin(contactLogin)?.let { contact ->
            localDataSource.UploadAvatar(
                Contact.ContactData(
                    contact.id,
                    contact.name,
                    contactLogin,
                    avatarFile
                ),
                ContactStore.OnAvatarRequestListener { avatar -> listener(avatar) }
            )
        } ?: run { listener(null) }
    }

    override fun updateAdapters() {
        contactList.postValue(localDataSource.getContactList())
    }

    override fun removeAdapter(adapter: IListAdapter) {
        localDataSource.removeAdapter(adapter)
    }

    override fun asStore(): ContactUserStore {
        return localDataSource
    }
}
