package com.brinenia.core.android.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands the one view model it was built with to ViewModelProvider.
 */
open class SingleViewModelFactory<VM : ViewModel>(private val viewModel: VM) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
