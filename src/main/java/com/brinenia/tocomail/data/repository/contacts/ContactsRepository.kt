/*
 * Declares the contacts repository shape: LiveData holders for network state, refresh state and
 * the contact list, plus callback-style contact operations that subclasses implement. The
 * protected exceptionHandler builds a coroutine handler over those same LiveData, so subclasses
 * launching coroutines report failures to observers without extra code.
 */
package com.brinenia.tocomail.data.repository.contacts

import androidx.lifecycle.MutableLiveData
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.exception.Failure
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter
import com.brinenia.tocomail.data.repository.NetworkState
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class ContactsRepository: IContactsRepository {

    abstract val networkState: MutableLiveData<NetworkState>

    abstract val refreshState: MutableLiveData<NetworkState>
    abstract val contactList: MutableLiveData<List<IContact>>

    abstract override fun updateFromNetwork(onUpdated: (() -> Unit)?)
    abstract fun createContact(
        contactData: Contact.ContactData,
        listener: ((Boolean) -> Unit)?
    )

    abstract fun editContact(
        contact: Contact,
        changedContactData: Contact.ContactData,
        listener: ((Boolean) -> Unit)?
    )

    abstract fun deleteContactByLogin(contactLogin: Login, listener: ((Boolean) -> Unit)?)
    abstract override fun findContactByLogin(login: Login): Contact?
    abstract fun uploadAvatar(
        contactLogin: Login,
        avatarFile: File?,
        listener: (Avatar?) -> Unit
    )

    abstract fun updateAdapters()
    abstract fun removeAdapter(adapter: IListAdapter)

    // Reports server errors to networkState, marks the refresh as failed, then passes the error on
    protected fun exceptionHandler(handler: (Throwable) -> Unit = {}): CoroutineExceptionHandler =
        DefaultExceptionHandler { throwable ->
            if (throwable is Failure.ServerApiError) {
                // Only server API errors become an error state carrying the throwable; other
                // failures leave networkState unchanged.
                networkState.postValue(NetworkState.error(throwable))
            }
            // Any throwable, server error or not, posts FAILED to refreshState.
            refreshState.postValue(NetworkState.FAILED)
            // The caller's handler runs last, after both posts are queued; the default does
            // nothing.
            handler(throwable)
        }
}
