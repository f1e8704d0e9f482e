/*
 * Common abstract parent of the app's view models, adding nothing to ViewModel.
 */
package com.brinenia.core.android.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
