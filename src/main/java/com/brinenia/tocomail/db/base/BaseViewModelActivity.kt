/*
 * Deprecated abstract activity base that requires each subclass to supply a BaseViewModel.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.tocomail.ui.BrineniaActivity

@Deprecated("")
abstract class BaseViewModelActivity : BrineniaActivity() {

    @Deprecated("Use your own val obtained in the proper way.")
    abstract val viewModel : BaseViewModel
}
