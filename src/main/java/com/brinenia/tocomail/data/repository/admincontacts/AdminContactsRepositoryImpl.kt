/*
 * Keeps an admin's contact list in step between a remote source and a local store, and publishes
 * the refresh state and the current contacts through LiveData. Each public operation starts its
 * own fire-and-forget coroutine on the IO dispatcher. It writes through the remote and local data
 * sources, flushes the local store, and then calls updateAdapters to refresh the adapters and post
 * the new list. Listeners get true on the main thread on success. On failure, the block passed to
 * exceptionHandler runs instead.
 */
package com.brinenia.tocomail.data.repository.admincontacts

import androidx.lifecycle.MutableLiveData
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.ContactFamilyStore
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.localstore.ContactFamilyData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdminContactsRepositoryImpl @Inject constructor(
    private val remoteDataSource: AdminContactsRemoteDataSource,
    private val localDataSource: AdminContactsLocalDataSource
) : AdminContactsRepository() {

    /**
     * These holders are static, so every instance of this repository shares one set of LiveData,
     * and a value posted by any instance reaches observers of all of them.
     */
    companion object {
        private val networkStateStatic = MutableLiveData<NetworkState>()
        private val refreshStateStatic = MutableLiveData<NetworkState>()
        private val contactListStatic = MutableLiveData<List<IContact>>()
    }

    override val networkState = networkStateStatic
    override val refreshState = refreshStateStatic
    override val contactList: MutableLiveData<List<IContact>> = contactListStatic

    /**
     * Refreshes the adapters synchronously on the caller's thread first. The cached local list is
     * posted before the network calls, so observers see stored data while the white and black
     * lists load.
     */
    override fun updateFromNetwork(onUpdated: (() -> Unit)?) {
        localDataSource.updateAdapters()

        CoroutineScope(Dispatchers.IO + exceptionHandler()).launch {
            refreshState.postValue(NetworkState.LOADING)

            contactList.postValue(localDataSource.getContactList())

            // Both async jobs start before either is awaited, so the two requests run
            // concurrently. A failure in either one cancels this launch and goes to the handler
            // from exceptionHandler().
            val whiteJob =
                async { remoteDataSource.updateContactWhiteList() }
            val blackJob =
                async { remoteDataSource.updateContactBlackList() }

            // The argument order matters: the whitelist result is passed first and the blacklist
            // result second.
            localDataSource.setContactsLists(whiteJob.await(), blackJob.await())
            localDataSource.flush()

            refreshState.postValue(NetworkState.SUCCESS)

            updateAdapters()

            // The optional callback runs on the main thread only after SUCCESS has been posted and
            // an adapter update has been started.
            onUpdated?.let { withContext(Dispatchers.Main) { it() } }
        }
    }

    override fun createContact(
        contactData: Contact.ContactData,
        listener: ((Boolean) -> Unit)?
    ) {

        // Only ContactFamilyData is handled here; for any other ContactData subtype nothing
        // happens and the listener is never called.
        if (contactData is ContactFamilyData) {
            // If anything in the launch throws, this handler removes any local contact with that
            // email, reloads from the network and reports false.
            CoroutineScope(Dispatchers.IO + exceptionHandler {
                // J'efface le contact au cas où
                localDataSource.deleteContactByLogin(contactData.contactEmail)
                updateFromNetwork()
                listener?.invoke(false)
            }).launch {
                // Puis je le crée
                val newContact = TheApp.getInstance().storeFactory.createContact(
                    contactData.contactId,
                    contactData.contactEmail,
                    contactData.contactName,
                    null
                )
                newContact.setWhitelisted(contactData.isWhitelisted)
                newContact.setBlacklisted(contactData.isBlacklisted)
                newContact.setVisibleTo(
                    (contactData as ContactFamilyData).visibleToUsers,
                    (contactData as ContactFamilyData).isVisibleToAll
                )

                // The contact is stored locally before the remote add, so a remote failure leaves
                // a local copy that the handler above then deletes.
                localDataSource.addContact(newContact)
                remoteDataSource.addContact(newContact)
                updateAdapters()

                Logger.i("getContactUserEdit(${contactData.contactId},${contactData.contactName}) = ok")

                // Both branches end with flush, updateAdapters and true. If the upload returns a
                // null URL, the contact is kept without an avatar and the listener still gets
                // true.
                if (contactData.avatarFile == null) {
                    localDataSource.flush()
                    updateAdapters()
                    withContext(Dispatchers.Main) {
                        listener?.invoke(true)
                    }
                }
                else {
                    val avatarUrl = remoteDataSource.uploadAvatar(
                        contactData.contactId,
                        contactData.avatarFile!!
                    )
                    avatarUrl?.let {
                        newContact.avatar = BrineniaApp.getResourceManager().createAvatar(
                            avatarUrl
                        )
                    }

                    localDataSource.flush()
                    updateAdapters()
                    withContext(Dispatchers.Main) {
                        listener?.invoke(true)
                    }
                }
            }
        }
    }

    /**
     * Applies the change remotely before locally, so a remote failure leaves the local contact
     * unchanged and the listener gets false.
     */
    override fun editContact(
        contact: Contact,
        changedContactData: Contact.ContactData,
        listener: ((Boolean) -> Unit)?
    ) {
        if (changedContactData is ContactFamilyData) {
            CoroutineScope(Dispatchers.IO + exceptionHandler {
                listener?.invoke(false)
            }).launch {
                remoteDataSource.editContact(contact, changedContactData)
                localDataSource.editContact(contact, changedContactData)

                Logger.i("EditContact(${changedContactData.contactId},${changedContactData.contactName}) = ok")

                localDataSource.flush()
                updateAdapters()
                withContext(Dispatchers.Main) {
                    listener?.invoke(true)
                }
            }
        }
    }

    override fun deleteContactByLogin(contactLogin: Login, listener: ((Boolean) -> Unit)?) {
        CoroutineScope(Dispatchers.IO + exceptionHandler {
            listener?.invoke(false)
        }).launch {
            // The Contact is looked up first because the remote delete takes the Contact object,
            // not the login. When no contact matches, nothing is deleted and the listener still
            // receives true.
            val localContact = findContactByLogin(contactLogin)
            if (localContact != null) {
                localDataSource.deleteContactByLogin(contactLogin)
                remoteDataSource.deleteContactAdmin(localContact)

                localDataSource.flush()
                updateAdapters()
            }
            withContext(Dispatchers.Main) {
                listener?.invoke(true)
            }
        }
    }

    /**
     * A null file calls the listener with null at once on the caller's thread. If the contact is
     * not found or the upload returns no URL, the listener gets null on the main thread.
     */
    override fun uploadAvatar(contactLogin: Login, avatarFile: File?, listener: (Avatar?) -> Unit) {
        if (avatarFile != null) {
            CoroutineScope(Dispatchers.IO + exceptionHandler {
                listener(null)
            }).launch {
                var newAvatar: Avatar? = null
                val localContact =
                    localDataSource.findContactByLogin(contactLogin)
                if (localContact != null) {
                    val avatarUrl = remoteDataSource.uploadAvatar(
                        localContact.id,
                        avatarFile
                    )
                    if (avatarUrl != null) {
                        localContact.avatar = TheApp.getResourceManager().createAvatar(
                            avatarUrl
                        )
                        // Flushed only when the avatar actually changed; the adapters are
                        // refreshed in every case.
                        localDataSource.flush()
                        newAvatar = localContact.avatar
                    }
                }
                updateAdapters()
                withContext(Dispatchers.Main) {
                    listener(newAvatar)
                }
            }
        } else {
            listener(null)
        }
    }

    override fun findContactByLogin(login: Login): Contact? {
        if (login == null) return null
        return localDataSource.findContactByLogin(login)
    }

    /**
     * Returns at once without waiting. The adapters are updated on the main thread, and the list
     * is then read and posted from the Default dispatcher with postValue.
     */
    override fun updateAdapters() {
        CoroutineScope(Dispatchers.Default + exceptionHandler()).launch {
            withContext(Dispatchers.Main) {
                localDataSource.updateAdapters()
            }
            contactList.postValue(localDataSource.getContactList())

        }
    }

    /**
     * Removal is passed straight to the local data source, which holds the adapter registrations.
     */
    override fun removeAdapter(adapter: IListAdapter) {
        localDataSource.removeAdapter(adapter)
    }

    override fun asStore(): ContactFamilyStore {
        return localDataSource.asStore()
    }
}
