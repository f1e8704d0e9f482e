/*
 * Supplies view models from two injected providers while keeping only the latest one cached, so
 * repeated requests for the same class return one instance until it stops being valid.
 */
package com.brinenia.tocomail.db

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brinenia.tocomail.db.base.BaseViewModel

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val childViewModel: Provider<ChildViewModel>,
    private val parentViewModel: Provider<ParentViewModel>
) : ViewModelProvider.Factory {

    private var model: BaseViewModel? = null

    // Reuses the cached model while it is still valid; otherwise destroys it and creates a new one.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        model is ChildViewModel && (model as ChildViewModel).isValid() && modelClass.isAssignableFrom(ChildViewModel::class.java) -> model as T
        model is ParentViewModel && (model as ParentViewModel).isValid() && modelClass.isAssignableFrom(ParentViewModel::class.java) -> model as T
        else -> {
            model?.destroy()
            model = when {
                // Creation needs an exact class match, whereas reuse above accepts any requested
                // supertype: asking for BaseViewModel returns a valid cached model, but throws
                // when none is cached.
                modelClass == ChildViewModel::class.java -> childViewModel.get()
                modelClass == ParentViewModel::class.java -> parentViewModel.get()
                else -> throw IllegalStateException("Unknown ViewModel class $modelClass")
            }
            model as T
        }
    }

}
