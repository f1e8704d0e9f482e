/*
 * A state-holding view model for authentication, created by injection with an AuthInteractor; its
 * nested Factory receives an already injected instance and passes it to SingleViewModelFactory.
 */
package com.brinenia.tocomail.presentation.auth

import com.brinenia.core.android.base.BaseViewModel
import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.core.android.base.StateViewModel
import com.brinenia.core.android.base.ViewUiState
import com.brinenia.core.android.misc.Event
import com.brinenia.domain.interactor.AuthInteractor

import javax.inject.Inject

class AuthenticatorViewModel
@Inject constructor(
    private val authInteractor: AuthInteractor
) : StateViewModel<AuthenticatorViewModel.UiState>(UiState()) {

    class Factory
    @Inject constructor(viewModel: AuthenticatorViewModel) :
        SingleViewModelFactory<AuthenticatorViewModel>(viewModel)

    // The defaults form the starting state passed to StateViewModel: not loading, and no pending
    // message.
    data class UiState(
        val isAuthenticationLoading: Boolean = false,
        override val message: Event<String>? = null
    ) : ViewUiState

}
