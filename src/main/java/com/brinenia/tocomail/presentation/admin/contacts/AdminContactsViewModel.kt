/*
 * Reuses ContactsViewModel's contact list behavior unchanged, backed by AdminContactsRepository,
 * and adds an injectable factory for this subclass.
 */
package com.brinenia.tocomail.presentation.admin.contacts

import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.presentation.contacts.ContactsViewModel
import javax.inject.Inject

class AdminContactsViewModel @Inject constructor(
        contactsRepository: AdminContactsRepository)
    : ContactsViewModel(contactsRepository) {

    /**
     * The factory receives the already built view model by injection and hands it to
     * SingleViewModelFactory.
     */
    class Factory @Inject constructor(viewModel: AdminContactsViewModel)
        : SingleViewModelFactory<AdminContactsViewModel>(viewModel)
}
