/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.brinenia.tocomail.presentation.emailwrite

import com.brinenia.core.android.base.BaseViewModel

class EmailWriteViewModel : BaseViewModel()
