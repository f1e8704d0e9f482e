/*
 * Narrows the messaging contacts view model to this family's children. It maps the admin
 * repository's contact list, keeping only contacts whose login matches a child record. Auth,
 * messages and unseen counts stay with MessagingContactsViewModel, and the filtered list is
 * recomputed on every emission of the repository LiveData.
 */
package com.brinenia.tocomail.presentation.admin.familychat

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.messaging.MessagingContactsViewModel
import javax.inject.Inject

class AdminFamilyChatViewModel @Inject constructor(
        contactsRepository: AdminContactsRepository,
        authManager: AuthManager,
        messagesRepository: MessagesRepository,
        childsRepository: ChildsRepository,
        contactsUnseenCountsRepository: ContactsUnseenCountsRepository
)
    : MessagingContactsViewModel(contactsRepository, authManager, messagesRepository, contactsUnseenCountsRepository) {

    // Only contacts that are children of this family are shown
    override val contactList: LiveData<List<IContact>> = Transformations.map(contactsRepository.contactList) {
        // A child lookup runs for each contact on every emission; for example, three contacts with
        // one matching child give a one-entry list, and no matches give an empty list.
        it.filter { childsRepository.findChildByLogin(it.login) != null }
    }

    class Factory @Inject constructor(
            viewModel: AdminFamilyChatViewModel)
        : SingleViewModelFactory<AdminFamilyChatViewModel>(viewModel)
}
