/*
 * Specialises the messaging contacts view model for a child contacts repository and adds three
 * deprecated calls that pass straight through to it. The repository goes to the base class and is
 * read back through a cast getter, so removeAdapter and asStore reach child-specific methods,
 * while updateAdapters uses the base-typed property. The nested Factory takes an injected view
 * model and hands it to SingleViewModelFactory.
 */
package com.brinenia.tocomail.presentation.usercontacts

import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.tocoboxcommon.localstore.ContactUserStore
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter
import com.brinenia.tocomail.data.repository.contacts.ChildContactsRepository
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.messaging.MessagingContactsViewModel
import javax.inject.Inject

class ChildContactsViewModel @Inject constructor(
        contactsRepository: ChildContactsRepository,
        authManager: AuthManager,
        messagesRepository: MessagesRepository,
        contactsUnseenCountsRepository: ContactsUnseenCountsRepository,
) : MessagingContactsViewModel(contactsRepository, authManager, messagesRepository, contactsUnseenCountsRepository) {
    class Factory @Inject constructor(viewModel: ChildContactsViewModel) : SingleViewModelFactory<ChildContactsViewModel>(viewModel)

    /**
     * The constructor accepts only a ChildContactsRepository, so this cast holds as long as the
     * base property still refers to that argument.
     */
    private val childContactsRepository: ChildContactsRepository
        get() = contactsRepository as ChildContactsRepository

    @Deprecated("Method will be deleted")
    fun updateAdapters() = contactsRepository.updateAdapters()

    @Deprecated("Method will be deleted")
    fun removeAdapter(adapter: IListAdapter) = childContactsRepository.removeAdapter(adapter)

    @Deprecated("ContactUserStore will be deleted")
    fun asStore(): ContactUserStore = childContactsRepository.asStore()
}
