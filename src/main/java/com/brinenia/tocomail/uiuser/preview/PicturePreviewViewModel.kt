/*
 * Shows one picture from a file path through a UiState that the screen observes. initWithFileName
 * starts a coroutine in viewModelScope that decodes the file with BitmapFactory and puts the
 * bitmap into the state. Any exception in that coroutine goes to exceptionHandler, which stores
 * the throwable's message as an Event in the same state.
 */
package com.brinenia.tocomail.uiuser.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.core.android.base.StateViewModel
import com.brinenia.core.android.base.ViewUiState
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.misc.Event
import com.brinenia.core.android.misc.toEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PicturePreviewViewModel @Inject constructor(
) : StateViewModel<PicturePreviewViewModel.UiState>(UiState()) {

    /**
     * A throwable with a null message sets message to null, so no error event is raised for it.
     */
    private val exceptionHandler: CoroutineExceptionHandler = DefaultExceptionHandler { throwable ->
        updateState { copy(message = throwable.message?.toEvent()) }
    }

    private var fileName: String? = null

    fun initWithFileName(fileName: String) {
        if (this.fileName == fileName) return
        viewModelScope.launch(exceptionHandler) {
            val bitmap = BitmapFactory.decodeFile(fileName)
            // decodeFile returns null when the file can't be decoded, so bitmap may become null;
            // message is reset, dropping any error event from an earlier attempt.
            updateState { copy(bitmap = bitmap, message = null) }
        }
    }

    /**
     * Each updateState call replaces the whole snapshot through copy.
     */
    data class UiState(
        val bitmap: Bitmap? = null,
        override val message: Event<String>? = null
    ) : ViewUiState

    class Factory @Inject constructor(viewModel: PicturePreviewViewModel) : SingleViewModelFactory<PicturePreviewViewModel>(viewModel)
}
