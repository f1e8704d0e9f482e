/*
 * Deprecated activity base exposing viewModel cast to ChildViewModel; the cast throws when it
 * holds another type.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.tocomail.db.ChildViewModel

@Deprecated("")@Suppress("DeprecatedCallableAddReplaceWith")
abstract class BaseChildViewModelActivity : BaseViewModelActivity() {
    @Deprecated(message = "Use your own val obtained in the proper way.")
    val childViewModel: ChildViewModel
        get() = viewModel as ChildViewModel
}
