/*
 * Deprecated activity base exposing viewModel cast to ParentViewModel; the cast throws when it
 * holds another type.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.tocomail.db.ParentViewModel

@Deprecated("")@Suppress("DeprecatedCallableAddReplaceWith")
abstract class BaseParentViewModelActivity : BaseViewModelActivity() {
    @Deprecated(message = "Use your own val obtained in the proper way.")
    val parentViewModel: ParentViewModel
        get() = viewModel as ParentViewModel
}
